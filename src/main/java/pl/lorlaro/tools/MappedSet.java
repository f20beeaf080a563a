package pl.lorlaro.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Zbiór obiektów typu {@code <K>} udający mapę {@link java.util.Map Map<K,Boolean>} zwykłym
 * zbiorem<br>
 * {@code map.put(obj, true)} odp. {@code set.add(obj)}<br>
 * {@code map.put(obj, false)} odp. {@code set.remove(obj)}<br><br>
 * Pozwala na używanie takiego zbioru przez kod napisany do zwykłej mapy.
 * 
 * @param <K>
 *            Typ elementu w zbiorze
 */
public class MappedSet<K> implements Map<K, Boolean> {

	/**
	 * Elementy tworzone przy wywołaniu entrySet()
	 */
	public final class MapEntry implements Entry<K, Boolean> {

		private K key = null;

		private MapEntry(K key){
			this.key = key;
		}

		public K getKey() {
			return key;
		}

		/**
		 * Only present keys have entries, so the value is always true.
		 */
		public Boolean getValue() {
			return true;
		}

		/**
		 * The argument is ignored and nothing changes.
		 */
		public Boolean setValue(Boolean value) {
			return true;
		}
	}

	private Set<K> set;

	/**
	 * Opakowuje podany zbiór
	 * 
	 * @param set
	 */
	public MappedSet(Set<K> set) {
		this.set = set;
	}

	/**
	 * Zaczynamy z pustym zbiorem
	 */
	public MappedSet() {
		set = new HashSet<K>();
	}

	public final void clear() {
		set.clear();
	}

	public final boolean containsKey(Object key) {
		return set.contains(key);
	}

	/**
	 * The argument is not inspected: any value counts as present while the set is non-empty.
	 */
	public final boolean containsValue(Object value) {
		return !set.isEmpty();
	}

	/**
	 * Builds a new set of new entries on each call, so changes to it do not reach the wrapped set.
	 */
	public final Set<java.util.Map.Entry<K, Boolean>> entrySet() {
		Set<Entry<K, Boolean>> mapEntry = new HashSet<Entry<K, Boolean>>();
		for (K entry : set) {
			mapEntry.add(new MapEntry(entry));
		}
		return mapEntry;
	}

	public final Boolean get(Object key) {
		if (set.contains(key)) {
			return true;
		}
		// Absent keys give null, not false, as with a missing key in a Map.
		return null;
	}

	public final boolean isEmpty() {
		return set.isEmpty();
	}

	/**
	 * This is the wrapped set itself, so changes to it write through.
	 */
	public final Set<K> keySet() {
		return set;
	}

	/**
	 * A null value throws NullPointerException on unboxing. Returns whether the set changed, not
	 * the previous value.
	 */
	public final Boolean put(K key, Boolean value) {
		if (value) {
			return set.add(key);
		}
		return set.remove(key);
	}

	/**
	 * Each entry goes through put: a true value adds its key, a false one removes it.
	 */
	public final void putAll(Map<? extends K, ? extends Boolean> map) {
		for (Entry<? extends K, ? extends Boolean> entry : map.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	public final Boolean remove(Object key) {
		return set.remove(key);
	}

	public final int size() {
		return set.size();
	}

	public final Collection<Boolean> values() {
		Collection<Boolean> collection = new ArrayList<Boolean>();
		for (int i = 0; i < set.size(); i++) {
			collection.add(true);
		}
		return collection;
	}
}
