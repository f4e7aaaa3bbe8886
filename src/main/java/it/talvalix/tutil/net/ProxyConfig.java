/*
 * Keeps a proxy host, port and PAC URL and persists them as three properties in the file given to
 * the constructor. read loads them, with any missing key becoming an empty string; write stores
 * all three, replacing the file's contents. updatePac evaluates the PAC script at pacUrl through
 * PACProxy, copies the resulting host and port, and writes at once. For that reason read or
 * setPacUrl has to run before it so that a URL is present. With the no-argument constructor file
 * stays null, so read and write need the File constructor.
 */
package it.talvalix.tutil.net;

import it.talvalix.tutil.net.pac.PACProxy;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import javax.script.ScriptException;

public class ProxyConfig
{
    public static final String HOST_PROP = "proxyHost";
    public static final String PORT_PROP = "proxyPort";
    public static final String PAC_PROP = "pacFileUrl";

    private File file;
    /**
     * Empty defaults let a fresh instance be written without a null property value.
     */
    private String proxyHost = "";
    private String proxyPort = "";
    private String pacUrl = "";

    public ProxyConfig()
    {
    }

    public ProxyConfig(File propertiesFile)
    {
        this.file = propertiesFile;
    }

    public void read() throws IOException
    {
        FileReader reader = null;
        try
        {
            reader = new FileReader(file);
            Properties props = new Properties();
            props.load(reader);
            proxyHost = props.getProperty(HOST_PROP, "");
            proxyPort = props.getProperty(PORT_PROP, "");
            pacUrl = props.getProperty(PAC_PROP, "");
        }
        finally
        {
            // reader is null when the FileReader constructor threw; otherwise it is closed even if
            // load failed, and that exception still propagates.
            if (reader != null)
            {
                reader.close();
            }
        }
    }

    public void write() throws IOException
    {
        FileWriter writer = null;
        try
        {
            writer = new FileWriter(file);
            Properties props = new Properties();
            props.setProperty(HOST_PROP, proxyHost);
            props.setProperty(PORT_PROP, proxyPort);
            props.setProperty(PAC_PROP, pacUrl);
            // With a null comment, store still writes its timestamp comment line before the
            // entries.
            props.store(writer, null);
        }
        finally
        {
            if (writer != null)
            {
                writer.close();
            }
        }
    }

    public void updatePac() throws IOException, ScriptException
    {
        // PACProxy downloads and evaluates the script in its constructor; if that throws, host,
        // port and the file are left unchanged.
        PACProxy pacProxy = new PACProxy(pacUrl);
        setProxyHost(pacProxy.getProxyHost());
        setProxyPort(pacProxy.getProxyPort());
        // Saves the new host and port; pacUrl is written back as it was.
        write();
    }

    public String getProxyHost()
    {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost)
    {
        this.proxyHost = proxyHost;
    }

    public String getProxyPort()
    {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort)
    {
        this.proxyPort = proxyPort;
    }

    public String getPacUrl()
    {
        return pacUrl;
    }

    public void setPacUrl(String pacUrl)
    {
        this.pacUrl = pacUrl;
    }
}
