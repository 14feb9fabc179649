/*
 * Keeps mutable bitmaps for reuse, bounded by the total size the pool strategy reports for them.
 * put stores a bitmap only if it is mutable, fits within maxSize and has an allowed config, adds
 * its size to currentSize and trims back to maxSize. get and getDirty take a matching bitmap from
 * the strategy or create a new one. trimToSize evicts through removeLast and recycles what it
 * removes, driven by trimMemory and clearMemory. The methods that change pool contents synchronize
 * on the pool, and the counters only feed log output.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LruBitmapPool implements BitmapPool {
   public static final Bitmap.Config DEFAULT_CONFIG;
   public final LruPoolStrategy strategy;
   public final Set<Bitmap.Config> allowedConfigs;
   public final long initialMaxSize;
   public long maxSize;
   /**
    * Sum of strategy sizes of the bitmaps held, raised in put, lowered on a hit or eviction, and
    * reset to zero if the strategy runs empty first.
    */
   public long currentSize;
   public int hits;
   public int misses;
   public int puts;
   public int evictions;
   /**
    * Final and set only to the no-op listener in the constructor.
    */
   public final LruBitmapPool.Listener listener;

   public LruBitmapPool(long maxSize) {
      this(maxSize, getDefaultStrategy(), defaultAllowedConfigs());
   }

   public LruBitmapPool(long maxSize, LruPoolStrategy strategy, Set<Bitmap.Config> allowedConfigs) {
      this.initialMaxSize = maxSize;
      this.maxSize = maxSize;
      this.strategy = strategy;
      this.allowedConfigs = allowedConfigs;
      this.listener = new LruBitmapPool.NoOpListener();
   }

   @Override
   @SuppressLint("InlinedApi")
   public void trimMemory(int level) {
      if (Log.isLoggable("LruBitmapPool", 3)) {
         Log.d("LruBitmapPool", "trimMemory, level=" + level);
      }

      // Levels of 20 and above empty the pool; exactly 15 trims to half the max size, so a max of
      // 1000 leaves at most 500; any other level changes nothing.
      if (level >= 20) {
         this.clearMemory();
      } else if (level == 15) {
         this.trimToSize(this.getMaxSize() / 2L);
      }

   }

   @Override
   public void clearMemory() {
      if (Log.isLoggable("LruBitmapPool", 3)) {
         Log.d("LruBitmapPool", "clearMemory");
      }

      this.trimToSize(0L);
   }

   public final void trimToMaxSize() {
      this.trimToSize(this.maxSize);
   }

   public long getMaxSize() {
      return this.maxSize;
   }

   @Override
   public synchronized void put(Bitmap bitmap) {
      // A rejected bitmap is recycled rather than returned, and an accepted one may later be
      // evicted and recycled, so the caller must not use the bitmap after put.
      if (bitmap == null) {
         throw new NullPointerException("Bitmap must not be null");
      } else if (bitmap.isRecycled()) {
         throw new IllegalStateException("Cannot pool recycled bitmap");
      } else if (bitmap.isMutable() && this.strategy.getSize(bitmap) <= this.maxSize && this.allowedConfigs.contains(bitmap.getConfig())) {
         int size = this.strategy.getSize(bitmap);
         this.strategy.put(bitmap);
         this.listener.onAdd(bitmap);
         ++this.puts;
         this.currentSize += (long)size;
         if (Log.isLoggable("LruBitmapPool", 2)) {
            Log.v("LruBitmapPool", "Put bitmap in pool=" + this.strategy.logBitmap(bitmap));
         }

         this.logStatsIfLoggable();
         this.trimToMaxSize();
      } else {
         if (Log.isLoggable("LruBitmapPool", 2)) {
            Log.v("LruBitmapPool", "Reject bitmap from pool, bitmap: " + this.strategy.logBitmap(bitmap) + ", is mutable: " + bitmap.isMutable() + ", is allowed config: " + this.allowedConfigs.contains(bitmap.getConfig()));
         }

         bitmap.recycle();
      }

   }

   @Override
   public Bitmap get(int width, int height, Bitmap.Config config) {
      // getBitmap holds the lock only for the lookup; creating a bitmap on a miss happens outside
      // it.
      Bitmap result = this.getBitmap(width, height, config);
      if (result == null) {
         return createBitmap(width, height, config);
      } else {
         // A reused bitmap still holds its old pixels, so it is cleared to fully transparent;
         // getDirty skips this.
         result.eraseColor(0);
         return result;
      }
   }

   @Override
   public Bitmap getDirty(int width, int height, Bitmap.Config config) {
      Bitmap result = this.getBitmap(width, height, config);
      return result == null ? createBitmap(width, height, config) : result;
   }

   public final synchronized Bitmap getBitmap(int width, int height, Bitmap.Config config) {
      validateConfig(config);
      // A null config looks up the default ARGB_8888 entry, though the log lines below print the
      // null that was passed in.
      Bitmap result = this.strategy.get(width, height, config != null ? config : DEFAULT_CONFIG);
      if (result == null) {
         if (Log.isLoggable("LruBitmapPool", 3)) {
            Log.d("LruBitmapPool", "Missing bitmap=" + this.strategy.logBitmap(width, height, config));
         }

         ++this.misses;
      } else {
         ++this.hits;
         // The taken bitmap leaves the pool, so its size comes off currentSize; a miss changes no
         // size.
         this.currentSize -= (long)this.strategy.getSize(result);
         this.listener.onRemove(result);
         makeAlphaBitmap(result);
      }

      if (Log.isLoggable("LruBitmapPool", 2)) {
         Log.v("LruBitmapPool", "Get bitmap=" + this.strategy.logBitmap(width, height, config));
      }

      this.logStatsIfLoggable();
      return result;
   }

   public final void logStatsIfLoggable() {
      if (Log.isLoggable("LruBitmapPool", 2)) {
         this.logStats();
      }

   }

   public final void logStats() {
      Log.v("LruBitmapPool", "Hits=" + this.hits + ", misses=" + this.misses + ", puts=" + this.puts + ", evictions=" + this.evictions + ", currentSize=" + this.currentSize + ", maxSize=" + this.maxSize + "\nStrategy=" + this.strategy);
   }

   /**
    * Evicts one bitmap at a time until currentSize is at most size; with currentSize 10, size 4
    * and removeLast yielding two bitmaps of 3, currentSize goes 10, 7, 4 and the loop stops.
    */
   public final synchronized void trimToSize(long size) {
      while(true) {
         if (this.currentSize <= size) {
            return;
         }

         Bitmap removed = this.strategy.removeLast();
         // The strategy is empty while currentSize still shows bytes, so the count has drifted;
         // resetting it to zero and returning ends the loop.
         if (removed == null) {
            if (Log.isLoggable("LruBitmapPool", 5)) {
               Log.w("LruBitmapPool", "Size mismatch, resetting");
               this.logStats();
            }

            this.currentSize = 0L;
            return;
         }

         this.listener.onRemove(removed);
         this.currentSize -= (long)this.strategy.getSize(removed);
         ++this.evictions;
         if (Log.isLoggable("LruBitmapPool", 3)) {
            Log.d("LruBitmapPool", "Evicting bitmap=" + this.strategy.logBitmap(removed));
         }

         this.logStatsIfLoggable();
         // getSize reads the bitmap above, so recycling comes last.
         removed.recycle();
      }
   }

   public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config != null ? config : DEFAULT_CONFIG);
   }

   @TargetApi(26)
   public static void validateConfig(Bitmap.Config config) {
      if (Build.VERSION.SDK_INT >= 26) {
         if (config == Bitmap.Config.HARDWARE) {
            throw new IllegalArgumentException("Cannot create a mutable Bitmap with config: " + config + ". Consider setting Downsampler#ALLOW_HARDWARE_CONFIG to false in your RequestOptions and/or in GlideBuilder.setDefaultRequestOptions");
         }
      }

   }

   public static LruPoolStrategy getDefaultStrategy() {
      return new SizeConfigStrategy();
   }

   public static void makeAlphaBitmap(Bitmap bitmap) {
      bitmap.setHasAlpha(true);
      setPremultiplied(bitmap);
   }

   @TargetApi(19)
   public static void setPremultiplied(Bitmap bitmap) {
      bitmap.setPremultiplied(true);
   }

   @TargetApi(26)
   public static Set<Bitmap.Config> defaultAllowedConfigs() {
      // Starts from every config the platform defines; on API 26 and later HARDWARE is dropped
      // because put checks membership and pooled bitmaps must be mutable.
      HashSet<Bitmap.Config> configs = new HashSet<>(Arrays.asList(Bitmap.Config.values()));
      // Bitmaps whose config is unknown report null.
      configs.add(null);

      if (Build.VERSION.SDK_INT >= 26) {
         configs.remove(Bitmap.Config.HARDWARE);
      }

      return Collections.unmodifiableSet(configs);
   }

   static {
      DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
   }

   public static final class NoOpListener implements LruBitmapPool.Listener {
      @Override
      public void onAdd(Bitmap bitmap) {
      }

      @Override
      public void onRemove(Bitmap bitmap) {
      }
   }

   /**
    * Callback for each bitmap entering or leaving the pool, evictions included.
    */
   public interface Listener {
      void onAdd(Bitmap bitmap);

      void onRemove(Bitmap bitmap);
   }
}
