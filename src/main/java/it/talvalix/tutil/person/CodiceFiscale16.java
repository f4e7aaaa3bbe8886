package it.talvalix.tutil.person;

import java.util.regex.Pattern;

/**
 * Codice fiscale di 16 caratteri di una persona fisica
 */
public class CodiceFiscale16
{
    // una cifra o la lettera che la sostituisce in caso di omocodia
    private static final String CIFRA = "[0-9LMNPQRSTUV]";

    /**
     * Uppercase only; month letter and omocodia letters are checked here, the check character is
     * verified below.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{6}" + CIFRA + "{2}[ABCDEHLMPRST]" + CIFRA + "{2}[A-Z]" + CIFRA + "{3}[A-Z]");

    // valori dei caratteri in posizione dispari, da A (o 0) a Z
    private static final int[] DISPARI = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23 };

    private String codiceFiscale;

    public CodiceFiscale16(String codiceFiscale)
    {
        this.codiceFiscale = codiceFiscale;
    }

    public boolean isValid()
    {
        // A null or mismatching code returns false before any charAt, so indexes 0 to 15 exist
        // below.
        if (codiceFiscale == null || !PATTERN.matcher(codiceFiscale).matches()) return false;
        int somma = 0;
        // Only the first 15 characters enter the sum; the 16th is the check character.
        for (int i = 0; i < 15; i++)
        {
            char c = codiceFiscale.charAt(i);
            // Digits and letters share the table index, so '0' and 'A' both map to 0.
            int valore = Character.isDigit(c) ? c - '0' : c - 'A';
            // le posizioni dispari (1, 3, ...) sono gli indici pari
            somma += (i % 2 == 0) ? DISPARI[valore] : valore;
        }
        // Example: a sum of 33 gives 33 % 26 = 7, so the expected check character is 'H'.
        return codiceFiscale.charAt(15) == 'A' + somma % 26;
    }
}
