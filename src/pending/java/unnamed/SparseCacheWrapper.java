package unnamed;

import android.util.SparseArray;

/**
 * Delegates to another {@link ConfigurableSession}. Streams of type 3 are wrapped in a
 * {@link CachedSource} kept per id; once a stream of another type was created, the cached
 * wrappers are flagged on {@link #reset()}.
 */
public final class SparseCacheWrapper implements ConfigurableSession {

  public final ConfigurableSession delegate;
  public final wdx.gGv options;
  public final SparseArray<CachedSource> cache;

  /**
   * Set once a stream of a type other than 3 is created. Nothing in this class clears it.
   */
  public boolean dirty;

  public SparseCacheWrapper(ConfigurableSession delegate, wdx.gGv options) {
    this.delegate = delegate;
    this.options = options;
    cache = new SparseArray<>();
  }

  @Override
  public void reset() {
    delegate.reset();
    if (dirty) {
      // Every cached wrapper is flagged, not only those created after the flag was set.
      for (int i = 0; i < cache.size(); i++) {
        cache.valueAt(i).setDirty(true);
      }
    }
  }

  @Override
  public Decoder3 createStream(int id, int type) {
    // only type 3 streams are wrapped and cached
    if (type != 3) {
      dirty = true;
      return delegate.createStream(id, type);
    }

    // The cache is keyed by id alone, so a repeated id returns the existing wrapper and creates no
    // new delegate stream.
    CachedSource cachedSource = cache.get(id);
    if (cachedSource != null) {
      return cachedSource;
    }

    cachedSource = new CachedSource(delegate.createStream(id, type), options);
    cache.put(id, cachedSource);
    return cachedSource;
  }

  @Override
  public void configure(ConfigRequest request) {
    delegate.configure(request);
  }
}
