/*
 * Size-bounded LRU cache from a (type, column, row) triple to a value, with keys drawn from a
 * shared pool. get borrows a key only for the lookup and returns it at once. put hands a key to
 * the cache, which keeps it until eviction recycles it.
 */
package unnamed;

import java.util.Queue;

public class KeyedCache<A, B> {

    public final LruSizeCache<CacheKey<A>, B> cache;

    public KeyedCache(long maxSizeInBytes) {
        cache = new LruSizeCache<CacheKey<A>, B>(maxSizeInBytes) {
            @Override
            public void onItemEvicted(CacheKey<A> key, B value) {
                key.recycle();
            }
        };
    }

    public B get(A type, int column, int row) {
        CacheKey<A> cacheKey = CacheKey.obtain(type, column, row);
        // The lookup key goes back to the pool right after, so cache.get must not retain it.
        B cachedItem = cache.get(cacheKey);
        cacheKey.recycle();
        return cachedItem;
    }

    public void put(A type, int column, int row, B value) {
        cache.put(CacheKey.obtain(type, column, row), value);
    }

    public static final class CacheKey<A> {
        // Keys are pooled and reused to avoid allocating one per lookup.
        public static final Queue<CacheKey<?>> pool = Utils2.newQueue(0);

        public A type;
        public int column;
        public int row;

        /**
         * Polls under the pool lock and allocates only when the pool is empty. init overwrites
         * every field, so a reused key carries nothing from its last use.
         */
        public static <A> CacheKey<A> obtain(A type, int column, int row) {
            CacheKey<A> cacheKey;
            synchronized (pool) {
                cacheKey = (CacheKey<A>) pool.poll();
            }
            if (cacheKey == null) {
                cacheKey = new CacheKey<>();
            }
            cacheKey.init(type, column, row);

            return cacheKey;
        }

        @Override
        public boolean equals(Object object) {
            if (object instanceof CacheKey) {
                CacheKey<?> other = (CacheKey<?>) object;
                // type must be non-null here and in hashCode.
                return column == other.column && row == other.row && type.equals(other.type);
            }
            return false;
        }

        public final void init(A type, int column, int row) {
            this.type = type;
            this.column = column;
            this.row = row;
        }

        @Override
        public int hashCode() {
            // Row 2, column 3: 31 * 2 + 3 = 65, then 31 * 65 + type.hashCode().
            int result = row;
            result = 31 * result + column;
            result = 31 * result + type.hashCode();
            return result;
        }

        /**
         * The static pool is shared by every KeyedCache, so it is locked the same way as in
         * obtain.
         */
        public void recycle() {
            synchronized (pool) {
                pool.offer(this);
            }
        }


    }
}
