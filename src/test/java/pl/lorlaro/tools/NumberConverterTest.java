/*
 * Checks Roman numeral conversion both ways and that a letter which is no numeral is rejected.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberConverterTest {

	@Test
	public void romanRoundTrip() {
		// M + CM + XC + IV = 1000 + 900 + 90 + 4.
		assertEquals("MCMXCIV", NumberConverter.toRoman(1994));
		assertEquals(1994, NumberConverter.toArabic("MCMXCIV"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void letterThatIsNoNumeralThrows() {
		NumberConverter.toArabic("XA");
	}
}
