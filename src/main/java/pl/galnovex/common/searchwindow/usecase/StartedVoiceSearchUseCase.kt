package pl.galnovex.common.searchwindow.usecase

import kotlinx.coroutines.withContext
import unnamed.VoiceSearchConfig

class StartedVoiceSearchUseCase(
    private val config: VoiceSearchConfig
) {
    suspend operator fun invoke() {
        // Runs resetSearchMode() in config.context rather than the caller's context; returns once it
        // finishes.
        withContext(config.context) {
            config.voiceSearch.resetSearchMode()
        }
    }
}
