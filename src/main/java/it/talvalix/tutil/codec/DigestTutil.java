package it.talvalix.tutil.codec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * genera hash come md5 e sha
 * scrive il codice hash per il sha
 *
 */
public class DigestTutil {

	public enum DigestType {
		MD5_HEX, SHA_256_HEX
	}

	/**
	 * 64 spaces, the length of a SHA-256 hex string.
	 */
	private static String SPACES = "                                                                ";

	/**
	 * digest calcola l'hash del tipo selezionato da uno stream
	 * @param is
	 * @param digestType
	 * @return
	 * @throws IOException
	 */
	private static String digest(InputStream is, DigestType digestType) throws IOException {
		String ret = null;

		switch (digestType) {
		case MD5_HEX:
			ret = DigestUtils.md5Hex(is);
			break;
		case SHA_256_HEX:
			ret = DigestUtils.sha256Hex(is);
			break;
		default:
			break;
		}

		return ret;
	}

	/**
	 * digest calcola l'hash del tipo selezionato da un file
	 * @param file
	 * @param digestType
	 * @return
	 * @throws IOException
	 */
	private static String digest(File file, DigestType digestType) throws IOException {
		InputStream is = null;
		String hdigest = null;

		// Returns null when the path is not a regular file, including directories and missing
		// files.
		if (file.isFile()) {

			is = new FileInputStream(file.getAbsolutePath());
			try {
				hdigest = digest(is, digestType);
			} finally {
				is.close();
			}
		}
		return hdigest;
	}

	/**
	 * md5Hex
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static String md5Hex(File file) throws IOException {
		return digest(file, DigestType.MD5_HEX);
	}

	/**
	 * sha256Hex
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static String sha256Hex(File file) throws IOException {
		return digest(file, DigestType.SHA_256_HEX);
	}

	/**
	 * writeSha256 scrive l'hash sha256 sulla prima riga del file
	 * @param file
	 * @throws IOException
	 */
	public static void writeSha256Hex(File file) throws IOException {
		RandomAccessFile raf = null;

		// riserva spazio per l'hash
		int startHash = 1;
		int endHash = 65;
		try {
			raf = new RandomAccessFile(file, "rw");
			raf.seek(startHash);
			// Blanking the slot first makes the hash independent of any previous hash written
			// there, so rerunning gives the same result.
			raf.writeBytes(SPACES.substring(0, endHash - startHash));
			raf.close();

			// calcola l'hash senza l'hash
			String hashCode = sha256Hex(file).toUpperCase();

			// scrive l'hash
			raf = new RandomAccessFile(file, "rw");
			raf.readLine();
			raf.seek(startHash);
			raf.writeBytes(hashCode);
			raf.close();

		} catch (Throwable e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (raf != null) {
				raf.close();
			}
		}
	}

}
