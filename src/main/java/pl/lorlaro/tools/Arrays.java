/*
 * Generic array helpers that build results through newArray, so each new array has the runtime
 * component type of its source array rather than Object[]. resize pads or truncates using newArray
 * and subArray, and checkMinArraySize and checkDivisonByN grow arrays through resize. contains and
 * replace call equals on each element, so a null element makes them throw NullPointerException.
 */
package pl.lorlaro.tools;

import java.lang.reflect.Array;

/**
 * 
 * Klasa narzędziowa operująca na tablicach
 *
 */
public final class Arrays {

	private Arrays() {
	}

	public static <T> T[] subArray(final T[] tab, final int from, final int to) {
		T[] result = null;
		// A negative span gives an empty array. Example: from 2 and to 5 copy three elements.
		// Bounds outside tab make arraycopy throw.
		int n = to - from;
		if (n < 0) {
			return newArray(tab, 0);
		}
		result = newArray(tab, n);
		System.arraycopy(tab, from, result, 0, n);

		return result;
	}

	public static <T> T[] resize(final T[] tab, final int size, final T defaultValue) {

		T[] result = null;
		int n = size;
		if (n < 0) {
			n = 0;
		}
		// The same length returns tab itself, not a copy, so writes to the result also change tab.
		if (n == tab.length) {
			result = tab;
		} else if (n >= tab.length) {
			result = newArray(tab, n);
			System.arraycopy(tab, 0, result, 0, tab.length);
			for (int i = tab.length; i < n; i++) {
				result[i] = defaultValue;
			}
		} else {
			result = subArray(tab, 0, n);
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] newArray(final T[] tab, final int size) {

		// The component type comes from the array object, not from T, so a String[] passed as
		// Object[] yields a String[]. In joinArrays, this means tab2's elements must fit tab1's
		// component type.
		return (T[]) Array.newInstance(tab.getClass().getComponentType(), size);

	}

	public static <T> T[] joinArrays(final T[] tab1, final T[] tab2) {
		T[] joined = newArray(tab1, tab1.length + tab2.length);
		for (int i = 0; i < tab1.length; i++) {
			joined[i] = tab1[i];
		}
		for (int i = 0; i < tab2.length; i++) {
			joined[i + tab1.length] = tab2[i];
		}
		return joined;
	}

	public static <T> T[] checkMinArraySize(final T[] tab, final int size, final T defaultValue) {
		T[] result = tab;
		if (tab.length < size) {
			result = resize(tab, size, defaultValue);
		}
		return result;
	}

	public static <T> T[] checkDivisonByN(final T[] tab, final int n, final T defaultValue) {
		T[] result = tab;
		if (n > 0) {
			int missing = (n - tab.length % n) % n;
			// Grows to the next multiple of n; length 7 with n 3 gives 9. n of zero or less returns
			// tab unchanged.
			result = resize(tab, result.length + missing, defaultValue);
		}

		return result;
	}

	public static <T> int contains(final T[] tab, final T value) {
		for (int i = 0; i < tab.length; i++) {
			if (tab[i].equals(value)) {
				return i;
			}
		}
		// -1 means no element equals value; otherwise the index of the first match is returned.
		return -1;
	}

	public static <T> boolean replace(final T[] tab, final T oldValue, final T newValue) {
		boolean result = false;
		for (int i = 0; i < tab.length; i++) {
			if (tab[i].equals(oldValue)) {
				tab[i] = newValue;
				result = true;
			}
		}
		return result;
	}

}
