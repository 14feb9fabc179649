/*
 * Builds dropWhile and takeWhile flows over an upstream flow by wrapping each downstream collector
 * in the matching filtering collector; the file-level suppression allows use of the coroutines
 * library's internal abort exception and ownership check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

internal fun <T> dropWhile(upstream: Flow<T>, predicate: suspend (T) -> Boolean): Flow<T> =
    object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            // A new flag for each collect call means every collection starts dropping again; with
            // x < 3 over 1, 2, 3, 1 it emits 3 and 1.
            val flag = Ref.BooleanRef()
            return upstream.collect(DropWhileCollector(flag, collector, predicate))
        }
    }

internal fun <T> takeWhile(upstream: Flow<T>, predicate: suspend (T) -> Boolean): Flow<T> =
    object :
        Flow<T> {
        override suspend fun collect(isInner: FlowCollector<T>) {
            val collectWhileCollector =  CollectWhileCollector(predicate,isInner)
            try {
                upstream.collect(collectWhileCollector)
            } catch (exception: AbortFlowException) {
                // Rethrows an abort owned by a different collector, such as a nested takeWhile,
                // then surfaces any cancellation instead of completing normally.
                exception.checkOwnership(owner = collectWhileCollector)
                coroutineContext.ensureActive()
            }
        }
    }
