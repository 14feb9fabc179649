/*
 * Moves the repository's disable step onto the configured dispatcher, so timer shutdown, analytics
 * and the DISABLED emission run there whatever thread the caller is on.
 */
package pl.galnovex.common.map.ui.mvvm.pip.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PipModeDisabledUseCase(
    private val config: Config
) {
    suspend operator fun invoke() {
        withContext(config.coroutineDispatcher) {
            config.pipRepository.pictureInPictureModeDisabled()
        }
    }

    internal data class Config(
        val pipRepository: PipRepository,
        val coroutineDispatcher: CoroutineDispatcher
    )
}
