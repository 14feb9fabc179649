package unnamed

import kotlin.coroutines.coroutineContext

abstract class CollectorFlow<T> : Flow<T> {
    // Wraps the collector for the current context and always releases it once collection ends.
    final override suspend fun collect(collector: Emitter<T>) {
        val safeCollector = ReleasableCollector(collector, coroutineContext)
        try {
            collectInternal(safeCollector)
        } finally {
            // Runs even when collectInternal throws or is cancelled, so the wrapper is released on
            // every exit.
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectInternal(emitter: Emitter<T>)
}
