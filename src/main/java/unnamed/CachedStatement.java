/*
 * Pools reusable query holders that record bound arguments by index and replay them onto another
 * writer. obtain takes the pooled instance with the smallest capacity at least the requested
 * count, or builds a new one, and init sets the query and argument count. The write methods store
 * a type tag and value per index, and setCallback replays indices 1 through argCount in order.
 * release puts the instance back into the shared TreeMap under its capacity and trims the map
 * while holding its lock.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class CachedStatement implements ResultProvider, ValueWriter3 {
	/**
	 * Capacity fixed at construction; it is the instance's key in the pool.
	 */
	public final int sizeKey;

	public final int[] bindTypes;
	public final long[] longValues;
	public final double[] doubleValues;
	public final String[] stringValues;
	public final byte[][] blobValues;

	// Fields are initialized in [init], which is always called before the query object can be retrieved from a pool.
	public volatile String query;
	public int argCount;

	/**
	 * Arrays get capacity + 1 slots so indices 1..capacity are used directly and slot 0 stays
	 * unused; capacity 3 gives arrays of length 4.
	 */
	public CachedStatement(int capacity) {
		sizeKey = capacity;
		final int limit = capacity + 1;
		bindTypes = new int[limit];
		longValues = new long[limit];
		doubleValues = new double[limit];
		stringValues = new String[limit];
		blobValues = new byte[limit][];
	}

	/**
	 * A reused instance keeps its earlier tags and values, since init resets neither; capacity
	 * here may be below sizeKey.
	 */
	public final void init(String query, int capacity) {
		Intrinsics.checkNotNullParameter(query, "query");
		this.query = query;
		this.argCount = capacity;
	}

	@Override
	public void close() {
		// Holds no operation.
	}

	/**
	 * TreeMap.put replaces any pooled instance already held under the same capacity.
	 */
	public final void release() {
		synchronized(queryPool) {
			queryPool.put(sizeKey, this);
			companion.trim();
		}
	}

	public int getArgCount() {
		return argCount;
	}

	@Override
	public String getResult() {
		final String query = this.query;
		if(query == null) {
			throw new IllegalStateException("Required value was null.");
		}
		return query;
	}

	@Override
	public void setCallback(ValueWriter3 statement) {
		Intrinsics.checkNotNullParameter(statement, "statement");
		final int argCount = getArgCount();
		// A tag of 0, never written, matches no case and that index is skipped.
		for(int index = 1; index <= argCount; index++) {
			// Tags: 1 null, 2 long, 3 double, 4 string, 5 bytes.
			switch(bindTypes[index]) {
				case 1: statement.writeNull(index); break;
				case 2: statement.writeLong(index, longValues[index]); break;
				case 3: statement.writeDouble(index, doubleValues[index]); break;
				case 4: {
					final String value = stringValues[index];
					if(value == null) {
						throw new IllegalArgumentException("Required value was null.");
					}
					statement.writeString(index, value);
					break;
				}
				case 5: {
					final byte[] value = blobValues[index];
					if(value == null) {
						throw new IllegalArgumentException("Required value was null.");
					}
					statement.writeBytes(index, value);
					break;
				}
			}
			if(index == argCount) break;
		}
	}

	@Override
	public void writeNull(int i) {
		bindTypes[i] = 1;
	}

	@Override
	public void writeLong(int i, long value) {
		bindTypes[i] = 2;
		longValues[i] = value;
	}

	@Override
	public void writeDouble(int i, double value) {
		bindTypes[i] = 3;
		doubleValues[i] = value;
	}

	@Override
	public void writeString(int i, String value) {
		Intrinsics.checkNotNullParameter(value, "value");
		bindTypes[i] = 4;
		stringValues[i] = value;
	}

	@Override
	public void writeBytes(int i, byte[] value) {
		Intrinsics.checkNotNullParameter(value, "value");
		bindTypes[i] = 5;
		blobValues[i] = value;
	}

	public static final class Pool {

		public final CachedStatement obtain(String query, int argCount) {
			Intrinsics.checkNotNullParameter(query, "query");
			synchronized(queryPool) {
				// Use ceiling to reuse the best-fitting pooled instance with at least the requested capacity.
				final Map.Entry<Integer, CachedStatement> entry = queryPool.ceilingEntry(argCount);
				if(entry != null) {
					queryPool.remove(entry.getKey());
					final CachedStatement instance = entry.getValue();
					instance.init(query, argCount);
					Intrinsics.checkNotNullExpressionValue(instance, "sqliteQuery");
					return instance;
				}
			}
			// No pooled capacity is large enough, so the new instance is sized exactly argCount
			// and enters the pool only on release.
			final CachedStatement instance = new CachedStatement(argCount);
			instance.init(query, argCount);
			return instance;
		}

		public final void trim() {
			// trim takes no lock itself and relies on release's synchronized block. Example: 16
			// entries exceed 15, so 6 are removed from the largest keys down, leaving 10.
			if(queryPool.size() > POOL_LIMIT) {
				// Remove the greatest element of keys.
				int toRemove = queryPool.size() - POOL_LIMIT_CLEAR;
				final Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
				Intrinsics.checkNotNullExpressionValue(iterator, "queryPool.descendingKeySet().iterator()");
				while(toRemove-- > 0) {
					iterator.next();
					iterator.remove();
				}
			}
		}
	}

	public static final CachedStatement obtain(String query, int argCount) {
		return companion.obtain(query, argCount);
	}

	public static final Pool companion = new Pool();

	// Maximum size of cached objects.
	private static final int POOL_LIMIT = 15;

	// Trim the number of pooled objects to not exceed this capacity.
	private static final int POOL_LIMIT_CLEAR = 10;

	// Pooled statements keyed by their capacity.
	public static final TreeMap<Integer, CachedStatement> queryPool = new TreeMap<>();
}
