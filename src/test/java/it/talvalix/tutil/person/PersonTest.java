/*
 * Tests the person types and the check characters of Italian tax codes. PersonaFisica and
 * PersonaGiuridica store valid codes and reject invalid ones with IllegalArgumentException,
 * leaving the field unset. CodiceFiscale16 and PartitaIva check the final letter or digit.
 */
package it.talvalix.tutil.person;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PersonTest
{
    @Test
    void personaFisicaEGiuridica()
    {
        PersonaFisica pf = new PersonaFisica();
        pf.setCodiceFiscale("RSSMRA85T10A562S");
        assertEquals("RSSMRA85T10A562S", pf.getCodiceFiscale());

        PersonaGiuridica pg = new PersonaGiuridica();
        pg.setCodiceFiscale("12345678903");
        pg.setPartitaIva("12345678903");
        pg.setSede("001");
        assertEquals("12345678903", pg.getCodiceFiscale());
        assertEquals("12345678903", pg.getPartitaIva());
        assertEquals("001", pg.getSede());
    }

    @Test
    void carattereDiControlloDelCodiceFiscale16()
    {
        // N replaces a digit, as the CIFRA pattern allows, and H must equal the letter recomputed
        // from the first fifteen characters.
        assertTrue(new CodiceFiscale16("RSSMRA85T10A56NH").isValid());
        // A is not the letter that the weighted sum gives for this code, so the check fails after
        // the pattern matches.
        assertFalse(new CodiceFiscale16("RSSMRA85T10A562A").isValid());
        // F is not one of the allowed month letters, so the pattern rejects the code before any
        // sum is computed.
        assertFalse(new CodiceFiscale16("RSSMRA85F10A562S").isValid());
        assertFalse(new CodiceFiscale16(null).isValid());
        assertThrows(IllegalArgumentException.class, () -> new PersonaFisica().setCodiceFiscale("RSSMRA85T10A562A"));
    }

    @Test
    void cifraDiControlloDellaPartitaIva()
    {
        PartitaIva partitaIva = new PartitaIva();
        assertTrue(partitaIva.isValid("00743110157"));
        assertFalse(partitaIva.isValid("12345678901"));
        // Eleven zeros, a wrong check digit and a twelve-digit value are all expected to fail.
        assertFalse(partitaIva.isValid("00000000000"));
        assertFalse(partitaIva.isValid("007431101579"));
        // A letter in the last place fails, since CodiceFiscale11 delegates to PartitaIva.
        assertFalse(new CodiceFiscale11("1234567890A").isValid());

        PersonaGiuridica pg = new PersonaGiuridica();
        assertThrows(IllegalArgumentException.class, () -> pg.setCodiceFiscale("12345678901"));
        assertThrows(IllegalArgumentException.class, () -> pg.setPartitaIva("00000000000"));
        // The test expects a two-digit sede to be refused, while 001 is accepted above.
        assertThrows(IllegalArgumentException.class, () -> pg.setSede("01"));
        assertNull(pg.getCodiceFiscale());
    }
}
