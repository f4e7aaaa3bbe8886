/*
 * Unchecked exception that extends the standard one and can append the rejected value, in quotes,
 * to the message.
 */
package it.talvalix.tutil.lang;

public class IllegalArgumentException extends java.lang.IllegalArgumentException
{
    private static final long serialVersionUID = 1L;

    public IllegalArgumentException(String message)
    {
        super(message);
    }

    public IllegalArgumentException(String message, String value)
    {
        super(message + ": '" + value + "'");
    }

}
