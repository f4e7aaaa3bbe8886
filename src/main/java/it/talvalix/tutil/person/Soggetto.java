/*
 * Base for subjects holding a tax code; each subclass decides how setCodiceFiscale validates.
 */
package it.talvalix.tutil.person;

public abstract class Soggetto
{

    String codiceFiscale;

    public String getCodiceFiscale()
    {
        return this.codiceFiscale;
    }

    abstract public void setCodiceFiscale(String codiceFiscale);
}
