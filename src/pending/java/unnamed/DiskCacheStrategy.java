package unnamed;

/**
 * Decides which data and resources are written to and read from the disk cache.
 */
public abstract class DiskCacheStrategy {

  /** Caches remote data and any resource that was not loaded from a cache. */
  public static final DiskCacheStrategy ALL =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }
        @Override
        public boolean isResourceCacheable(
            boolean isFromAlternateCacheKey, DataSource dataSource, ImageSourceKind sourceKind) {
          return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean canDecodeCachedData() {
            return true;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return true;
        }
    };

  /** Saves no data to cache. */
  public static final DiskCacheStrategy NONE =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
          return false;
        }

        @Override
        public boolean isResourceCacheable(
            boolean isFromAlternateCacheKey, DataSource dataSource, ImageSourceKind sourceKind) {
          return false;
        }

        @Override
        public boolean canDecodeCachedData() {
            return false;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return false;
        }
    };

  /** Saves the original data to cache. */
  public static final DiskCacheStrategy DATA =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
          return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isResourceCacheable(
            boolean isFromAlternateCacheKey, DataSource dataSource, ImageSourceKind sourceKind) {
          return false;
        }

        @Override
        public boolean canDecodeCachedData() {
            return true;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return false;
        }
    };

  /** Saves the decoded resource to cache, but not the original data. */
  public static final DiskCacheStrategy RESOURCE =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
          return false;
        }

        @Override
        public boolean isResourceCacheable(
            boolean isFromAlternateCacheKey, DataSource dataSource, ImageSourceKind sourceKind) {
          return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean canDecodeCachedData() {
            return false;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return true;
        }
    };

  /**
   * Caches remote data, and transformed resources that come from local sources or from data
   * cached under an alternate key.
   */
  public static final DiskCacheStrategy AUTOMATIC =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
          return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheable(
            boolean isFromAlternateCacheKey, DataSource dataSource, ImageSourceKind sourceKind) {
          return (isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE
              || dataSource == DataSource.LOCAL) && sourceKind == ImageSourceKind.TRANSFORMED;
        }

        @Override
        public boolean canDecodeCachedData() {
            return true;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return true;
        }
    };

  /** Returns {@code true} if this request should cache the unmodified original data. */
  public abstract boolean isDataCacheable(DataSource dataSource);

  /** Returns {@code true} if this request should cache any modified or resized version of the data. */
  public abstract boolean isResourceCacheable(
      boolean isFromAlternateCacheKey, DataSource dataSource, ImageSourceKind sourceKind);

  /**
   * Returns {@code true} if this request should attempt to decode cached resources.
   */
  public abstract boolean canDecodeCachedResource();

  /**
   * Returns {@code true} if this request should attempt to decode resources that may have been
   * cached from disk.
   */
  public abstract boolean canDecodeCachedData();
}
