package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Collectors of the two handled kinds are returned as they are; any other one is wrapped for [context].
private fun <T> Emitter<T>.asSafeFlow(context: CoroutineContext): Emitter<T> = when (this) {
    is FlowCollectorAdapter -> this

    is NoOpFlowCollector -> this

    else -> UndispatchedContextCollector(this@asSafeFlow, context)
}

/**
 * Runs [block] with [value] while the thread context of [context] is installed,
 * without dispatching.
 */
suspend fun <T, V> withContextUndispatched(
    context: CoroutineContext,
    value: V,
    countOrElement: Any = threadContextElements(context),
    block: suspend (V) -> T
): T {
    // The thread context is installed before block starts. When block suspends, the finally block
    // runs on return, and the continuation restores the context on resume.
    val oldValue = updateThreadContext(context, countOrElement)
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
        }
    } finally {
        // Runs even if block throws.
        restoreThreadContext(context, oldValue)
    }
}
