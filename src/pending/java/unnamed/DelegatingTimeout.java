/*
 * A Timeout that forwards every call to a replaceable delegate. withDelegate swaps the target in
 * place, so later calls on the same object reach the new delegate.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DelegatingTimeout extends Timeout
{
	// Properties -------------------------------------------------------------

	public Timeout delegate;

	// Constructor ------------------------------------------------------------

	public DelegatingTimeout(Timeout delegate)
	{
		if (delegate == null)
		{
			throw new NullPointerException("delegate");
		}
		this.delegate = delegate;
	}

	// Methods ----------------------------------------------------------------

	@Override
	public void throwIfReached() throws IOException
	{
		delegate.throwIfReached();
	}

	@Override
	public Timeout deadline(long duration)
	{
		// Returns whatever the delegate returns, not this wrapper, so chained calls continue on
		// that result.
		return delegate.deadline(duration);
	}

	@Override
	public Timeout clearTimeout()
	{
		return delegate.clearTimeout();
	}

	@Override
	public Timeout clearDeadline()
	{
		return delegate.clearDeadline();
	}

	/**
	 * Rejects null as the constructor does, then returns this for chaining.
	 */
	public final DelegatingTimeout withDelegate(Timeout delegate)
	{
		if (delegate == null)
		{
			throw new NullPointerException("delegate");
		}
		this.delegate = delegate;
		return this;
	}

	@Override
	public boolean hasDeadline()
	{
		return delegate.hasDeadline();
	}

	@Override
	public long deadlineNanos()
	{
		return delegate.deadlineNanos();
	}

	@Override
	public Timeout timeout(long duration, TimeUnit unit)
	{
		// Only the unit is checked before forwarding; the duration is passed on unchecked.
		if (unit == null)
		{
			throw new NullPointerException("unit");
		}
		return delegate.timeout(duration, unit);
	}

	public final Timeout getDelegate()
	{
		return delegate;
	}

}
