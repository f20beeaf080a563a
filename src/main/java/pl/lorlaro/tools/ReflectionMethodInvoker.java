package pl.lorlaro.tools;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Przywołuje podaną metodę statyczną klasy podanej jako parametr.
 * 
 */
public class ReflectionMethodInvoker {

	private Exception exception;

	/**
	 * Wywołuje statyczną metodę - uwaga na posiadane uprawnienia.
	 * 
	 * 
	 * @param className
	 *            Nazwa klasy, np. {@code com.MojaKlasa}
	 * @param methodName
	 *            Nazwa metody, np. {@code mojaMetoda}
	 * @return Null w przypadku niepowodzenia.
	 */
	public final Object invokeStaticMethod(final String className, final String methodName) {
		// Reset so that getLastException reports only the latest call.
		exception = null;

		try {
			final Class targetClass = Class.forName(className);
			// Finds only a no-argument method declared on this class itself, not an inherited one.
			final Method targetMethod = targetClass.getDeclaredMethod(methodName);
			try {
				return targetMethod.invoke(null);

			} catch (final NullPointerException e) {
				exception = new NoSuchMethodException(className + "." + methodName + "() is not static");
				return null;
			}
		} catch (final ClassNotFoundException e) {
			exception = e;
			return null;
		} catch (final NoSuchMethodException e) {
			exception = e;
			return null;
		} catch (final IllegalAccessException e) {
			exception = e;
			return null;
		} catch (final InvocationTargetException e) {
			// Wraps an exception thrown by the invoked method itself.
			exception = e;
			return null;
		}
	}

	public final Exception getLastException() {
		return exception;
	}

	public final boolean hasLastInvocationFailed() {
		if (exception != null) {
			return true;
		}
		return false;
	}
}
