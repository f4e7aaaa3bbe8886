/*
 * Tests the io helpers on temporary folders. DirectoryTutil splits a folder's entries by extension
 * and runs a CheckFile on each entry, sorting them into an ok list and a map from failed file to
 * message. FieldTextFile reads, edits and saves key=value lines. FileTutil builds backup names
 * with a prefix, suffix or timestamp and copies or moves files into a backup folder. Results are
 * compared as sets of names because the order of a folder listing is not fixed.
 */
package it.talvalix.tutil.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IoTest {

	/**
	 * Reduces files to their bare names in a set, so order and parent paths are ignored.
	 */
	private static Set<String> names(List<File> files) {
		return files.stream().map(File::getName).collect(Collectors.toSet());
	}

	@Test
	void controllaIFileDiUnaCartella(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("a.csv"), "1;2");
		// The upper-case extension shows that the extension match is expected to ignore case.
		Files.writeString(dir.resolve("vuoto.CSV"), "");
		Files.writeString(dir.resolve("note.txt"), "");
		DirectoryTutil directory = new DirectoryTutil(dir.toFile());

		assertEquals(Set.of("a.csv", "vuoto.CSV"), names(Arrays.asList(directory.getFiles("csv"))));
		assertEquals(Set.of("note.txt"), names(Arrays.asList(directory.getOtherFiles("csv"))));

		// The anonymous CheckFile replaces the default readability check and fails only on empty
		// files. The empty CSV therefore lands in the not-ok map with the exception's message.
		// note.txt is never checked, because process is given the csv extension.
		directory.process(new CheckFile() {
			@Override
			public void check() throws Exception {
				if (getFile().length() == 0)
					throw new Exception("vuoto");
			}
		}, "csv");

		assertEquals(Set.of("a.csv"), names(directory.getOkList()));
		assertEquals("vuoto", directory.getNotOkMap().get(dir.resolve("vuoto.CSV").toFile()));
	}

	@Test
	void loStubScartaCioCheNonEUnFile(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("a.txt"), "a");
		File sub = Files.createDirectory(dir.resolve("sub")).toFile();
		DirectoryTutil directory = new DirectoryTutil(dir.toFile());

		// With no CheckFile argument, every entry is processed, and the subfolder is expected to
		// fail while the plain file passes.
		directory.process();

		assertEquals(Set.of("a.txt"), names(directory.getOkList()));
		assertEquals(Set.of(sub), directory.getNotOkMap().keySet());
		// The failed folder must carry a message, not just a key.
		assertNotNull(directory.getNotOkMap().get(sub));
	}

	@Test
	void campiChiaveValore(@TempDir Path dir) throws Exception {
		// get returns 80 for porta = 80, so the spaces around the equals sign must be trimmed.
		Path path = Files.writeString(dir.resolve("conf.txt"), "host=a\nporta = 80\nvecchio=x\n");
		FieldTextFile conf = new FieldTextFile(path.toFile());
		assertEquals("80", conf.get("porta"));
		conf.set("host", "città");
		conf.add("utente", "mario");
		conf.remove("vecchio");
		// save writes the edits back to the same file. Reopening it checks that set, add and
		// remove all survive, including a non-ASCII value.
		conf.save();

		conf = new FieldTextFile(path.toFile());
		assertEquals("città", conf.get("host"));
		assertEquals("mario", conf.get("utente"));
		assertNull(conf.get("vecchio"));
	}

	@Test
	void nomiEBackup(@TempDir Path dir) throws Exception {
		Path dati = Files.createDirectory(dir.resolve("dati"));
		Path a = Files.writeString(dati.resolve("a.txt"), "a");
		Path b = Files.writeString(dati.resolve("b.txt"), "b");
		Path backup = Files.createDirectory(dir.resolve("backup"));

		// The expected name is the base name, an underscore, a run of digits and then the
		// extension, with the folder dropped: x/a.txt becomes a_ followed by digits and .txt.
		assertTrue(FileTutil.getNameMilli("x/a.txt").matches("a_\\d+\\.txt"));
		// A prefix is joined before the name with an underscore, a suffix after the extension, and
		// the date form prefixes eight digits.
		assertEquals(backup.resolve("p_a.txt"), FileTutil.getFileWithPrefix(backup, a, "p"));
		assertEquals(backup.resolve("a.txt_s"), FileTutil.getFileWithSuffix(backup, a, "s"));
		assertTrue(FileTutil.getFileWithDate(backup, a).getFileName().toString().matches("\\d{8}_a\\.txt"));
		assertEquals(Paths.get("d", "a.csv"), FileTutil.changeExtension(Paths.get("d", "a.txt"), "csv"));
		assertEquals(Paths.get("b.txt"), FileTutil.changeBaseName(Paths.get("a.txt"), "b"));

		// Each backup is a timestamped entry in the backup folder; copy keeps the source and move
		// removes it, as the next two asserts check.
		FileTutil.copyDirectoryForBackup(backup, dati);
		FileTutil.copyFileForBackup(backup, a);
		FileTutil.moveFileForBackup(backup, b);

		assertTrue(Files.exists(a));
		assertFalse(Files.exists(b));
		// Strips the leading stamp of 8 digits, an underscore and 6 digits from each entry so that
		// only the original names are compared.
		Set<String> copies = Arrays.stream(backup.toFile().list())
				.map(name -> name.replaceFirst("^\\d{8}_\\d{6}_", "")).collect(Collectors.toSet());
		assertEquals(Set.of("dati", "a.txt", "b.txt"), copies);
	}
}
