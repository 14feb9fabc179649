/*
 * Moves the repository's enable step onto the configured dispatcher, so margin scheduling,
 * analytics, timer start and the ENABLED emission begin there, independent of the caller's
 * context.
 */
package pl.galnovex.common.map.ui.mvvm.pip.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PipModeEnabledUseCase(
    private val config: Config
) {
    suspend operator fun invoke() {
        withContext(config.coroutineDispatcher) {
            config.pipRepository.pictureInPictureModeEnabled()
        }
    }

    internal data class Config(
        val pipRepository: PipRepository,
        val coroutineDispatcher: CoroutineDispatcher
    )
}
