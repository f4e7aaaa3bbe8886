/*
 * Holds PAC script text. checkScript rejects text that is empty or lacks the FindProxyForURL name.
 * evaluate loads the text into a Nashorn engine, invokes that function with the given url and
 * host, and returns the result as a String.
 */
package it.talvalix.tutil.net.pac;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.apache.commons.lang.StringUtils;

public class ScriptParser
{
    private String scriptContent;

    public ScriptParser(String scriptContent)
    {
        this.scriptContent = scriptContent;
    }

    public void checkScript()
    {
        if (StringUtils.isEmpty(scriptContent))
            throw new IllegalArgumentException("PAC script is empty!");
        // This is only a substring test; if the function is not actually defined, evaluate reports
        // it through the NoSuchMethodException branch.
        if (scriptContent.indexOf("FindProxyForURL") == -1)
            throw new IllegalArgumentException("PAC script entry point FindProxyForURL not found!");
    }

    public String evaluate(String url, String host) throws ScriptException
    {
        // A new engine per call means no script state carries over between evaluations.
        ScriptEngine en = new ScriptEngineManager().getEngineByName("nashorn");
        en.eval(scriptContent);
        try
        {
            // url e host passano come argomenti, non come testo dello script
            return (String) ((Invocable) en).invokeFunction("FindProxyForURL", url, host);
        }
        catch (NoSuchMethodException e)
        {
            // Wrapped so that callers deal with one checked exception type.
            throw new ScriptException(e);
        }
    }
}
