/*
 * A disk cache placed under the app's cache directory. The directory is looked up each time
 * getDirectory is called instead of in the constructor. The default size passed is 262144000,
 * which is 250 × 1024 × 1024.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ImageManagerDiskCache extends DiskCacheBase {

   public ImageManagerDiskCache(final Context context) {
      this(context, "image_manager_disk_cache", 262144000L);
   }

   public ImageManagerDiskCache(final Context context, final String directoryName, long maxSize) {
      super(new DiskCacheBase.DirectoryProvider() {
         @Override
         public File getDirectory() {
            File cacheDir = context.getCacheDir();
            // When the platform reports no cache directory, null is passed on to DiskCacheBase
            // instead of building a path.
            if(cacheDir == null) {
               return null;
            } else {
               // A null directoryName puts the cache directly in the cache directory itself.
               return directoryName != null?new File(cacheDir, directoryName):cacheDir;
            }
         }
      }, maxSize);
   }
}
