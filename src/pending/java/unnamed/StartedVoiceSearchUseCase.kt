/*
 * Starts voice search through the controller, run by executeSuspend on the configured dispatcher.
 */
package unnamed

class StartedVoiceSearchUseCase(
    private val config: VoiceSearchConfig
) {

    suspend operator fun invoke() {
        executeSuspend(config.dispatcher) {
            config.controller.startVoiceSearch()
        }
    }

}
