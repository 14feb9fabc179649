package pl.galnovex.common.searchwindow.usecase

import kotlinx.coroutines.withContext
import unnamed.TextSearchConfig

class UserEnteredTextUseCase(
    private val config: TextSearchConfig
) {
    suspend operator fun invoke() {
        // Runs switchToTextMode() in config.context rather than the caller's context; returns once it
        // finishes.
        withContext(config.context) {
            config.search.switchToTextMode()
        }
    }
}
