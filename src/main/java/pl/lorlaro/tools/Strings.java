/*
 * Converts between strings and UTF-8 bytes and tests for empty text; the charset is looked up once
 * and shared by both conversions.
 */
package pl.lorlaro.tools;

import java.nio.charset.Charset;

/**
 * Klasa narzędziowa operująca na łańcuchach.
 */
public final class Strings {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private Strings() {
	}

	/**
	 * Null in gives null out.
	 */
	public static byte[] toUtf8(final String text) {
		return text == null ? null : text.getBytes(UTF_8);
	}

	/**
	 * Null in gives null out.
	 */
	public static String fromUtf8(final byte[] bytes) {
		return bytes == null ? null : new String(bytes, UTF_8);
	}

	public static boolean isEmpty(final String text) {
		// Null counts as empty but whitespace does not, so " " is not empty.
		return text == null || text.length() == 0;
	}
}
