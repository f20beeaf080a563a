/*
 * Map wrapper that will not overwrite or silently insert. put throws if the key already exists,
 * and update throws if it does not. Reads and removals go straight to the wrapped map, which is
 * stored by reference and so shares its contents with the caller.
 */
package pl.lorlaro.tools;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class SafeMap<K, V> implements Map<K, V>, Serializable {

	private static final long serialVersionUID = 1L;

	private Map<K, V> dataMap;

	public SafeMap(Map<K, V> dataMap) {
		this.dataMap = dataMap;
	}

	public final void clear() {
		dataMap.clear();
	}

	public final boolean containsKey(Object key) {
		return dataMap.containsKey(key);
	}

	public final boolean containsValue(Object value) {
		return dataMap.containsValue(value);
	}

	public final Set<java.util.Map.Entry<K, V>> entrySet() {
		return dataMap.entrySet();
	}

	public final V get(Object key) {
		return dataMap.get(key);
	}

	public final boolean isEmpty() {
		return dataMap.isEmpty();
	}

	public final Set<K> keySet() {
		return dataMap.keySet();
	}

	/**
	 * Unlike Map.put, this returns the new value, because on success there is never a previous
	 * one.
	 */
	public final V put(K key, V value) {
		if (dataMap.containsKey(key)) {
			throw new UnsupportedOperationException("Can't add key " + key.toString() + " - it's already added");
		} else {
			dataMap.put(key, value);
			return value;
		}
	}
	
	public final V update(K key, V value) {
		if (dataMap.containsKey(key)) {
			dataMap.put(key, value);
			return value;
		} else {
			throw new UnsupportedOperationException("Key " + key.toString() + " doesn't exist");
		}
	}

	/**
	 * Every key is checked before anything is copied, so a single clash adds nothing from the
	 * argument map.
	 */
	public final void putAll(Map<? extends K, ? extends V> map) {
		for (Object key : map.keySet()) {
			if (dataMap.containsKey(key)) {
				throw new UnsupportedOperationException("Key: " + key.toString() + "already exists in the map");
			}
		}
		dataMap.putAll(map);
	}

	public final V remove(Object key) {
		return dataMap.remove(key);
	}

	public final int size() {
		return dataMap.size();
	}

	public final Collection<V> values() {
		return dataMap.values();
	}

}
