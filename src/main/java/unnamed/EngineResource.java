/*
 * Wraps a Glide Resource with a reference count so several users can share it and the owner learns
 * when the last one lets go. acquire raises the count, release lowers it and calls the listener
 * with the key when it reaches zero, and recycle is allowed only at a count of zero and only once.
 * The getters pass through to the wrapped resource, and the count and recycled flag are guarded by
 * the instance lock.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

public class EngineResource<Z> implements Resource<Z> {
    public final boolean isMemoryCacheable;
    public final ResourceListener listener;
    public final Digestible key;
    public final Resource<Z> wrapped;
    public final boolean recyclable;

    public interface ResourceListener {
        void onResourceReleased(Digestible key, EngineResource<?> resource);
    }

    /**
     * Number of acquire calls not yet matched by a release.
     */
    public int acquired;
    public boolean isRecycled;

    public EngineResource(Resource<Z> resource, boolean isCacheable, boolean recyclable, Digestible key, ResourceListener listener) {
        this.wrapped = Preconditions.checkNotNull(resource);
        this.isMemoryCacheable = isCacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = Preconditions.checkNotNull(listener);
    }

    @Override
    public Class<Z> getResourceClass() {
        return this.wrapped.getResourceClass();
    }

    @Override
    public Z get() {
        return this.wrapped.get();
    }

    @Override
    public int getSize() {
        return this.wrapped.getSize();
    }

    @Override
    public synchronized void recycle() {
        if (this.acquired > 0) {
            throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
        } else if (this.isRecycled) {
            throw new IllegalStateException("Cannot recycle a resource that has already been recycled");
        } else {
            this.isRecycled = true;
            // When recyclable is false, the recycled flag is still set but the wrapped resource is
            // left untouched.
            if (this.recyclable) {
                this.wrapped.recycle();
            }
        }
    }

    public boolean isMemoryCacheable() {
        return this.isMemoryCacheable;
    }

    public synchronized void acquire() {
        if (this.isRecycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        } else {
            ++this.acquired;
        }
    }

    public void release() {
        boolean release;
        synchronized(this) {
            if (this.acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }

            // Example: after two acquires, the first release leaves 1 and fires nothing, and the
            // second reaches 0 and fires the callback.
            release = --this.acquired == 0;
        }

        // The listener is called outside the synchronized block, so the lock is not held during
        // the callback.
        if (release) {
            this.listener.onResourceReleased(this.key, this);
        }
    }

    public Resource<Z> getWrapped() {
        return this.wrapped;
    }

    @Override
    public synchronized String toString() {
        return "EngineResource{isMemoryCacheable=" + this.isMemoryCacheable + ", listener=" + this.listener + ", key=" + this.key + ", acquired=" + this.acquired + ", isRecycled=" + this.isRecycled + ", resource=" + this.wrapped + '}';
    }
}
