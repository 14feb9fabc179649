/*
 * Packs the latest bar state and current location, unchanged, into one CombinedPlaceDescription,
 * so combineLatest can hand PointOptionsBarViewModel a single value per emission.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel

import io.reactivex.functions.BiFunction
import unnamed.CurrentLocation
import unnamed.PointOptionsBarState

class CombineFunction : BiFunction<PointOptionsBarState, CurrentLocation, PointOptionsBarViewModel.CombinedPlaceDescription> {

    override fun apply(t1: PointOptionsBarState, t2: CurrentLocation): PointOptionsBarViewModel.CombinedPlaceDescription {
        val description = PointOptionsBarViewModel.CombinedPlaceDescription(
            specs = t1,
            currentLocation = t2
        )

        return description
    }
}
