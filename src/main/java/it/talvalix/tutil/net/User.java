/*
 * Holds login credentials as two mutable strings, name and password; the setters store any value
 * as given, null included, without checking it.
 */
package it.talvalix.tutil.net;

/**
 * Credenziali di accesso: nome utente e password
 */
public class User
{
    private String name;
    private String password;

    public String getName()
    {
        return name;
    }

    public void setName(String name) throws IllegalArgumentException
    {
        this.name = name;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
