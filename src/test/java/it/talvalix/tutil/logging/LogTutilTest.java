/*
 * Writes four kinds of entry to a timestamped log in a temporary folder and reads the text back to
 * check each format.
 */
package it.talvalix.tutil.logging;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogTutilTest
{
    @Test
    void scriveERileggeIlLog(@TempDir Path dir) throws Exception
    {
        LogTutil log = new LogTutil(dir, Paths.get("app.log"), true);
        // With the last argument true, the file name gets an eight-digit date and a six-digit time
        // prefix.
        assertTrue(log.getFile().getFileName().toString().matches("\\d{8}_\\d{6}_app\\.log"));

        log.log("inizio");
        log.logNow("passo");
        log.logDateNow("fine");
        log.logStackTrace(new Exception("guasto"));

        String text = log.readFile();
        // Entries end with the platform line separator, so the patterns are built from it rather
        // than from a literal newline.
        String n = System.lineSeparator();
        assertTrue(text.startsWith("inizio" + n), text);
        assertTrue(text.matches("(?s).*" + n + "\\d\\d:\\d\\d:\\d\\d - passo" + n + ".*"), text);
        assertTrue(text.matches("(?s).*" + n + "\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d - fine" + n + ".*"), text);
        assertTrue(text.contains("java.lang.Exception: guasto"), text);
        // With false, the file keeps its plain name.
        assertTrue(new LogTutil(dir, Paths.get("app.log"), false).getFile().endsWith("app.log"));
    }
}
