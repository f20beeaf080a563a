/*
 * Pins what the exception types keep from their constructors: a default message, a wrapped cause,
 * and a message key with its arguments.
 */
package pl.lorlaro.exceptions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;

import org.junit.Test;

public class ExceptionsTest {

	@Test
	public void duplicateObjectCreateExceptionIsNamedByItsClass() {
		// With no arguments the message is the simple class name, not null.
		assertEquals("DuplicateObjectCreateException", new DuplicateObjectCreateException().getMessage());
	}

	@Test
	public void ioExceptionGivesItsIOException() {
		IOException cause = new IOException("disk");

		assertSame(cause, new IoException("failed", cause).getCause());
	}

	@Test
	public void messagedExceptionKeepsKeyAndObjects() {
		MessagedException e = new MessagedException("error.key", "a", 1);

		assertEquals("error.key", e.getBundleKeyDescription());
		// The varargs arrive as one array in the order given, with the int boxed to Integer.
		assertArrayEquals(new Object[] {"a", 1}, e.getObjects());
	}
}
