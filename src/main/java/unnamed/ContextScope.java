/*
 * Wraps a fixed coroutine context as a coroutine scope; getCoroutineContext returns the instance
 * given to the constructor, and toString prints it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ContextScope implements CoroutineScope
{
	public final CoroutineContext coroutineContext;

	@Override
	public String toString()
	{
		return "CoroutineScope(coroutineContext=" + this.getCoroutineContext() + ')';
	}

	public ContextScope(CoroutineContext coroutineContext)
	{
		this.coroutineContext = coroutineContext;
	}

	@Override
	public CoroutineContext getCoroutineContext()
	{
		return this.coroutineContext;
	}
}
