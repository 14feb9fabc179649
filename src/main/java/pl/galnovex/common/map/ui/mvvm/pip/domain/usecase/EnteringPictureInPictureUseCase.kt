/*
 * Runs the entering-PiP step on the configured dispatcher. It first publishes ENTERING through the
 * repository, then asks the native executor to start map tracking with both flags set, so the
 * state is published before tracking is requested.
 */
package pl.galnovex.common.map.ui.mvvm.pip.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import pl.galnovex.common.map.task.NativeTaskExecutor

internal class EnteringPictureInPictureUseCase(
    private val config: Config
) {
    suspend operator fun invoke() {
        withContext(config.coroutineDispatcher) {
            config.pipRepository.enterPip()
            config.nativeTaskExecutor.startMapTracking(true, true)
        }
    }

    internal data class Config(
        val pipRepository: PipRepository,
        val nativeTaskExecutor: NativeTaskExecutor,
        val coroutineDispatcher: CoroutineDispatcher
    )
}
