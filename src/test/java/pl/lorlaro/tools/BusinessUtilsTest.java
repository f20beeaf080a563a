/*
 * Checks the validators of Polish identifiers (PESEL, REGON, NIP) and the email, phone and URL
 * patterns, each with one valid input and some rejected ones.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BusinessUtilsTest {

	@Test
	public void pesel() {
		assertTrue(BusinessUtils.checkPesel("44051401359"));
		// Differs from the valid number only in its check digit; the short one shows that the
		// length is checked.
		assertFalse(BusinessUtils.checkPesel("44051401358"));
		assertFalse(BusinessUtils.checkPesel("4405140135"));
		assertFalse(BusinessUtils.checkPesel(null));
	}

	@Test
	public void regon() {
		assertTrue(BusinessUtils.checkRegon("123456785"));
		// Covers a check digit of 0 beside the usual case; the 9- and 14-digit forms are both
		// accepted, but 10 digits are not.
		assertTrue(BusinessUtils.checkRegon("123456740"));
		assertFalse(BusinessUtils.checkRegon("123456784"));
		assertTrue(BusinessUtils.checkRegon("12345678901235"));
		assertFalse(BusinessUtils.checkRegon("12345678901234"));
		assertFalse(BusinessUtils.checkRegon("1234567890"));
	}

	@Test
	public void nip() {
		assertTrue(BusinessUtils.checkNip("123-456-32-18"));
		assertFalse(BusinessUtils.checkNip("123-456-32-19"));
		assertFalse(BusinessUtils.checkNip("123-456-78-90"));
		// Only the dashed 3-3-2-2 form passes, so a space or no separators fail even with correct
		// digits.
		assertFalse(BusinessUtils.checkNip("123 456-32-18"));
		assertFalse(BusinessUtils.checkNip("1234563218"));
	}

	@Test
	public void regularExpressions() {
		assertTrue("jan.kowalski@example.pl".matches(BusinessUtils.EMAIL_REG_EX));
		assertFalse("jan.@example.pl".matches(BusinessUtils.EMAIL_REG_EX));
		assertTrue("+48 601-234-567".matches(BusinessUtils.PHONE_NO_REG_EX));
		assertFalse("601-234-56a".matches(BusinessUtils.PHONE_NO_REG_EX));
		assertTrue("http://www.example.com/docs/index.html".matches(BusinessUtils.URL_REG_EX));
		assertFalse("http://example".matches(BusinessUtils.URL_REG_EX));
	}
}
