/*
 * Tracks resources in use by key through weak references, so an entry goes away once its
 * EngineResource is garbage collected. The constructor starts a loop on the cleanup executor that
 * blocks on the reference queue. Each collected reference is removed from the map and, when its
 * resource was memory-cacheable and retained, rewrapped and handed to resourceListener. activate,
 * deactivate and getActiveResource work on the map under this object's lock. The listener is used
 * without a null check, so setResourceListener has to be called before any retained resource is
 * cleaned up.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

public final class WeakResourceTracker {
   /**
    * HashMap is not thread-safe, so every access to it sits inside synchronized(this).
    */
   public final Map<Digestible, ResourceWeakReference> activeResources = new HashMap();
   public final ReferenceQueue<EngineResource<?>> referenceQueue = new ReferenceQueue();
   public final boolean retainResources;
   public final Executor cleanupExecutor;
   public volatile boolean shutdown;
   public EngineResource.ResourceListener resourceListener;

   public WeakResourceTracker(boolean retainResources) {
      // The default executor runs the cleanup loop on one "glide-active-resources" background
      // thread, which the loop occupies for the tracker's lifetime.
      this(retainResources, Executors.newSingleThreadExecutor(new NamedThreadFactory()));
   }

   public WeakResourceTracker(boolean retainResources, Executor cleanupExecutor) {
      this.retainResources = retainResources;
      this.cleanupExecutor = cleanupExecutor;
      cleanupExecutor.execute(new Runnable() {
         public void run() {
            WeakResourceTracker.this.cleanReferenceQueue();
         }
      });
   }

   public void setResourceListener(EngineResource.ResourceListener listener) {
      // Locks the listener and then this tracker before storing it.
      synchronized(listener) {
         synchronized(this) {
            this.resourceListener = listener;
         }

      }
   }

   /**
    * A second activate for the same key replaces the entry and releases the old reference.
    */
   public synchronized void activate(Digestible key, EngineResource<?> resource) {
      ResourceWeakReference toPut = new ResourceWeakReference(key, resource, this.referenceQueue, this.retainResources);
      ResourceWeakReference removed = this.activeResources.put(key, toPut);
      if (removed != null) {
         // Released so the replaced reference is not later processed by the cleanup loop.
         removed.release();
      }

   }

   public synchronized void deactivate(Digestible key) {
      ResourceWeakReference removed = this.activeResources.remove(key);
      if (removed != null) {
         removed.release();
      }

   }

   public synchronized EngineResource<?> getActiveResource(Digestible key) {
      ResourceWeakReference activeRef = this.activeResources.get(key);
      if (activeRef == null) {
         return null;
      } else {
         EngineResource<?> active = (EngineResource)activeRef.get();
         // The referent was collected but the queue has not processed it yet. Cleaning up now
         // removes the entry and may hand its resource to the listener.
         if (active == null) {
            this.cleanupReference(activeRef);
         }

         return active;
      }
   }

   public void cleanReferenceQueue() {
      // Only setting shutdown ends the loop. remove() blocks until the collector enqueues a
      // reference.
      while(!this.shutdown) {
         try {
            ResourceWeakReference ref = (ResourceWeakReference)this.referenceQueue.remove();
            this.cleanupReference(ref);
         } catch (InterruptedException e) {
            // Restores the interrupt status. The loop itself keeps running.
            Thread.currentThread().interrupt();
         }
      }

   }

   public void cleanupReference(ResourceWeakReference ref) {
      Resource resource;
      synchronized(this) {
         // Removes by key, whichever reference is currently stored under it.
         this.activeResources.remove(ref.key);
         if (!ref.cacheable) {
            // Resources that are not memory-cacheable are only forgotten.
            return;
         }
         resource = ref.resource;
         if (resource == null) {
            return;
         }
      }

      // The listener runs after this method's own locked block has ended.
      EngineResource newResource = new EngineResource(resource, true, false, ref.key, this.resourceListener);
      this.resourceListener.onResourceReleased(ref.key, newResource);
   }

   public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
      public final Digestible key;
      public final boolean cacheable;
      public Resource<?> resource;

      public ResourceWeakReference(Digestible key, EngineResource<?> referent, ReferenceQueue<? super EngineResource<?>> queue, boolean isActiveResourceRetentionAllowed) {
         super(referent, queue);
         this.key = Preconditions.checkNotNull(key);
         // A strong reference to the wrapped resource is kept only when it is memory-cacheable and
         // retention is on. It outlives the collected EngineResource and is what cleanupReference
         // hands back.
         this.resource = referent.isMemoryCacheable() && isActiveResourceRetentionAllowed ? Preconditions.checkNotNull(referent.getWrapped()) : null;
         this.cacheable = referent.isMemoryCacheable();
      }

      /**
       * Drops the retained resource and clears the referent. A reference cleared by clear() is not
       * enqueued, so a removed or replaced entry never reaches the listener.
       */
      public void release() {
         this.resource = null;
         this.clear();
      }
   }
}
