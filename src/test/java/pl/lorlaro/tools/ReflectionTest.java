/*
 * Checks reading a nested value along a dotted path and calling static methods by class name,
 * where failures are recorded on the invoker instead of thrown.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

public class ReflectionTest {

	private static final String TARGET = InvocationTarget.class.getName();

	private final ReflectionMethodInvoker invoker = new ReflectionMethodInvoker();

	@Test
	public void retrievesObjectAlongNestedPath() throws Exception {
		// parentFile of parent/child is the File parent, whose name is parent.
		assertEquals("parent", ReflectionFieldGetter.retrieveNestedObject(new File("parent/child"), "parentFile.name"));
	}

	@Test
	public void invokesStaticMethod() {
		invoker.invokeStaticMethod(TARGET, "staticMethod");

		assertFalse(invoker.hasLastInvocationFailed());
	}

	@Test
	public void failedInvocationsKeepTheirException() {
		// A failure inside the called method is kept, wrapped in InvocationTargetException.
		invoker.invokeStaticMethod(TARGET, "staticMethodThrowingRuntimeException");
		assertTrue(invoker.getLastException() instanceof InvocationTargetException);
		assertTrue(invoker.getLastException().getCause() instanceof NullPointerException);

		// An unknown method gives null and records NoSuchMethodException.
		assertNull(invoker.invokeStaticMethod(TARGET, "missing"));
		assertTrue(invoker.getLastException() instanceof NoSuchMethodException);

		invoker.invokeStaticMethod(TARGET, "method");
		// An instance method is refused with this message rather than called.
		assertEquals(TARGET + ".method() is not static", invoker.getLastException().getMessage());
	}
}
