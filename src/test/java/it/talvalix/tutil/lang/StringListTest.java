/*
 * Checks that StringList.addIfNotEmpty skips null and empty values, and that the two-argument form
 * adds the prefix only when the value is non-empty.
 */
package it.talvalix.tutil.lang;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class StringListTest
{
    @Test
    void aggiungeSoloStringheNonVuote()
    {
        StringList list = new StringList();
        list.add("a");
        list.addIfNotEmpty("");
        list.addIfNotEmpty(null);
        list.addIfNotEmpty("b");
        list.addIfNotEmpty("-p ", "");
        list.addIfNotEmpty("-p ", "c");
        assertArrayEquals(new String[] { "a", "b", "-p c" }, list.toArray());
    }
}
