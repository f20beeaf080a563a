package pl.lorlaro.tools;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.collections.bidimap.DualHashBidiMap;

/**
 * Typed wrapper over commons-collections DualHashBidiMap, which gives lookups from key to value
 * and from value to key. The constructor copies the entries of the given map.
 */
public class SimpleBidiHashMap<K,V> implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final String UNCHECKED = "unchecked";

	private DualHashBidiMap adaptedMap = new DualHashBidiMap();

	public SimpleBidiHashMap(Map<K, V> map) {
		for (K key : map.keySet()) {
			adaptedMap.put(key, map.get(key));
		}
	}

	@SuppressWarnings(UNCHECKED)
	public final V put(K key, V value) {
		// In a bidirectional map, putting a value that another key already holds drops that other
		// key's mapping.
		return (V) adaptedMap.put(key, value);
	}

	@SuppressWarnings(UNCHECKED)
	public final K getKey(V value) {
		return (K) adaptedMap.getKey(value);
	}

	@SuppressWarnings(UNCHECKED)
	public final V get(K key) {
		return (V) adaptedMap.get(key);
	}

	/**
	 * The raw map is exposed and can be replaced, which bypasses the generic typing.
	 */
	public final DualHashBidiMap getAdaptedMap() {
		return adaptedMap;
	}

	@SuppressWarnings("rawtypes")
	public final void setAdaptedMap(DualHashBidiMap adaptedMap) {
		this.adaptedMap = adaptedMap;
	}

}
