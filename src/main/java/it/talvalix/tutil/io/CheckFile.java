package it.talvalix.tutil.io;

import java.io.File;

/**
 * classe di elaborazione che DirectoryTutil esegue su ogni file
 * di default controlla che il file sia un file leggibile;
 * una sottoclasse ridefinisce check per il proprio controllo
 *
 */
public class CheckFile {

	private File file;

	/**
	 * getFile
	 * @return file da controllare
	 */
	public File getFile() {
		return file;
	}

	/**
	 * setFile
	 * @param file
	 */
	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * check controlla il file, lancia un'eccezione con il messaggio di errore se il controllo fallisce
	 * @throws Exception
	 */
	public void check() throws Exception {
		// Fails for directories, missing files and unreadable files; the file must be set first or
		// this throws NullPointerException.
		if (!file.isFile() || !file.canRead())
			throw new Exception("Non è un file leggibile");
	}

}
