package unnamed

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Disables pip mode.
 */
class PipModeDisabledUseCase(private val config: Config) {

    data class Config(
        val pipRepository: PipRepository,
        val coroutineDispatcher: CoroutineDispatcher
    )

    /**
     * Runs on the configured dispatcher whatever the caller's context, and returns
     * pictureInPictureModeDisabled's result.
     */
    suspend operator fun invoke() = withContext(config.coroutineDispatcher) {
        config.pipRepository.pictureInPictureModeDisabled()
    }
}
