/*
 * Runs the repository's pictureInPictureModeEnabled call on the configured dispatcher, suspending
 * the caller until that call returns.
 */
package unnamed

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PipModeEnabledUseCase (private val config: Config) {

    data class Config (
            val pipRepository: PipRepository,
            val coroutineDispatcher: CoroutineDispatcher
    )

    /**
     * Returns Unit, so any value produced by the repository call is discarded.
     */
    suspend operator fun invoke() {
        withContext(config.coroutineDispatcher) {
            config.pipRepository.pictureInPictureModeEnabled()
        }
    }
}
