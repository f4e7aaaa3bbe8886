/*
 * User subtype whose name must be exactly 8 or 16 letters and digits. A 16-character name must
 * also pass, uppercased, PersonaFisica's tax-code check before it is stored through the
 * superclass. It also keeps a PinCode, and hasValue reports whether name, password and pin are all
 * present.
 */
package it.talvalix.tutil.net;

import it.talvalix.tutil.person.PersonaFisica;
import it.talvalix.tutil.pin.PinCode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class UserEntFol extends User
{
    private PinCode pinCode = null;

    @Override
    public void setName(String name) throws IllegalArgumentException
    {
        // Controllo della validità dell'utenza Entratel/FiscoOnLine
        String regola = "[0-9a-zA-Z]{8}|[0-9a-zA-Z]{16}";
        Pattern pattern = Pattern.compile(regola);
        Matcher matcher = pattern.matcher(name);
        if (!matcher.matches()) throw new IllegalArgumentException("Credenziali non valide.");
        // For "abcd1234" (8 characters) this check is skipped. For 16 characters, setCodiceFiscale
        // throws on an invalid code, which aborts the call before the name is stored; the
        // PersonaFisica itself is discarded.
        if (name.length() == 16)
        {
            PersonaFisica pf = new PersonaFisica();
            pf.setCodiceFiscale(name.toUpperCase());
        }
        super.setName(name);
    }

    public void setPinCode(PinCode pin)
    {
        this.pinCode = pin;
    }

    public PinCode getPinCode()
    {
        return this.pinCode;
    }

    public boolean isFisconline()
    {
        // Relies on a name already set through setName, where only lengths 8 and 16 pass.
        return getName().length() == 16;
    }

    public boolean hasValue()
    {
        if ((StringUtils.isEmpty(getName())) || (StringUtils.isEmpty(getPassword())) || (getPinCode() == null))
        {
            return false;
        }
        return true;
    }
}
