/*
 * Checked exception that carries a caller-supplied key next to its message, readable through
 * getKey; the three-argument form appends the given value in quotes.
 */
package it.talvalix.tutil.lang;

public class InvalidInputException extends Exception
{
    private static final long serialVersionUID = 1L;
    private String key;

    public InvalidInputException(String key, String message)
    {
        super(message);
        this.key = key;
    }

    public InvalidInputException(String key, String message, String value)
    {
        super(message + ": '" + value + "'");
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }
}
