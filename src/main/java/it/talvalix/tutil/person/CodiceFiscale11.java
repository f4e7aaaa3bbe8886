package it.talvalix.tutil.person;

/**
 * Codice fiscale di 11 cifre di una persona giuridica
 */
public class CodiceFiscale11
{
    private String codiceFiscale;

    public CodiceFiscale11(String codiceFiscale)
    {
        this.codiceFiscale = codiceFiscale;
    }

    /**
     * Delegates entirely to PartitaIva, so the same 11-digit rules apply.
     */
    public boolean isValid()
    {
        // la cifra di controllo è la stessa della partita IVA
        return new PartitaIva().isValid(codiceFiscale);
    }
}
