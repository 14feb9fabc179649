/*
 * Argument helpers for coroutine dispatchers: one rejects a parallelism level below one, the other
 * optionally names a dispatcher.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.NamedDispatcher;

public final class ConcurrencyChecks {
	public static final void requirePositiveParallelism(int i) {
		// 0 or any negative value throws IllegalArgumentException, for example "...but got 0";
		// values from 1 upward return silently.
		if (i < 1) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("Expected positive parallelism level, but got ");
			stringBuilder.append(i);
			throw new IllegalArgumentException(stringBuilder.toString().toString());
		}
	}

	public static final CoroutineDispatcher withName(CoroutineDispatcher coroutineDispatcher, String string) {
		// A null name returns the given dispatcher itself; a non-null name wraps it in a
		// NamedDispatcher.
		if (string != null) return new NamedDispatcher(coroutineDispatcher, string);
		CoroutineDispatcher coroutineDispatcher2 = coroutineDispatcher;
		return coroutineDispatcher2;
	}
}
