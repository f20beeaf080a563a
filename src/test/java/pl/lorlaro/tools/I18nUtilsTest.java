/*
 * Checks message lookup: the default bundle's pattern, its {0} and {1} filled with arguments, and
 * the key returned when the key or bundle is missing.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertEquals;

import java.util.MissingResourceException;

import org.junit.Test;

public class I18nUtilsTest {

	@Test
	public void defaultResourceGivesMessage() {
		assertEquals("Page {0} of {1}", I18nUtils.getMessageFromDefaultResource("greeting"));
		assertEquals("Page 3 of 7", I18nUtils.getMessageFromDefaultResource("greeting", "3", "7"));
	}

	@Test
	public void missingKeyOrBundleGivesKey() {
		assertEquals("missing.key", I18nUtils.getMessageFromDefaultResource("missing.key"));
		assertEquals("greeting", I18nUtils.getMessageFromResources("NoSuchBundle", "greeting"));
	}

	@Test(expected = MissingResourceException.class)
	public void missingBundleThrowsFromGetBundle() {
		// Unlike the message methods, getBundle lets a missing bundle fail.
		I18nUtils.getBundle("NoSuchBundle");
	}
}
