/*
 * Keeps int and byte arrays for reuse within a byte budget. Each pooled array is stored in a
 * grouped map under a Key made of its length and class. sortedSizes counts how many arrays of each
 * length are pooled for each class, which lets getOrNull find the smallest length at least as
 * large as the request. currentSize counts pooled bytes and must move together with the map and
 * the counts; put, getForKey and evictTo each update all three. The overridden entry points are
 * synchronized, but the public final helpers are not.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class LruArrayPool implements ArgBinder {

  /**
   * Holds pooled arrays by length and class; evictTo takes them out with removeLast.
   */
  public final GroupedLinkedMap<Key, Object> groupedMap = new GroupedLinkedMap<>();
  /**
   * Keys for each lookup are borrowed from this pool instead of being allocated.
   */
  public final KeyFactory keyPool = new KeyFactory();
  /**
   * One adapter per array class, created on first use by getAdapterForClass.
   */
  public final Map<Class<?>, ArrayTypeAdapter<?>> adapters = new HashMap<>();

  /**
   * For each class, a sorted map from array length to how many arrays of that length are pooled; a
   * length is removed when its count reaches zero.
   */
  public final Map<Class<?>, NavigableMap<Integer, Integer>> sortedSizes = new HashMap<>();
  /**
   * Budget in bytes; an array costing more than half of it is never pooled.
   */
  public final int maxSize;
  /**
   * Total bytes of pooled arrays, each counted as length times element size.
   */
  public int currentSize;

  public LruArrayPool(int maxSize) {
    this.maxSize = maxSize;
  }

  @Override
  public synchronized <T> void put(T instance) {
    Class<T> arrayClass = (Class<T>) instance.getClass();
    ArrayTypeAdapter<T> arrayAdapter = getAdapterForClass(arrayClass);
    // The adapter's indexOfElement gives the element count, which is used as the key length and,
    // times the element size, as the byte cost; for example, 1024 elements at 4 bytes each cost
    // 4096.
    int size = arrayAdapter.indexOfElement(instance);
    int value = arrayAdapter.getElementSize() * size;
    // With maxSize 4,000,000, any array over 2,000,000 bytes is dropped instead of being kept.
    if (!isSmallEnough(value)) {
      return;
    }
    Key key = keyPool.get(size, arrayClass);
    groupedMap.put(key, instance);

    NavigableMap<Integer, Integer> sizes = getSizesForClass(arrayClass);
    Integer current = sizes.get(key.size);
    // The first array of a length starts that length's count at 1.
    sizes.put(key.size, current == null ? 1 : current + 1);

    currentSize += value;

    // The add can push currentSize over maxSize, and this brings it back down.
    evictToMaxSize();
  }

  @Override
  public synchronized <T> T getValue(int sizeVal, Class<T> arrayVal) {
    Key key = keyPool.get(sizeVal, arrayVal);
    // Only an exact length match is reused; otherwise getForKey allocates a new array.
    return getForKey(key, arrayVal);
  }

  @Override
  public synchronized <T> T getOrNull(int sizeVal, Class<T> arrayVal) {
    NavigableMap<Integer, Integer> sizes = getSizesForClass(arrayVal);
    // ceilingKey gives the smallest pooled length that is not below the request, or null if there
    // is none.
    Integer possibleSize = sizes.ceilingKey(sizeVal);
    // If the nearest length is too large or missing, the exact length is used, which has no pooled
    // entry, so a new array is allocated.
    Key key =
      isSizeAcceptable(sizeVal, possibleSize)
        ? keyPool.get(possibleSize, arrayVal) : keyPool.get(sizeVal, arrayVal);
    return getForKey(key, arrayVal);
  }

  public final boolean isSizeAcceptable(int requestedSize, Integer possibleSize) {
    // A larger array is accepted when the pool is at most about half full, or when it is no more
    // than 8 times the request; for example, a request of 100 accepts 800 but not 801 in a fuller
    // pool.
    return possibleSize != null
      && (isUnbounded() || possibleSize <= requestedSize * 8);
  }

  public final <T> T getForKey(Key key, Class<T> tClass) {
    ArrayTypeAdapter<T> arrayAdapter = getAdapterForClass(tClass);
    T result = getFromGroupedMap(key);

    if (result != null) {
      // Taking an array out removes its bytes from currentSize and its length from sortedSizes,
      // keeping both in step with groupedMap.
      currentSize -= arrayAdapter.indexOfElement(result) * arrayAdapter.getElementSize();

      decrementSize(arrayAdapter.indexOfElement(result), tClass);
    }
    if (result == null) {
      if (Log.isLoggable(arrayAdapter.getTypeName(), Log.VERBOSE)) {
        Log.v(arrayAdapter.getTypeName(), "Allocated " + key.size + " bytes");
      }
      // On a miss, a new array of the key's length is created; it counts toward currentSize only
      // if it is later put.
      result = arrayAdapter.newArray(key.size);
    }
    return result;
  }

  public final <T> T getFromGroupedMap(Key key) {
    return (T) groupedMap.get(key);
  }

  @Override
  public synchronized void bindNull(int arrayPoolTrimLevel) {
    // Levels at or above TRIM_MEMORY_BACKGROUND empty the pool; levels from TRIM_MEMORY_UI_HIDDEN
    // up, plus TRIM_MEMORY_RUNNING_CRITICAL, cut it to half of maxSize; other levels leave it as
    // it is.
    if (arrayPoolTrimLevel >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearBindings();
    } else if (arrayPoolTrimLevel >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || arrayPoolTrimLevel == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      evictTo(maxSize / 2);

    }
  }

  @Override
  public synchronized void clearBindings() {
    evictTo(0);
  }

  public final void decrementSize(int size, Class<?> tClass) {
    NavigableMap<Integer, Integer> sizes = getSizesForClass(tClass);
    Integer current = sizes.get(size);
    // A missing count means the counts and the map disagree, so this throws instead of going
    // negative.
    if (current == null) {
      throw new NullPointerException(
        "Tried to decrement empty size"
          + ", size: "
          + size
          + ", "
          + "this: "
          + this);
    }

    // Removing the last array of a length deletes the key, so ceilingKey never returns a length
    // that has nothing pooled.
    if (current == 1) {
      sizes.remove(size);
    } else {
      sizes.put(size, current - 1);
    }
  }

  public final void evictToMaxSize() {
    evictTo(maxSize);
  }

  public final void evictTo(int size) {
    // Each pass removes one array and subtracts its bytes; for example, 5000 bytes against a
    // target of 4096 keeps evicting until no more than 4096 remain.
    while (currentSize > size) {
      Object evicted = groupedMap.removeLast();
      ArgumentChecks.checkNotNull(evicted);
      ArrayTypeAdapter<Object> removedAdapter = getAdapter(evicted);
      currentSize -= removedAdapter.indexOfElement(evicted) * removedAdapter.getElementSize();
      decrementSize(removedAdapter.indexOfElement(evicted), evicted.getClass());
      if (Log.isLoggable(removedAdapter.getTypeName(), Log.VERBOSE)) {
        Log.v(removedAdapter.getTypeName(), "evicted: " + removedAdapter.indexOfElement(evicted));
      }
    }
  }

  public final boolean isSmallEnough(int value) {
    return value <= maxSize / 2;
  }

  /**
   * Integer division: maxSize 1000 with currentSize 400 gives 2, which is true, and with 600 gives
   * 1, which is false; the zero check comes first, which prevents a division by zero.
   */
  public final boolean isUnbounded() {
    return currentSize == 0 || maxSize / currentSize >= 2;
  }

  public final <T> ArrayTypeAdapter<T> getAdapter(T array) {
    return getAdapterForClass((Class<T>) array.getClass());
  }

  public final NavigableMap<Integer, Integer> getSizesForClass(Class<?> tClass) {
    NavigableMap<Integer, Integer> sizes = sortedSizes.get(tClass);
    if (sizes == null) {
      sizes = new TreeMap<>();
      sortedSizes.put(tClass, sizes);
    }
    return sizes;
  }

  /**
   * Only int[] and byte[] are supported, and any other class throws IllegalArgumentException; each
   * adapter is created once and then cached.
   */
  public final <T> ArrayTypeAdapter<T> getAdapterForClass(Class<T> requested) {
    ArrayTypeAdapter<T> result = (ArrayTypeAdapter<T>) adapters.get(requested);
    if (result == null) {
      if (requested.equals(int[].class)) {
        result = (ArrayTypeAdapter<T>) new IntegerArrayPool();
      } else if (requested.equals(byte[].class)) {
        result = (ArrayTypeAdapter<T>) new ByteArrayAdapter();
      } else {
        throw new IllegalArgumentException(
            "No array pool found for: " + requested.getSimpleName());
      }
      adapters.put(requested, result);
    }
    return result;
  }

  /**
   * Equality uses the length and the class identity, so a borrowed Key finds an entry stored under
   * another Key instance; run returns the Key to its factory.
   */
  public static final class Key implements Runnable0 {
    public final KeyFactory keyFactory;
    public int size;
    public Class<?> arrayClass;

    public Key(KeyFactory keyFactory) {
      this.keyFactory = keyFactory;
    }

    /**
     * Keys are reset and reused from the factory, so a Key already stored in the map must not be
     * changed, or lookups will stop matching it.
     */
    public void set(int size, Class<?> arrayClass) {
      this.size = size;
      this.arrayClass = arrayClass;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Key) {
        Key other = (Key) o;
        return this.size == other.size && this.arrayClass == other.arrayClass;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = size;
      result = 31 * result + (arrayClass != null ? arrayClass.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return "Key{" + "size=" + size + "array=" + arrayClass + "}";
    }

    @Override
    public void run() {
      keyFactory.release(this);
    }
  }

  public static final class KeyFactory extends ObjectPool<Key> {
    @Override
    public Key createItem() {
      return new Key(this);
    }

    /**
     * Each lookup borrows a Key from the pool and fills it in; run hands it back through release.
     */
    public Key get(int size, Class<?> arrayClass) {
      Key result = acquire();
      result.set(size, arrayClass);
      return result;
    }
  }
}
