/*
 * Checks the array helpers in Arrays: padding to a multiple, slicing, resizing with a fill value,
 * joining, searching and in-place replacing, including the cases that hand back the same instance.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArraysTest {

	private static final String[] ABCD = {"a", "b", "c", "d"};

	@Test
	public void checkDivisonByNPadsToNextMultiple() {
		String[] seven = {"1", "2", "3", "4", "5", "6", "7"};
		String[] nine = Arrays.resize(seven, 9, "x");

		// Seven elements with n 3 pad to nine: 7 mod 3 is 1, so two fills are added.
		assertArrayEquals(new String[] {"1", "2", "3", "4", "5", "6", "7", "-", "-"},
				Arrays.checkDivisonByN(seven, 3, "-"));
		assertArrayEquals(new String[] {"a", "b", "c", "d", "-", "-"}, Arrays.checkDivisonByN(ABCD, 3, "-"));
		// A length already divisible by n is kept, so nine stays nine.
		assertEquals(9, Arrays.checkDivisonByN(nine, 3, "-").length);
		// An n of 0 returns the input itself.
		assertSame(ABCD, Arrays.checkDivisonByN(ABCD, 0, "-"));
	}

	@Test
	public void subArrayAndResize() {
		assertArrayEquals(new String[] {"b", "c"}, Arrays.subArray(ABCD, 1, 3));
		// A start past the end gives an empty array, not an exception.
		assertEquals(0, Arrays.subArray(ABCD, 3, 1).length);
		assertArrayEquals(new String[] {"a", "b", "c", "d", "-"}, Arrays.resize(ABCD, 5, "-"));
		assertArrayEquals(new String[] {"a", "b"}, Arrays.resize(ABCD, 2, "-"));
		// An unchanged size returns the input instance, not a copy.
		assertSame(ABCD, Arrays.resize(ABCD, 4, "-"));
		assertSame(ABCD, Arrays.checkMinArraySize(ABCD, 3, "-"));
		assertArrayEquals(new String[] {"a", "b", "c", "d", "-"}, Arrays.checkMinArraySize(ABCD, 5, "-"));
	}

	@Test
	public void joinContainsReplace() {
		String[] tab = Arrays.joinArrays(ABCD, new String[] {"a"});

		assertArrayEquals(new String[] {"a", "b", "c", "d", "a"}, tab);
		assertEquals(2, Arrays.contains(tab, "c"));
		assertEquals(-1, Arrays.contains(tab, "z"));
		assertTrue(Arrays.replace(tab, "a", "z"));
		assertArrayEquals(new String[] {"z", "b", "c", "d", "z"}, tab);
		// replace changes every match in place and returns whether any matched, so a second pass
		// finds nothing.
		assertFalse(Arrays.replace(tab, "a", "z"));
	}
}
