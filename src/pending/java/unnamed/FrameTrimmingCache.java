/*
 * A size-bounded LRU cache of Glide resources keyed by Digestible, where each entry weighs its
 * resource's size. Evicted non-null resources go to the registered callback. onProgress empties
 * the cache at level 40 or more, and halves the max size at levels 20 to 39 or exactly 15.
 */
package unnamed;

import android.annotation.SuppressLint;
import com.bumptech.glide.load.engine.Resource;

public class FrameTrimmingCache extends LruSizeCache<Digestible, Resource<?>> implements MapRouteCallbackRegistry {
    public MapRouteCallbackRegistry.Callback listener;

    public FrameTrimmingCache(long j) {
        super(j);
    }

    @Override
    public int sizeOf(Resource<?> value) {
        // A null value falls back to the base class size.
        return value == null ? super.sizeOf(null) : value.getSize();
    }

    @Override
    public void onItemEvicted(Digestible key, Resource<?> value) {
        if (listener != null && value != null) {
            listener.onResult(value);
        }
    }

    @Override
    public void setCallback(MapRouteCallbackRegistry.Callback callback) {
        listener = callback;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onProgress(int level) {
        if (level >= 40) {
            evictAll();

        } else if (level >= 20 || level == 15) {
            // For example, with a max size of 100, level 20 trims to 50, while level 10 changes
            // nothing.
            trimToSize(getMaxSize() / 2);
        }
    }
}
