package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the map through the map loader (which publishes the result), on a background coroutine
 * when async.
 */
class LoadMapUseCase(private val mapLoader: MapLoader) {

    @JvmOverloads
    fun execute(async: Boolean = true, forceReload: Boolean = false) {
        if (async) {
            CoroutineScope(Dispatchers.IO).launch { mapLoader.loadMap(true, true, forceReload) }
        } else {
            mapLoader.loadMap(true, true, forceReload)
        }
    }
}
