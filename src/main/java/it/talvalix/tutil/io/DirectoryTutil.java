package it.talvalix.tutil.io;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * esegue la classe di elaborazione CheckFile sui file della directory
 * opzionalmente può filtrare solo i file di un determinato tipo
 * restitusce la lista dei file ok e la lista dei file con errore e il relativo messaggio di errore
 *
 */
public class DirectoryTutil {

	private File directory;

	private List<File> okList = new ArrayList<File>();
	private Map<File, String> notOkMap = new HashMap<File, String>();

	public DirectoryTutil(File directory) {
		this.directory = directory;
	}

	/**
	 * getFiles restituisce la lista dei file nella directory
	 * @param extensionFilter
	 * @return
	 */
	public File[] getFiles(final String extensionFilter) {
		// Matching is case-insensitive and requires the dot, e.g. filter "TXT" matches "a.txt" but
		// not "atxt"; returns null if the directory cannot be listed.
		return directory.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.toLowerCase().endsWith("." + extensionFilter.toLowerCase());
			}
		});
	}

	/**
	 * getOtherFiles restituisce la lista dei file diversi da extensionFilter nella directory
	 * @param extensionFilter
	 * @return
	 */
	public File[] getOtherFiles(final String extensionFilter) {
		// Subdirectories are also included, since any name without the extension matches.
		return directory.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return !name.toLowerCase().endsWith("." + extensionFilter.toLowerCase());
			}
		});
	}

	/**
	 * process di default implementa lo stub della classe CheckFile
	 */
	public void process() {
		// Runs the default CheckFile on all entries in the directory.
		CheckFile checkFile = new CheckFile();
		process(checkFile);
	}

	/**
	 * process  esegue la classe su tutti i file nella directory
	 * @param checkFile
	 */
	public void process(CheckFile checkFile) {

		// prende tutti i file della directory
		File[] files = directory.listFiles();
		processFiles(files, checkFile);
	}

	/**
	 * process esegue la classe sui file con estensione extensionFilter nella directory
	 * @param checkFile
	 * @param extensionFilter
	 */
	public void process(CheckFile checkFile, String extensionFilter) {

		// prende la lista di file con l'estensione richiesta
		File[] files = getFiles(extensionFilter);
		processFiles(files, checkFile);
	}

	/**
	 * processFiles su tutti i file da un array
	 * @param files
	 * @param checkFile
	 */
	private void processFiles(File[] files, CheckFile checkFile) {
		// The same CheckFile instance is reused for each file, so check must rely only on the file
		// just set.
		for (File file : files) {
			try {
				checkFile.setFile(file);
				checkFile.check();
				// A file counts as ok only if check completes without throwing.
				okList.add(file);
			} catch (Exception e) {
				// The message may be null; results accumulate across calls since the lists are
				// never cleared.
				notOkMap.put(file, e.getMessage());
			}
		}
	}

	/**
	 * getOkList restituisce la lista dei file controllati
	 * @return
	 */
	public List<File> getOkList() {
		// The live internal list is returned.
		return okList;
	}

	/**
	 * getNotOkMap restituisce la lista dei file con errore con relativo messaggio di errore
	 * @return
	 */
	public Map<File, String> getNotOkMap() {
		return notOkMap;
	}
	
	
	
}
