/*
 * Tests three helpers of the root package: paging a list into fixed-size pages, filling a text
 * template read from a file or a stream, and parsing a dotted version number with its date. Bad
 * input must raise IllegalArgumentException. Each test builds its own data, so the tests can run
 * in any order.
 */
package it.talvalix.tutil;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TutilTest {

	@Test
	void paginaUnaLista() {
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= 25; i++)
			list.add("r" + i);
		Pagination pagination = new Pagination(list, 10);

		// 25 items at 10 per page give pages of 10, 10 and 5, so three pages. Page 3 holds r21 to
		// r25, so pages count from 1, and the test expects page 0 to return the first page as
		// well.
		assertEquals(3, pagination.getTotalNumberOfPages());
		assertEquals(List.of("r21", "r22", "r23", "r24", "r25"), pagination.getSubList(3));
		assertEquals(list.subList(0, 10), pagination.getSubList(0));
	}

	@Test
	void riempieUnTemplate(@TempDir Path dir) throws Exception {
		// Both occurrences of #NOME# must be replaced, and the accented letters must survive the
		// write unchanged.
		Path templateFile = Files.writeString(dir.resolve("t.txt"), "Caro #NOME#, #NOME# è in città.");
		Template template = new Template(templateFile.toFile());
		template.add("NOME", "Niccolò");
		template.replace();
		File out = dir.resolve("out.txt").toFile();
		template.write(out);
		assertEquals("Caro Niccolò, Niccolò è in città.", Files.readString(out.toPath()));

		template = new Template(new ByteArrayInputStream("x=@X@ #X#".getBytes(StandardCharsets.UTF_8)));
		// With the delimiter set to @, only @X@ is a placeholder, so #X# must stay as literal
		// text.
		template.setDelimiter('@');
		template.add("X", "1");
		template.replace();
		template.write(out);
		assertEquals("x=1 #X#", Files.readString(out.toPath()));
	}

	@Test
	void versioneConData() {
		Version version = new Version("1.10.3", "05/03/2024");
		// 1.10.3 without dots is 1103; the double-digit form pads each part to two digits, 01 10
		// 03, giving 011003.
		assertEquals("1103", version.getNumberWithoutDots());
		assertEquals("011003", version.getNumberDoubleDigit());
		assertEquals("05/03/2024", version.getDate().getDateAsString());
	}

	@Test
	void rifiutaNumeroODataNonValidi() {
		// A two-part number and one with a letter prefix are both rejected, and the message must
		// quote the bad value in single quotes.
		for (String number : new String[] { "1.2", "v1.2.3" }) {
			Exception e = assertThrows(IllegalArgumentException.class, () -> new Version(number, "05/03/2024"));
			assertTrue(e.getMessage().contains("'" + number + "'"), e.getMessage());
		}
		Exception e = assertThrows(IllegalArgumentException.class, () -> new Version("1.2.3", "32/01/2024"));
		assertTrue(e.getMessage().contains("'32/01/2024'"), e.getMessage());
	}
}
