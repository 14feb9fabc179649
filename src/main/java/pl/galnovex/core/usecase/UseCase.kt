/*
 * Runs a subclass's suspending execute step on the dispatcher given to the constructor, inside a
 * coroutine launched in the caller's scope, reporting through a callback.
 */
package pl.galnovex.core.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class UseCase<ResultType, ParamType>(
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Each invoke replaces this with the newest job.
     */
    private var job: Job? = null

    /**
     * With onResult left at its default no-op, results are discarded.
     */
    operator fun invoke(
        scope: CoroutineScope,
        params: ParamType,
        onResult: (Result<ResultType>) -> Unit = {}
    ) {
        job = scope.launch {
            // execute runs on the dispatcher, so the callback is invoked on that dispatcher too.
            withContext(dispatcher) {
                execute(params = params, onResult = onResult)
            }
        }
    }

    abstract suspend fun execute(params: ParamType, onResult: (Result<ResultType>) -> Unit)
}
