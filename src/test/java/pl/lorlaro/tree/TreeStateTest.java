/*
 * Checks that TreeState drops empty ids, ends each id with a comma, keeps first-seen order and
 * merges another state without duplicates.
 */
package pl.lorlaro.tree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TreeStateTest {

	@Test
	public void encodesOpenedIdsInOrder() {
		TreeState state = new TreeState("a,,b,");
		state.addOpened("c");

		assertEquals("a,b,c,", state.getEncoded());
	}

	@Test
	public void includeMergesOtherState() {
		TreeState state = new TreeState("a,b");
		state.include(new TreeState("c,a"));

		assertEquals("a,b,c,", state.toString());
	}
}
