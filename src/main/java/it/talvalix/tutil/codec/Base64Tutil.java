/*
 * Converts strings to and from standard Base64, using UTF-8 bytes on both sides so a round trip
 * restores the string.
 */
package it.talvalix.tutil.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * codec per Base64
 *
 */
public class Base64Tutil {

	/**
	 * encodeBase64
	 * @param toEncoded
	 * @return
	 */
	public static String encodeBase64(String toEncoded) {
		byte[] bytes = toEncoded.getBytes(StandardCharsets.UTF_8);
		return Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * decodeBase64
	 * @param toDecoded
	 * @return
	 */
	public static String decodeBase64(String toDecoded) {
		// Invalid Base64 input throws IllegalArgumentException.
		byte[] decoded = Base64.getDecoder().decode(toDecoded);
		return new String(decoded, StandardCharsets.UTF_8);
	}
}
