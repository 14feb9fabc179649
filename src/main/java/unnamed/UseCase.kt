/*
 * Runs a parameterised operation on a chosen dispatcher inside the caller's scope and reports
 * through a callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class UseCase<ResultType, in ParamType>(
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Holds only the latest launched job; a new invoke replaces it without cancelling the earlier
     * one.
     */
    private var job: Job? = null

    operator fun invoke(
        scope: CoroutineScope,
        param: ParamType,
        onResult: (result: Result<ResultType>) -> Unit,
    ) {
        job = scope.launch {
            withContext(dispatcher) {
                // onResult is called on the dispatcher unless execute switches context.
                execute(param, onResult)
            }
        }
    }

    abstract suspend fun execute(
        param: ParamType,
        onResult: (result: Result<ResultType>) -> Unit,
    )
}
