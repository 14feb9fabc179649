/*
 * Runs doRun at most once across concurrent callers: the mutex lets one caller run it, and the
 * completed deferred lets later callers skip it or wait for it.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class RunOnce {
    private val mutex = Mutex()
    private val completable = CompletableDeferred<Unit>()

    protected abstract suspend fun doRun()

    suspend fun runIfNeeded() {
        if (completable.isCompleted) return

        // If doRun throws, the deferred stays incomplete, so a later call retries it and awaitDone
        // keeps waiting.
        mutex.withLock {
            if (!completable.isCompleted) {
                doRun()
                completable.complete(Unit)
            }
        }
    }

    suspend fun awaitDone() {
        completable.await()
    }
}
