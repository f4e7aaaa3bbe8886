package it.talvalix.tutil.io;

import it.talvalix.tutil.time.DateTutil;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * utility per i file
 *
 */
public class FileTutil {

	/**
	 * nameMilli aggiunge i millisecondi correnti al nome base del file
	 * @param name
	 * @return
	 */
	public static String getNameMilli(String name) {
		// E.g. "a.txt" becomes "a_1700000000000.txt"; any directory part is dropped, and a name
		// with no extension ends with a dot.
		return FilenameUtils.getBaseName(name) + "_" + Instant.now().toEpochMilli() + "." + FilenameUtils.getExtension(name);
	}

	/**
	 * pathMilli
	 * @param directory
	 * @param file
	 * @return
	 */
	public static Path getMilli(Path directory, Path file) {
		// Only the file name of the path is kept and placed in directory.
		return directory.resolve(FileTutil.getNameMilli(file.toString()));
	}

	/**
	 * nameWithPrefix aggiunge un prefisso al nome file dentro la directory
	 * @param directory
	 * @param file
	 * @param prefix
	 * @return
	 */
	public static Path getFileWithPrefix(Path directory, Path file, String prefix) {
		String newFileName = prefix + "_" + file.getFileName();
		return directory.resolve(newFileName);
	}

	/**
	 * nameWithSuffix aggiunge un suffisso al nome file dentro la directory
	 * @param directory
	 * @param file
	 * @param suffix
	 * @return
	 */
	public static Path getFileWithSuffix(Path directory, Path file, String suffix) {
		// The suffix goes after the extension, e.g. "a.txt" with "old" gives "a.txt_old".
		String newFileName = file.getFileName() + "_" + suffix;
		return directory.resolve(newFileName);
	}

	/**
	 * pathWithDate aggiunge la data come prefisso al nome file
	 * @param directory
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static Path getFileWithDate(Path directory, Path file) throws IOException {
		DateTutil du = new DateTutil();
		// The date prefix is joined to the name with "_".
		return getFileWithPrefix(directory, file, du.getDateFileAsString());
	}

	/**
	 * pathWithDateTime aggiunge data e ora come prefisso al nome file
	 * @param directory
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static Path getFileWithDateTime(Path directory, Path file) throws IOException {
		DateTutil du = new DateTutil();
		return getFileWithPrefix(directory, file, du.getDateTimeFileAsString());
	}

	/**
	 * copyDirectoryForBackup rinonima con la data time corrente e copia il direcory per effettuare il backup
	 * @param directoryForBackup directory in cui salvare i backup
	 * @param directory directory da salvare rinominato con la data time corrente
	 * @throws IOException
	 */
	public static void copyDirectoryForBackup(Path directoryForBackup, Path directory) throws IOException {
		// The copy is named with the date-time and the source directory name inside
		// directoryForBackup; two backups in the same time unit collide.
		FileUtils.copyDirectory(directory.toFile(), getFileWithDateTime(directoryForBackup, directory).toFile());
	}

	/**
	 * copyFileForBackup rinomina con data e ora corrente e copia il file per il backup
	 * @param directoryForBackup
	 * @param file
	 * @throws IOException
	 */
	public static void copyFileForBackup(Path directoryForBackup, Path file) throws IOException {
		FileUtils.copyFile(file.toFile(), getFileWithDateTime(directoryForBackup, file).toFile());
	}

	/**
	 * moveFileForBackup rinomina con data e ora corrente e sposta il file per il backup
	 * @param directoryForBackup
	 * @param file
	 * @throws IOException
	 */
	public static void moveFileForBackup(Path directoryForBackup, Path file) throws IOException {
		// Fails if a backup with the same name already exists.
		FileUtils.moveFile(file.toFile(), getFileWithDateTime(directoryForBackup, file).toFile());
	}

	/**
	 * changeExtension cambia l'estensione nel file nella directory
	 * @param file
	 * @param newExtension
	 * @return
	 */
	public static Path changeExtension(Path file, String newExtension) {
		// Only the last extension is replaced, e.g. "a.tar.gz" with "zip" gives "a.tar.zip".
		String baseName = FilenameUtils.getBaseName(file.toString());
		Path dir = file.getParent();
		String newfileName = baseName + "." + newExtension;
		// With no parent, a relative path with just the name is returned.
		return dir != null ? dir.resolve(newfileName) : Paths.get(newfileName);
	}

	/**
	 * changeBaseName cambia il nome base lasciando l'estensione
	 * @param file
	 * @param newBaseName
	 * @return
	 */
	public static Path changeBaseName(Path file, String newBaseName) {
		String extension = FilenameUtils.getExtension(file.toString());
		// A file without an extension ends with a dot, e.g. "README" gives "new.".
		String newfileName = newBaseName + "." + extension;
		Path dir = file.getParent();
		return dir != null ? dir.resolve(newfileName) : Paths.get(newfileName);
	}
}
