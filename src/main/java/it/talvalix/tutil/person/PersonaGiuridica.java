/*
 * Legal-entity subject whose setters validate before storing anything. The tax code goes through
 * CodiceFiscale11, the VAT number through PartitaIva's checksum, and the sede must be exactly
 * three digits. A failed check throws and leaves the old value in place.
 */
package it.talvalix.tutil.person;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonaGiuridica extends Soggetto
{
    private String partitaIva;
    private String sede;

    @Override
    public void setCodiceFiscale(String codiceFiscale)
    {
        CodiceFiscale11 cf11 = new CodiceFiscale11(codiceFiscale);
        if (!cf11.isValid()) throw new IllegalArgumentException("Codice fiscale non valido");
        this.codiceFiscale = codiceFiscale;
    }

    public String getPartitaIva()
    {
        return partitaIva;
    }

    public void setPartitaIva(String partitaIva)
    {
        PartitaIva partIva = new PartitaIva();
        if (!partIva.isValid(partitaIva)) throw new IllegalArgumentException("Partita iva non valida");
        this.partitaIva = partitaIva;
    }

    public String getSede()
    {
        return sede;
    }

    public void setSede(String sede)
    {
        // matches() requires the whole string, so "001" is accepted while "1" and "0012" are
        // rejected.
        String regola = "[0-9]{3}";
        Pattern pattern = Pattern.compile(regola);
        Matcher matcher = pattern.matcher(sede);
        if (!matcher.matches()) throw new IllegalArgumentException("Sede non valida");
        this.sede = sede;
    }
}
