/*
 * Checks the document path built from a URL and an id joined by |, its Base64 form, and the
 * supported extension lookups.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pl.lorlaro.tools.OfficeUpdaterTools.OfficeUpdaterSupportedFile;

public class OfficeUpdaterToolsTest {

	@Test
	public void base64FullDocumentPath() {
		assertEquals("url|42", Base64Utils.decodeStringFromBase64(OfficeUpdaterTools.createB64FullDocumentPath("url", "42")));
	}

	@Test
	public void fullDocumentPath() {
		assertEquals("url|42", OfficeUpdaterTools.createFullDocumentPath("url", "42"));
	}

	@Test
	public void supportedExtensions() {
		assertTrue(OfficeUpdaterTools.isExtensionSupported(".DOC"));
		// The extension is matched with its dot and in any case, but a whole file name is not.
		assertFalse(OfficeUpdaterTools.isExtensionSupported("file.doc"));
		assertEquals(OfficeUpdaterSupportedFile.OO_CALC, OfficeUpdaterSupportedFile.createEnum("ODS"));
		// createEnum wants the extension without the dot; with one it gives null.
		assertNull(OfficeUpdaterSupportedFile.createEnum(".doc"));
	}
}
