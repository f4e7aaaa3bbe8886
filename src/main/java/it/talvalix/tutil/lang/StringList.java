/*
 * Collects strings in insertion order and exports them as an array; the addIfNotEmpty forms skip
 * null or empty values, and the prefixed form adds prefix plus value only then.
 */
package it.talvalix.tutil.lang;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class StringList
{
    private ArrayList<String> al = new ArrayList<>();

    public void add(String value)
    {
        al.add(value);
    }

    public void addIfNotEmpty(String value)
    {
        if (StringUtils.isNotEmpty(value)) al.add(value);
    }

    public void addIfNotEmpty(String prefix, String value)
    {
        if (StringUtils.isNotEmpty(value)) al.add(prefix + value);
    }

    public String[] toArray()
    {
        // Builds a new array on each call, so later adds do not change arrays already returned.
        return al.stream().toArray(String[]::new);
    }
}
