package it.talvalix.tutil.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

/**
 * FieldTextFile gestisce i parametri in un file di testo del tipo:
 * chiave separatore valore
 *
 */

public class FieldTextFile {

	private File file;
	private List<String> lines;

	private String separator = "=";

	public FieldTextFile(File textFile) throws IOException {
		file = textFile;
		// All lines are kept in memory; changes reach the file only on save.
		lines = FileUtils.readLines(file, StandardCharsets.UTF_8);
	}

	/**
	 * set Set the value of a field.
	 *
	 * @param field
	 * @param value
	 */
	public void set(String field, String value) {

		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			// Prefix match: field "key" also matches "keyName=...", and only the first match is
			// changed.
			if (line.startsWith(field)) {
				// Text after the first separator is replaced; a line without the separator gets
				// the whole line plus separator and value.
				line = StringUtils.substringBefore(line, separator);
				line += separator + value;

				lines.set(i, line);
				break;
			}
		}
	}

	public void add(String field, String value) {
		// Always appends, even if the field already exists; get and set then see only the first
		// one.
		lines.add(field + getSeparator() + value);
	}

	public void remove(String field) {
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			if (line.startsWith(field)) {
				lines.remove(i);
				break;
			}
		}

	}

	/**
	 * gets Get the value of a field.
	 *
	 * @param field
	 * @return
	 */
	public String get(String field) {
		String value = null;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			if (line.startsWith(field)) {
				// Returns the trimmed value, an empty string if there is no separator, or null if
				// no line matches.
				value = StringUtils.substringAfter(line, separator).trim();
				break;
			}
		}
		return value;
	}

	/**
	 * save
	 * @throws IOException
	 */
	public void save() throws IOException {
		// Written in UTF-8, as read, with the platform line separator.
		FileUtils.writeLines(file, StandardCharsets.UTF_8.name(), lines, false);

	}

	public String getSeparator() {
		return separator;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}

}
