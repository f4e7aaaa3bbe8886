package it.talvalix.tutil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * crea un nuovo file copiando il contenuto del file template
 * sostituisce i tag o parti del testo
 *
 */
public class Template {
	// mantiene le sostituzioni
	private Map<String, String> map = new HashMap<String, String>();

	// contenuto del file template con le sostituzioni
	private String content;

	// delimitatore dei tag
	private char delimiter = '#';
	
	// formato dei file
	private Charset charset = StandardCharsets.UTF_8;

	/**
	 * Template
	 * @param templateFile
	 * @throws IOException
	 */
	public Template(File templateFile) throws IOException {
		// Reads with the charset set at construction time; setCharset afterwards only affects
		// write.
		content = FileUtils.readFileToString(templateFile, charset);
	}

	/**
	 * Template
	 * @param templateIs
	 * @throws IOException
	 */
	public Template(InputStream templateIs) throws IOException {
		content = IOUtils.toString(templateIs, charset);
		// The stream passed in is closed here, so the caller must not reuse it.
		templateIs.close();
	}

	/**
	 * setDelimiter imposta un carattere di delimitatore dei TAG, al posto di #
	 * @param delimiter
	 */
	public void setDelimiter(char delimiter) {
		this.delimiter = delimiter;
	}

	/**
	 * getDelimiter
	 * @return
	 */
	public char getDelimiter() {
		return delimiter;
	}

	/**
	 * getCharset formato del file, UTF-8 default
	 * @return
	 */
	public Charset getCharset() {
		return charset;
	}

	/**
	 * setCharset formato del file
	 * @param charset
	 */
	public void setCharset(Charset charset) {
		this.charset = charset;
	}

	/**
	 * add
	 * @param tag nome del tag
	 * @param value valore in sostituzione
	 */
	public void add(String tag, String value) {
		// The key is stored with its delimiters, e.g. tag "NAME" becomes "#NAME#"; a delimiter
		// changed later does not affect tags already added.
		map.put(delimiter + tag + delimiter, value);
	}

	/**
	 * replace esegue le sostituzioni sul file
	 * @throws IOException
	 */
	public void replace() throws IOException {
		// Map order is not defined, so a value that contains another tag may or may not be
		// replaced as well.
		for (Map.Entry<String, String> pair : map.entrySet()) {
			// Repeated calls keep working on the already replaced content.
			content = content.replace(pair.getKey(), pair.getValue());
		}
	}

	/**
	 * write scrive il contenuto su file
	 * @param file
	 * @throws IOException
	 */
	public void write(File file) throws IOException {
		FileUtils.writeStringToFile(file, content, charset);
	}

}
