/*
 * Holds live data for the offered alternative routes and the index of the selected one, filled by
 * tasks on the native executor. Construction triggers the first refresh, and observers read the
 * results through getRouteInfos and getRouteIndex.
 */
package pl.galnovex.common.androidauto.models

import unnamed.EventBus2

import androidx.car.app.CarContext
import androidx.lifecycle.LiveData

import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.route.MultiRouteInfo
import pl.galnovex.common.map.task.NativeTaskExecutor
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor

import androidx.lifecycle.MutableLiveData

class MultiRouteViewModel(carContext: CarContext) {
    private val routeInfos = MutableLiveData<List<MultiRouteInfo>>()
    private val routeIndex = MutableLiveData<Int>()

    fun refreshListOfMultiRouteInfos() {
        // Both values are read on the native executor and posted back to the live data.
        SimpleNativeTaskExecutor.scheduleAsNativeTask(
                { AmRoute.getMultiRouteInfoList() },
                { multiRouteInfos: Array<MultiRouteInfo> -> routeInfos.postValue(multiRouteInfos.toList()) },
                EventBus2.ExecutorType.EXCLUSIVE)
        // The index is fetched as a separate task and posted on its own, so the two values update
        // independently.
        SimpleNativeTaskExecutor.scheduleAsNativeTask(
                { GpsStateAwareApplication.getAutoMapa().getSelectedAltRoute() },
                { integer: Int -> routeIndex.postValue(integer) },
                EventBus2.ExecutorType.EXCLUSIVE)
    }

    fun getRouteInfos(): LiveData<List<MultiRouteInfo>> {
        return routeInfos
    }

    fun keepShowRoadVisible(enable: Boolean) {
        // True disables the shown-road timer; false enables it and also hides the road shown after
        // route selection.
        SimpleNativeTaskExecutor.scheduleAsDirtyTask({
            GpsStateAwareApplication.getAutoMapa().enableShowedRoadTimer(!enable)
            if (!enable) {
                GpsStateAwareApplication.getAutoMapa().hideRoadAfterMultiRouteSelect()
            }
        })
    }

    fun getRouteIndex(): LiveData<Int> {
        return routeIndex
    }

    /**
     * Runs after the property initializers, so both live data objects exist before any refresh
     * posts into them.
     */
    init {
        refreshListOfMultiRouteInfos()
    }
}
