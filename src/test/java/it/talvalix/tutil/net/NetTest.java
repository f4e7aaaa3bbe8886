/*
 * Tests the proxy configuration and UserEntFol. updatePac drives the ProxyConfig cycle: it writes
 * a properties file holding the URL of a local PAC script, rereads it, runs updatePac, and rereads
 * the result with a fresh instance. Each assertion therefore sees only what survived on disk.
 * Other tests cover PAC answers with several entries or no port, script errors, a properties file
 * missing keys, and the rules for user names and PIN codes.
 */
package it.talvalix.tutil.net;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.talvalix.tutil.net.pac.ScriptParser;
import it.talvalix.tutil.pin.PinCodeFisconline;

class NetTest
{
    /**
     * Each step uses a new ProxyConfig, so nothing is carried in memory between write, update and
     * read. The PAC file is referenced by a file: URI.
     */
    private static ProxyConfig updatePac(Path dir, String script) throws Exception
    {
        Path pac = Files.writeString(dir.resolve("proxy.pac"), script);
        File props = dir.resolve("proxy.properties").toFile();
        ProxyConfig config = new ProxyConfig(props);
        config.setPacUrl(pac.toUri().toString());
        config.write();
        config = new ProxyConfig(props);
        config.read();
        // updatePac relies on the PAC URL that read has just loaded.
        config.updatePac();
        config = new ProxyConfig(props);
        config.read();
        return config;
    }

    @Test
    void proxyDalloScriptPac(@TempDir Path dir) throws Exception
    {
        // The script answers PROXY only for one host. The expected host and port show that
        // updatePac evaluates it for that host and splits the answer at the colon.
        ProxyConfig config = updatePac(dir, "function FindProxyForURL(url, host) {\n"
                        + "  return host == 'jws.agenziaentrate.it' ? 'PROXY proxy.interno:3128' : 'DIRECT';\n}\n");
        assertEquals("proxy.interno", config.getProxyHost());
        assertEquals("3128", config.getProxyPort());
    }

    @Test
    void scriptPacDirectVuotoOSenzaFunzione(@TempDir Path dir) throws Exception
    {
        // A DIRECT answer stores empty strings for host and port, not null.
        ProxyConfig config = updatePac(dir, "function FindProxyForURL(url, host) { return 'DIRECT'; }");
        assertEquals("", config.getProxyHost());
        assertEquals("", config.getProxyPort());

        // An empty script and a script without FindProxyForURL must each fail with
        // IllegalArgumentException and these exact messages.
        Exception e = assertThrows(IllegalArgumentException.class, () -> updatePac(dir, ""));
        assertEquals("PAC script is empty!", e.getMessage());
        e = assertThrows(IllegalArgumentException.class, () -> updatePac(dir, "function f() { return 'DIRECT'; }"));
        assertEquals("PAC script entry point FindProxyForURL not found!", e.getMessage());
    }

    @Test
    void rispostePacConPiuVociOSenzaPorta(@TempDir Path dir) throws Exception
    {
        // Only the first of several semicolon-separated entries is used: PROXY squid.casa:8080
        // gives host squid.casa and port 8080.
        ProxyConfig config = updatePac(dir, "function FindProxyForURL(url, host) { return 'PROXY squid.casa:8080; PROXY riserva.casa:3128; DIRECT'; }");
        assertEquals("squid.casa", config.getProxyHost());
        assertEquals("8080", config.getProxyPort());
        // An entry without a colon gives the host and an empty port.
        config = updatePac(dir, "function FindProxyForURL(url, host) { return 'PROXY squid.casa'; }");
        assertEquals("squid.casa", config.getProxyHost());
        assertEquals("", config.getProxyPort());

        // The script returns its url argument unchanged, so the double quotes in the URL must
        // reach the script as data, intact.
        String url = "https://sito.it/cerca?q=\"uno\"";
        assertEquals(url, new ScriptParser("function FindProxyForURL(url, host) { return url; }").evaluate(url, "sito.it"));
    }

    @Test
    void fileDiProprietaSenzaUnaChiave(@TempDir Path dir) throws Exception
    {
        // The file lacks the port and the PAC URL; read must cope, and the missing URL reads back
        // as an empty string.
        File props = Files.writeString(dir.resolve("proxy.properties"), "proxyHost=squid.casa\n").toFile();
        ProxyConfig config = new ProxyConfig(props);
        config.read();
        config.setProxyPort("3128");
        config.write();
        config = new ProxyConfig(props);
        config.read();
        assertEquals("squid.casa", config.getProxyHost());
        assertEquals("3128", config.getProxyPort());
        assertEquals("", config.getPacUrl());
    }

    @Test
    void utenteEntratelEFisconline()
    {
        // An eight-character alphanumeric name is not a Fisconline user, and hasValue stays false
        // until a PIN code is set.
        UserEntFol user = new UserEntFol();
        user.setName("AB12cd34");
        user.setPassword("segreta");
        assertFalse(user.isFisconline());
        assertFalse(user.hasValue());
        PinCodeFisconline pin = new PinCodeFisconline();
        pin.setAuthenticationPin("0123456789");
        user.setPinCode(pin);
        assertTrue(user.hasValue());

        // A lower-case 16-character codice fiscale is accepted and marks the user as Fisconline.
        user.setName("rssmra85t10a562s");
        assertTrue(user.isFisconline());
    }

    @Test
    void rifiutaNomiUtenteNonValidi()
    {
        UserEntFol user = new UserEntFol();
        // Empty and seven-character names are rejected with the same message.
        for (String name : new String[] { "", "AB12cd3" })
        {
            Exception e = assertThrows(IllegalArgumentException.class, () -> user.setName(name));
            assertEquals("Credenziali non valide.", e.getMessage());
        }
        // A 16-character name with a wrong check letter is also rejected. No rejected name
        // replaces the stored one, so the name stays null.
        assertThrows(IllegalArgumentException.class, () -> user.setName("RSSMRA85T10A562A"));
        assertNull(user.getName());
    }
}
