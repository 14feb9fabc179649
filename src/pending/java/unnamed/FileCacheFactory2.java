package unnamed;

import java.io.File;

public class FileCacheFactory2 implements DiskCache.Factory {
  public final long maxSize;
  public final DirectoryProvider directoryProvider;

  /**
   * An interface for lazily creating a cache directory.
   */
  public interface DirectoryProvider {
    /**
     * Returns a File representing a cache directory where the cache should be stored, or null if a
     * cache directory cannot be created.
     */
    File getDirectory();
  }

  /**
   * @param directoryProvider An interface for lazily creating the indicated directory.
   * @param diskCacheSize The maximum size of the disk cache.
   */
  public FileCacheFactory2(final DirectoryProvider directoryProvider, long diskCacheSize) {
    this.maxSize = diskCacheSize;
    this.directoryProvider = directoryProvider;
  }

  @Override
  public DiskCache build() {
    // The directory is resolved on each build call, not in the constructor.
    File cacheDir = directoryProvider.getDirectory();

    if (cacheDir == null) {
      return null;
    }

    // Returns null when the directory cannot be created, including when the path exists as a plain
    // file.
    if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
      return null;
    }

    return DiskLruCacheWrapper.create(cacheDir, maxSize);
  }
}
