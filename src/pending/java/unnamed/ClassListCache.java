package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Cache of class lists keyed by a triple of classes. A single lookup key is reused between lookups.
 */
public class ClassListCache {
	public final AtomicReference<ClassKey> cachedKey = new AtomicReference<>();
	public final ArrayMap2<ClassKey, List<Class<?>>> cache = new ArrayMap2<>();

	/**
	 * Gets the cached classes for given arguments.
	 *
	 * @param mainClass  the first class of the key.
	 * @param listClass  the second class of the key.
	 * @param defaultVal the third class of the key.
	 * @return the cached data, or {@code null} if nothing is cached for the key.
	 */
	public List<Class<?>> getOrCreateClasses(final Class<?> mainClass, final Class<?> listClass, final Class<?> defaultVal) {
		// Taking the key with getAndSet(null) gives this call sole use of the shared key. A
		// concurrent caller sees null and allocates its own.
		ClassKey key = this.cachedKey.getAndSet(null);
		if (key == null) {
			key = new ClassKey(mainClass, listClass, defaultVal);
		} else {
			// Mutates the shared key in place to avoid an allocation per lookup.
			key.update(mainClass, listClass, defaultVal);
		}
		List<Class<?>> classes;
		synchronized (this.cache) {
			// Null when no list was stored for this key.
			classes = this.cache.get(key);
		}
		// The key is handed back only after the lookup, since the next caller mutates it.
		this.cachedKey.set(key);
		return classes;
	}

	/**
	 * Saves given class list in the cache to be returned by {@link #getOrCreateClasses(Class, Class, Class)}.
	 *
	 * @param mainClass  the first class of the key.
	 * @param listClass  the second class of the key.
	 * @param defaultVal the third class of the key.
	 * @param classList  the list of classes to return for future requests.
	 */
	public void putClasses(final Class<?> mainClass, final Class<?> listClass, final Class<?> defaultVal, final List<Class<?>> classList) {
		synchronized (this.cache) {
			// A fresh key is stored because the shared one is mutated by later lookups and would
			// corrupt the map entry.
			this.cache.put(new ClassKey(mainClass, listClass, defaultVal), classList);
		}
	}
}
