/*
 * Caches a supplier's result and recomputes it on read once more than ttlMillis have passed since
 * the last computation; invalidate resets the timestamp so the next get recomputes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiringValue<T>
{
	public final long ttlMillis;
	public T value;
	public AtomicLong lastUpdated;
	public final Function0<T> valueFunc;

	public ExpiringValue(
		long ttlMillis,
		Function0
			<? extends T> valueFunc)
	{
		super();
		Intrinsics.checkNotNullParameter(valueFunc, "valueFunc");
		this.ttlMillis = ttlMillis;
		this.valueFunc = (Function0<T>)valueFunc;
		// Starting at 0 makes the first get compute unless ttlMillis exceeds the current epoch
		// time.
		this.lastUpdated = new AtomicLong(0);
	}

	public final T get()
	{
		if (System.currentTimeMillis() -
			this.lastUpdated.get() > this.ttlMillis)
		{
			this.value = this.valueFunc.invoke();
			this.lastUpdated.set(System.currentTimeMillis());
		}
		final T current = this.value;
		// A null supplier result throws here.
		Intrinsics.checkNotNull(current);
		return current;
	}

	public final void invalidate()
	{
		this.lastUpdated.set(0);
	}
}
