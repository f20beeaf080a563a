package pl.lorlaro.tools;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Mapa, która nie lubi pustych wartości w jej wpisach (Entry).  Nie ma to jak złośliwość do głównej metody put() ;)
 * 
 */
public class NotEmptyValueMap<K, V> implements Map<K, V> {
	private Map<K, V> map;
	/**
	 * Values treated as empty besides null; put drops them.
	 */
	private Set<V> emptyValues;

	/**
	 * 
	 * @param map Rzeczywista mapa
	 */
	public NotEmptyValueMap(Map<K, V> map) {
		this(map, new HashSet<V>());
	}

	/**
	 * Konstruktor ze zbiorem uznawanym przy filtrowaniu jako pusty - zamiast
	 * {@code null}
	 * 
	 * @param map
	 *            Rzeczywista mapa
	 * @param emptyValues
	 *            pusta wartości wystarczy dodać, np.:<br>
	 *            <code>set.add(${wybrana_wartosc});</code>
	 */
	public NotEmptyValueMap(Map<K, V> map, Set<V> emptyValues) {
		this.map = map;
		this.emptyValues = emptyValues;
	}

	public final void clear() {
		map.clear();
	}

	public final boolean containsKey(Object key) {
		return map.containsKey(key);
	}

	public final boolean containsValue(Object value) {
		return map.containsValue(value);
	}

	/**
	 * Views and get come straight from the wrapped map, so writes through them skip the
	 * empty-value filter.
	 */
	public final Set<java.util.Map.Entry<K, V>> entrySet() {
		return map.entrySet();
	}

	public final V get(Object key) {
		return map.get(key);
	}

	public final boolean isEmpty() {
		return map.isEmpty();
	}

	public final Set<K> keySet() {
		return map.keySet();
	}

	public final V put(K key, V value) {
		// A rejected value returns null and leaves any existing mapping unchanged. Null also means
		// no previous value, so the return does not show whether anything was stored.
		if (value == null || emptyValues.contains(value)) {
			return null;
		} else {
			return map.put(key, value);
		}
	}

	public final void putAll(Map<? extends K, ? extends V> otherMap) {
		Set<? extends java.util.Map.Entry<? extends K, ? extends V>> set = otherMap.entrySet();
		Iterator<? extends java.util.Map.Entry<? extends K, ? extends V>> iterator = set.iterator();
		while (iterator.hasNext()) {
			java.util.Map.Entry<? extends K, ? extends V> entry = iterator.next();
			// Goes through put so each entry is filtered the same way.
			put(entry.getKey(), entry.getValue());
		}
	}

	public final V remove(Object key) {
		return map.remove(key);
	}

	public final int size() {
		return map.size();
	}

	public final Collection<V> values() {
		return map.values();
	}
}
