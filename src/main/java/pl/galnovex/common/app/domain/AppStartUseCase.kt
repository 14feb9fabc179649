/*
 * Starts the app by initializing the engine on the calling thread, then starting a remote config
 * refresh in the background.
 */
package pl.galnovex.common.app.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.EngineControl
import unnamed.RemoteConfigRepository

class AppStartUseCase(private val config: Config) {

    fun invoke() {
        config.flutterEngineInitializer.initialize()
        // GlobalScope ties this coroutine to no lifecycle, so invoke returns without waiting for
        // the refresh to finish.
        GlobalScope.launch(config.ioDispatcher) {
            config.remoteConfigRepository.refresh()
        }
    }

    data class Config(
        val remoteConfigRepository: RemoteConfigRepository,
        val flutterEngineInitializer: EngineControl,
        val ioDispatcher: CoroutineDispatcher,
    )
}
