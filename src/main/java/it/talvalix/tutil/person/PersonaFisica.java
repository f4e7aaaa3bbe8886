/*
 * Natural-person subject that accepts a tax code only when CodiceFiscale16 validates it; otherwise
 * it throws and keeps the previous value.
 */
package it.talvalix.tutil.person;

/**
 * Classe che implementa un soggetto persona fisica
 */
public class PersonaFisica extends Soggetto
{

    @Override
    public void setCodiceFiscale(String codiceFiscale)
    {
        CodiceFiscale16 cf16 = new CodiceFiscale16(codiceFiscale);
        if (!cf16.isValid()) throw new IllegalArgumentException("Codice fiscale non valido");
        this.codiceFiscale = codiceFiscale;
    }
}
