package unnamed;

import android.os.Bundle;

/**
 * Helper for
 * {@link Bundle}.
 */
public class BundleCompat {
    /**
     * Returns the value associated with the given key, or {@code null} if
     * no mapping of the desired type exists for the given key or a {@code null}
     * value is explicitly associated with the key.
     *
     * @param in    The bundle to get data from.
     * @param key   The key to look up in the bundle.
     * @param clazz The type of the parcelable to read from the bundle.
     * @return The value or {@code null}.
     */
    public static <T> T getParcelable(Bundle in, String key, Class<T> clazz) {
        // The typed getParcelable overload exists only on API 33 and later.
        return in.getParcelable(key, clazz);
    }
}
