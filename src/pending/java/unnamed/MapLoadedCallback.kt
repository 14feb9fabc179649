/*
 * A bound one-argument reference that passes each MapRepository.MapType to
 * AppConfigChannel.applyMapState. Its descriptor names the nested MapType class in
 * pl.galnovex.common.map.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class MapLoadedCallback(p: Any?) : FunctionReference(1, p, AppConfigChannel::class.java, "onUpdateMapLoaded", "onUpdateMapLoaded(Lpl/galnovex/common/map/MapRepository\$MapType;)V", 0), (MapRepository.MapType) -> Unit {

fun onUpdateMapLoaded(p1: MapRepository.MapType) {
    AppConfigChannel.applyMapState(receiver as AppConfigChannel, p1)
}

override fun invoke(p1: MapRepository.MapType) {
    onUpdateMapLoaded(p1)
}

}
