package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel

import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.model.PointOptionsBarSpecs

import unnamed.BiCombiner
import unnamed.LocationInfo

class CombineFunction : BiCombiner<PointOptionsBarSpecs, LocationInfo, PointOptionsBarViewModel.CombinedPlaceDescription> {

    /**
     * Argument order must match combineLatest in the view model: specs first, then location.
     */
    override fun combine(t1: PointOptionsBarSpecs, t2: LocationInfo): PointOptionsBarViewModel.CombinedPlaceDescription {
        val description = PointOptionsBarViewModel.CombinedPlaceDescription(
            specs = t1,
            currentLocation = t2
        )

        return description
    }
}
