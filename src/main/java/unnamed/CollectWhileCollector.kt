/*
 * Forwards values to a downstream collector until the predicate first returns false, then stops
 * the flow with an abort exception owned by this collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class CollectWhileCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!predicate(value)) throw AbortFlowException(this)
        collector.emit(value)
    }
}
