/*
 * Checks the map wrappers: MappedSet treats a true value as membership, NotEmptyValueMap drops
 * empty values, SafeMap refuses overwrites and updates of absent keys, and SimpleBidiHashMap finds
 * a key from its value.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MapsTest {

	@Test
	public void mappedSetAddsOnTrueAndRemovesOnFalse() {
		MappedSet<String> set = new MappedSet<String>();
		set.put("a", true);
		set.put("b", true);
		// Putting false removes the key rather than storing false.
		set.put("a", false);
		Map<String, Boolean> other = new HashMap<String, Boolean>();
		other.put("b", false);
		other.put("c", true);
		set.putAll(other);

		assertEquals(Collections.singleton("c"), set.keySet());
		// Members map to TRUE, and non-members give null, never FALSE.
		assertEquals(Boolean.TRUE, set.get("c"));
		assertNull(set.get("a"));
		assertNull(set.get("b"));
	}

	@Test
	public void notEmptyValueMapRefusesEmptyValues() {
		NotEmptyValueMap<String, String> map = new NotEmptyValueMap<String, String>(new HashMap<String, String>(),
				Collections.singleton(""));
		map.put("a", "1");
		// A null value is dropped too and leaves the earlier value in place.
		map.put("a", null);
		map.put("b", "");
		Map<String, String> other = new HashMap<String, String>();
		other.put("c", "3");
		other.put("d", "");
		// putAll filters each entry the same way: c is kept and d is dropped.
		map.putAll(other);

		assertEquals("1", map.get("a"));
		assertFalse(map.containsKey("b"));
		assertEquals("3", map.get("c"));
		assertFalse(map.containsKey("d"));
	}

	@Test
	public void safeMapRefusesOverwriteAndUpdateOfAbsentKey() {
		SafeMap<String, String> map = new SafeMap<String, String>(new HashMap<String, String>());
		map.put("a", "1");
		map.update("a", "2");
		Map<String, String> other = new HashMap<String, String>();
		other.put("b", "3");
		other.put("a", "4");

		try {
			map.put("a", "5");
			fail();
		} catch (UnsupportedOperationException e) {
			assertEquals("2", map.get("a"));
		}
		try {
			map.update("z", "5");
			fail();
		} catch (UnsupportedOperationException e) {
			assertFalse(map.containsKey("z"));
		}
		try {
			// The test expects b absent whatever order HashMap yields the entries in, so the clash
			// on a must leave the map untouched.
			map.putAll(other);
			fail();
		} catch (UnsupportedOperationException e) {
			assertFalse(map.containsKey("b"));
		}
	}

	@Test
	public void bidiMapFindsKeyOfValue() {
		Map<String, Integer> source = new HashMap<String, Integer>();
		source.put("one", 1);
		// Entries of the source map are copied in and can also be looked up from value to key.
		SimpleBidiHashMap<String, Integer> map = new SimpleBidiHashMap<String, Integer>(source);
		map.put("two", 2);

		assertEquals("two", map.getKey(2));
		assertEquals("one", map.getKey(1));
	}
}
