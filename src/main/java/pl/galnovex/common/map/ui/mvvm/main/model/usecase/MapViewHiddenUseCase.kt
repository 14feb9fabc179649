/*
 * Runs one picture-in-picture step for when the map view is hidden, on the configured dispatcher.
 * It reads the repository's PiP state first: if it is DISABLED it reports Disabled and stops;
 * otherwise it calls pictureInPictureModeEnabled and then reports Success.
 */
package pl.galnovex.common.map.ui.mvvm.main.model.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository

class MapViewHiddenUseCase(
    private val config: Config
) {

    data class Config(
        val pipRepository: PipRepository,
        val defaultDispatcher: CoroutineDispatcher
    )

    sealed class UseCaseResult {
        object Success : UseCaseResult()
        object Disabled : UseCaseResult()
    }

    /**
     * onResult is called inside withContext, so it runs on defaultDispatcher. An exception from
     * the repository propagates to the caller and is not passed to onResult.
     */
    suspend fun invoke(onResult: (Result<UseCaseResult>) -> Unit) {
        withContext(config.defaultDispatcher) {

            // When PiP is disabled, pictureInPictureModeEnabled is skipped and Disabled is reported.
            if (config.pipRepository.getPipState() == PipRepository.PipState.DISABLED) {
                onResult(Result.success(UseCaseResult.Disabled))
                return@withContext
            }

            // Only reached when the state is not DISABLED, so Success follows the call only after
            // it returns.
            config.pipRepository.pictureInPictureModeEnabled()
            onResult(Result.success(UseCaseResult.Success))

        }
    }

}
