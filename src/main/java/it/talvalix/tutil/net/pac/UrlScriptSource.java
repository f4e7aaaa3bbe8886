package it.talvalix.tutil.net.pac;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * Script PAC letto da un URL (http, https o file)
 */
public class UrlScriptSource
{
    private String scriptUrl;

    public UrlScriptSource(String pacFileUrl)
    {
        this.scriptUrl = pacFileUrl;
    }

    public String downloadContentScript() throws IOException
    {
        // Reads the whole resource as UTF-8; a malformed URL or a failed read surfaces as
        // IOException.
        return IOUtils.toString(new URL(scriptUrl), StandardCharsets.UTF_8);
    }
}
