/*
 * Adapts DeferredCoroutineBase to Deferred by casting its untyped completed value, await result
 * and select clause to T; these are unchecked casts, so a wrong type fails only where the caller
 * uses the value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.SelectClause1

internal open class DeferredCoroutine<T>(parentContext: CoroutineContext, isActive: Boolean) : DeferredCoroutineBase<T>(parentContext, true, isActive), Deferred<T> {
    override fun getCompleted(): T = this.getCompletedValue() as T

    override val onAwait: SelectClause1<T>
        get() = onAwaitClause() as SelectClause1<T>

    override suspend fun await(): T {
        return awaitValue() as T
    }
}
