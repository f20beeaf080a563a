/*
 * Checks Base64Utils against the JDK encoder: strings go through UTF-8, null passes through, and
 * the chunked form splits lines and decodes back.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

public class Base64UtilsTest {

	/**
	 * Non-ASCII letters make a wrong charset show up as a mismatch.
	 */
	private static final String POLISH = "zażółć gęślą jaźń";

	@Test
	public void stringRoundTripsThroughUtf8Base64() {
		String encoded = Base64Utils.encodeStringToBase64(POLISH);

		assertEquals(Base64.getEncoder().encodeToString(POLISH.getBytes(StandardCharsets.UTF_8)), encoded);
		assertEquals(POLISH, Base64Utils.decodeStringFromBase64(encoded));
	}

	@Test
	public void nullPassesThrough() {
		assertNull(Base64Utils.encodeStringToBase64(null));
		assertNull(Base64Utils.decodeStringFromBase64(null));
		assertNull(Base64Utils.encodeChunked(null));
	}

	@Test
	public void chunkedBreaksLinesAndDecodesBack() {
		byte[] data = new byte[100];
		String chunked = Base64Utils.encodeChunked(data);

		// 100 bytes give 136 characters, so the first line is cut at 76 and ended with CRLF.
		assertTrue(chunked.startsWith(Base64Utils.encode(data).substring(0, 76) + "\r\n"));
		assertArrayEquals(data, Base64Utils.decode(chunked));
	}
}
