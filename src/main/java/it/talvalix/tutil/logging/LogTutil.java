/*
 * Appends lines of UTF-8 text to one file whose path is resolved once, at construction, either
 * directly under the directory or through FileTutil's date-time variant. log is the single writing
 * step; logNow and logDateNow prefix a time or date-time stamp and " - ", then delegate to it.
 * logStackTrace writes a stamped line followed by the full trace. Write and path failures are
 * printed to stderr instead of thrown; only readFile propagates IOException.
 */
package it.talvalix.tutil.logging;

import it.talvalix.tutil.io.FileTutil;
import it.talvalix.tutil.time.DateTutil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

public class LogTutil
{
    private Path file;

    public LogTutil(Path directory, Path file, boolean withTime)
    {
        try
        {
            this.file = withTime ? FileTutil.getFileWithDateTime(directory, file) : directory.resolve(file);
        }
        catch (IOException ioe)
        {
            // Construction still completes; file stays null in this case.
            ioe.printStackTrace();
        }
    }

    public Path getFile()
    {
        return file;
    }

    public void log(String msg)
    {
        try
        {
            // Append mode is on, so each call adds to the end, and Commons IO creates the file if
            // it does not exist yet.
            FileUtils.writeStringToFile(file.toFile(), msg + System.lineSeparator(),
                            StandardCharsets.UTF_8, true);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

    public void logNow(String msg)
    {
        DateTutil dateTutil = new DateTutil();
        log(dateTutil.getTimeAsString() + " - " + msg);
    }

    public void logDateNow(String msg)
    {
        DateTutil dateTutil = new DateTutil();
        log(dateTutil.getDateTimeAsString() + " - " + msg);
    }

    public void logStackTrace(Exception e)
    {
        // The empty message produces a line holding only the stamp and " - ", marking when the
        // trace below it was logged.
        logDateNow("");
        log(ExceptionUtils.getStackTrace(e));
    }

    public String readFile() throws IOException
    {
        return FileUtils.readFileToString(file.toFile(), StandardCharsets.UTF_8);
    }
}
