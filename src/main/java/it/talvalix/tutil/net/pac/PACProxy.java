/*
 * Finds the proxy for one fixed target by downloading a PAC script, checking it, and calling its
 * FindProxyForURL with the url and host fields. All of this runs inside the constructor, using the
 * field defaults, so setUrl and setHost called later do not change the stored result. The returned
 * string is cut to its first entry and split into host and port.
 */
package it.talvalix.tutil.net.pac;

import java.io.IOException;

import javax.script.ScriptException;

public class PACProxy
{
    private String url = "https://jws.agenziaentrate.it";
    private String host = "jws.agenziaentrate.it";
    private String proxyString;
    private String proxyHost, proxyPort;

    public PACProxy(String pacFileUrl) throws IOException, ScriptException
    {
        UrlScriptSource urlScriptSource = new UrlScriptSource(pacFileUrl);
        ScriptParser sp = new ScriptParser(urlScriptSource.downloadContentScript());
        sp.checkScript();
        proxyString = sp.evaluate(url, host);
        parseProxy();
    }

    private void parseProxy()
    {
        // di piu' voci separate da ';' vale la prima
        proxyString = proxyString.split(";")[0].trim();
        // DIRECT, in any letter case, yields an empty host and port, meaning no proxy.
        if (proxyString.equalsIgnoreCase("DIRECT"))
        {
            proxyHost = "";
            proxyPort = "";
        }
        else
        {
            // Drops the five-letter keyword and trims, so "PROXY gw:3128" gives host "gw" and port
            // "3128"; an entry without a colon gets an empty port.
            String proxy = proxyString.substring(5).trim();
            String parts[] = proxy.split(":");
            proxyHost = parts[0];
            proxyPort = parts.length > 1 ? parts[1] : "";
        }
    }

    public String getProxyHost()
    {
        return proxyHost;
    }

    public String getProxyPort()
    {
        return proxyPort;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        // Only updates the stored value; the proxy result was already computed in the constructor.
        this.url = url;
    }

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }
}
