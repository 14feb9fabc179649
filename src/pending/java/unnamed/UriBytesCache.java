package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps a bounded collection of {@code byte[]} keyed by {@link Uri}.
 */
public final class UriBytesCache {

  public final LinkedHashMap<Uri, byte[]> cache;

  /**
   * @param maxByteCount The maximum number of entries that the cache can contain.
   */
  public UriBytesCache(int maxByteCount) {
    // accessOrder is false, so eviction follows insertion order and get does not refresh an entry.
    // A capacity of one over the limit with load factor 1 keeps the table from resizing before
    // eviction.
    cache = new LinkedHashMap<Uri, byte[]>(maxByteCount + 1, 1.0f, false) {
      @Override
      public boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
        // Evicts the oldest inserted entry once the size passes the limit. For example, with a
        // limit of 2, a third new key removes the first.
        return size() > maxByteCount;
      }
    };
  }

  /**
   * Returns the cached value for the given {@code uri}, or null if no value is cached.
   */
  public byte[] get(Uri uri) {
    // A null uri gives null without a lookup.
    return uri == null ? null : cache.get(uri);
  }

  /**
   * Puts a value into the cache. Returns the value previously stored for the {@code uri},
   * or null if there was none.
   */
  public byte[] put(Uri uri, byte[] value) {
    // Null keys and values are rejected before the map is touched.
    return cache.put(Preconditions3.requireNonNull(uri), Preconditions3.requireNonNull(value));
  }

  /**
   * Removes a value from the cache. Returns the removed value, or null if nothing
   * was removed.
   */
  public byte[] remove(Uri uri) {
    return cache.remove(Preconditions3.requireNonNull(uri));
  }

}
