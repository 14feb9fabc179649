package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Emits downstream inside the given context without dispatching to another thread.
 */
internal class UndispatchedContextCollector<T>(
    downstream: Emitter<T>,
    private val context: CoroutineContext
) : Emitter<T> {
    // Pre-calculate the context element to be updated in ThreadContext on every emit invocation
    private val contextElement: Any? = ThreadContextHelper.threadContextElement(context)

    // Allocated once and reused by every emit
    private val emitRef: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) = withContextUndispatched(context, value, contextElement, emitRef)
}
