package it.talvalix.tutil.batch;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunTutilTest {

	@Test
	void esegueUnoScript(@TempDir Path dir) throws Exception {
		// The space in the file name checks that such a path still runs.
		File script = Files.writeString(dir.resolve("prova script.sh"), "#!/bin/sh\necho ciao\nexit 3\n").toFile();
		// Without the execute bit the shebang script could not be started.
		script.setExecutable(true);

		RunExit exit = RunTutil.runBat(script);

		assertEquals(3, exit.getExitCode());
		assertEquals("ciao\n", exit.getOutput());
	}
}
