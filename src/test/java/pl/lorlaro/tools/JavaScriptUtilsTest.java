/*
 * Checks the exact JavaScript and HTML text built for variables, arrays, a script block, a
 * function and an if.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JavaScriptUtilsTest {

	@Test
	public void variable() {
		// An empty value gives a bare declaration with no semicolon.
		assertEquals("var x", JavaScriptUtils.variable("x", ""));
		assertEquals("var x = 5;", JavaScriptUtils.variable("x", "5"));
	}

	@Test
	public void tabVariable() {
		assertEquals("var t = [ \"a\", \"b\" ];", JavaScriptUtils.tabVariable("t", new String[] {"a", "b"}, "\""));
		// A null quote leaves elements unquoted, and an empty array gives a bare declaration.
		assertEquals("var t = [ 1 ];", JavaScriptUtils.tabVariable("t", new String[] {"1"}, null));
		assertEquals("var t", JavaScriptUtils.tabVariable("t", new String[0], "\""));
	}

	@Test
	public void scriptBlockFunctionAndIf() {
		assertEquals("<script type=\"text/javascript\" name=\"java_script_block\">/* <![CDATA[ */go();/* ]]> */</script>",
				JavaScriptUtils.scriptBlock("go();"));
		assertEquals("function f( a, b ) {\nreturn a;\n}", JavaScriptUtils.function("f", new String[] {"a", "b"}, "return a;"));
		// Null arguments still give the two spaces inside the parentheses.
		assertEquals("function f(  ) {\n\n}", JavaScriptUtils.function("f", null, ""));
		assertEquals("if ( a > 1 ) {go();}", JavaScriptUtils.ifDefinition("a > 1", "go();"));
	}
}
