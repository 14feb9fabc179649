/*
 * Fetches an edition for a license string from the configured repository, maps the raw result with
 * the configured rule and always wraps it as a success; simplyRunAsync fires this on the config's
 * dispatcher and discards the outcome.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditionUseCase(
    private val config: GetAutoMapaEditionUseCaseConfig,
) : UseCase<ComponentBase2, String>(config.dispatcher) {

    override suspend fun execute(
        param: String,
        callback: (Result<ComponentBase2>) -> Unit
    ) {
        config
            .repository
            .getEdition(param) { result ->
                callback(Result.success(
                    config
                        .rule
                        .transform(result)
                ))
            }
    }

    fun simplyRunAsync(license: String) {
        // Creates a new scope on each call, so the launched job belongs to no caller and nothing
        // waits for it or cancels it.
        CoroutineScope(config.dispatcher).launch {
            execute(license) {}
        }
    }
}
