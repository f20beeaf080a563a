package pl.lorlaro.tools;

import java.lang.reflect.InvocationTargetException;

/**
 * Wydobywa pole z obiektu, także zagłębione w podobiektach.
 * 
 * 
 */
public final class ReflectionFieldGetter {

	private ReflectionFieldGetter() {
		// non-instantiable
	}

	/**
	 * 
	 * @param root
	 *            Root (parent) object.
	 * @param path
	 *            Path to the object, i.e. "process.document".
	 * @return Nested object.
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public static Object retrieveNestedObject(final Object root, String path) throws IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {

		// An empty path returns null rather than root.
		if (path.equals(""))
			return null;

		String[] elementPath = new String[1];
		if (!path.contains(".")) {
			elementPath[0] = path;
		} else {
			elementPath = path.split("\\.");
		}

		Object currentElement = root;

		for (int i = 0; i < elementPath.length; i++) {
			String getterName = getGetterName(elementPath[i]);
			// Each segment calls a public no-argument getter, so "process.document" becomes
			// getProcess().getDocument(). A null intermediate object throws NullPointerException.
			currentElement = currentElement.getClass().getMethod(getterName).invoke(currentElement);
		}

		return currentElement;
	}

	/**
	 * Only the first character is uppercased. An empty segment, as in "a..b", makes substring
	 * throw.
	 */
	private static String getGetterName(String fieldName) {
		return "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
	}
}
