/*
 * A boolean is kept as a volatile int, 1 for true and 0 for false, so an AtomicIntegerFieldUpdater
 * can swap it atomically. Each successful change is sent to the EventHub unless that hub is
 * EventHub.Default.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AtomicFlag3
{
	public AtomicFlag3(boolean value, EventHub trace)
	{
		super();
		Intrinsics.checkNotNull(trace, "trace");
		this.trace = trace;
		this.hSp = value ? 1 : 0;
	}
	
	public final boolean compareAndSet(boolean expected, boolean newValue)
	{
		// The booleans become 1 and 0 before the swap. For example, compareAndSet(false, true)
		// succeeds only while hSp is 0, leaves it at 1 and reports the change. A failed swap
		// reports nothing.
		boolean result = valueUpdater.compareAndSet(this, expected ? 1 : 0, newValue ? 1 : 0);
		if (result && this.trace != EventHub.Default.INSTANCE)
			this.trace.checkEvent("" + expected + ", " + newValue + ")");
		
		return result;
	}
	
	public final boolean isSet()
	{
		return this.hSp != 0;
	}
	
	public final void set(boolean newValue)
	{
		// This is a plain volatile write with no comparison, so it overrides whatever value a
		// concurrent compareAndSet has just set.
		this.hSp = newValue ? 1 : 0;
		if (this.trace != EventHub.Default.INSTANCE)
			this.trace.checkEvent("set(" + newValue + ")");
		
	}
	
	public String toString()
	{
		return String.valueOf(this.isSet());
	}
	
	// Updated through valueUpdater, which looks this field up by its name
	public volatile int hSp;
	public final EventHub trace;
	public static final AtomicIntegerFieldUpdater<AtomicFlag3> valueUpdater = AtomicIntegerFieldUpdater.newUpdater(AtomicFlag3.class, "hSp");
	public static final AtomicFlag3.Companion Companion = new AtomicFlag3.Companion(null);
	
	public static final class Companion
	{
		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}
		
		public Companion()
		{
		}
	}
}
