/*
 * Tests base64 and digest helpers. Base64 must round-trip non-ASCII text. File digests come back
 * as lowercase hex, or null for a folder or a missing file. writeSha256Hex must stamp the file's
 * own SHA-256 into its first line.
 */
package it.talvalix.tutil.codec;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodecTest {

	@Test
	void base64ConLettereAccentate() {
		// In UTF-8 the accented letter takes two bytes, so five characters are six bytes, and two
		// 3-byte groups give eight base64 symbols.
		assertEquals("Y2l0dMOg", Base64Tutil.encodeBase64("città"));
		assertEquals("città", Base64Tutil.decodeBase64("Y2l0dMOg"));
	}

	@Test
	void digestDiUnFile(@TempDir Path dir) throws Exception {
		File file = Files.writeString(dir.resolve("abc.txt"), "abc").toFile();
		assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestTutil.md5Hex(file));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", DigestTutil.sha256Hex(file));
	}

	@Test
	void nessunDigestPerCartellaOFileMancante(@TempDir Path dir) throws Exception {
		assertNull(DigestTutil.md5Hex(dir.toFile()));
		assertNull(DigestTutil.sha256Hex(dir.resolve("manca.txt").toFile()));
	}

	@Test
	void scriveLoSha256NellaPrimaRiga(@TempDir Path dir) throws Exception {
		// The first line is a # followed by a 64-character slot, which is the length of a hex
		// SHA-256.
		String slot = "#" + "x".repeat(64);
		Path file = Files.writeString(dir.resolve("h.txt"), slot + "\ncorpo\n");
		// The expected hash is computed with the slot blanked to 64 spaces and written in
		// uppercase, so the stored digest covers the file as if the slot were empty.
		String blank = "#" + " ".repeat(64) + "\ncorpo\n";
		String expected = DigestUtils.sha256Hex(blank.getBytes(StandardCharsets.US_ASCII)).toUpperCase();

		DigestTutil.writeSha256Hex(file.toFile());

		assertEquals("#" + expected + "\ncorpo\n", Files.readString(file));
		// A file in a folder that does not exist must raise IOException rather than return null.
		assertThrows(IOException.class, () -> DigestTutil.writeSha256Hex(dir.resolve("manca/h.txt").toFile()));
	}
}
