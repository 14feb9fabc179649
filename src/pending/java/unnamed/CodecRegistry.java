package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches {@link LoadPath}s by data class, resource class and transcode class.
 */
public class CodecRegistry {
    /**
     * Stored in place of a null path, so a registered "no path" is non-null and differs from a
     * missing entry; see isEmptyPath.
     */
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH = new LoadPath<Object, Object, Object>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodeStep<>(Object.class, Object.class, Object.class,
                    Collections.EMPTY_LIST, new NoOpTransformation<>(), null)), null);

    /**
     * Every read and write synchronizes on this map.
     */
    public final ArrayMap2<MultiClassKey, LoadPath<?, ?, ?>> decodePathCache = new ArrayMap2<>();
    /**
     * Holds at most one spare key, handed back after a lookup so repeated gets can skip
     * allocating.
     */
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

    /**
     * Registers the load path for the given classes. A {@code null} path is stored as
     * {@link #EMPTY_LOAD_PATH}.
     *
     * @param dataClass The data class to be decoded
     * @param resourceClass The class of the decoded resource
     * @param transcodeClass The class of the resource to be returned
     */
    public void register(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        synchronized (decodePathCache) {
            decodePathCache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? EMPTY_LOAD_PATH : path);
        }
    }

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass,
                                                                                Class<TResource> resourceClass,
                                                                                Class<Transcode> transcodeClass) {
        LoadPath<?, ?, ?> result;
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (decodePathCache) {
            // Null means nothing was registered for these classes.
            result = decodePathCache.get(key);
        }
        // The key served only for lookup; map keys come from register, so it can be reused.
        reusableKey.set(key);
        return (LoadPath<Data, TResource, Transcode>) result;
    }

    // Reuses the key released by the last lookup when there is one.
    public final MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet takes the spare exclusively, so two threads never mutate the same key.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyPath(LoadPath<?, ?, ?> result) {
        return EMPTY_LOAD_PATH.equals(result);
    }

}
