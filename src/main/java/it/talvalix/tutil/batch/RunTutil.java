package it.talvalix.tutil.batch;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * esegue script di tipo shell su sistemi Linux, BAT su sistemi Windows
 *
 */
public class RunTutil {

	/**
	 * runBat
	 * @param batFile
	 * @return
	 * @throws Exception
	 */
	public static RunExit runBat(File batFile) throws Exception {
		RunExit exit = new RunExit();

		String cmd = batFile.getAbsolutePath();

		Runtime runtime = Runtime.getRuntime();

		// il percorso non viene diviso sugli spazi
		Process process = runtime.exec(new String[] { cmd });

		// legge l'output prima di attendere la fine del processo
		InputStream is = process.getInputStream();
		// Output is drained before waitFor so the process cannot block on a full output pipe;
		// stderr is not read.
		String out = IOUtils.toString(is, StandardCharsets.UTF_8);
		is.close();

		int exitval = process.waitFor();
		exit.setExitCode(exitval);

		exit.setOutput(out);

		return exit;
	}

}
