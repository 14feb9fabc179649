/*
 * Drives the point options bar by combining the bar state stream with the current location and
 * turning each pair into LiveData for the place name, validity and source. While the bar is
 * visible, each pair also starts three native tasks: segment info, start/route presence and route
 * distances. Their callbacks come back through a Handler and recompute the visibility flags or the
 * distances from shared mutable fields (hasStart, routeExists, segmentInfo, suspended). A second
 * stream from the detour repository sets suspended. Click handlers pass the cached place name to
 * use cases on the model, and trigger LiveValues report one-shot actions to the view.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel

import io.reactivex.Observable
import android.os.Handler

import androidx.lifecycle.LiveData

import kotlin.math.abs

import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams
import pl.galnovex.common.jni.GeoPoint
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.map.task.NativeTaskExecutor
import unnamed.PointOptionsBarState
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.task.GetHasStartEndTask
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.task.GetRouteDistancesTask
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.task.GetSegmentRoadPointInfoTask

import unnamed.ProviderRegistry
import unnamed.BaseViewModel
import unnamed.LiveValue
import unnamed.CurrentLocation
import unnamed.PointOptionsBarModel

class PointOptionsBarViewModel(
    private val model: PointOptionsBarModel
) : BaseViewModel(model.schedulers) {

    /**
     * Each public LiveData below is a read-only view of a private LiveValue, so these values are
     * written only inside this class.
     */
    private val _placeValid = LiveValue<Boolean>()

    val placeValid: LiveData<Boolean>
        get() = _placeValid

    private val _barVisible = LiveValue<Boolean>()

    val barVisible: LiveData<Boolean>
        get() = _barVisible

    private val _startAvailable = LiveValue<Boolean>()

    val startAvailable: LiveData<Boolean>
        get() = _startAvailable

    private val _addRouteAvailable = LiveValue<Boolean>()

    val addRouteAvailable: LiveData<Boolean>
        get() = _addRouteAvailable

    private val _addToRouteDistance = LiveValue<Double>()

    val addToRouteDistance: LiveData<Double>
        get() = _addToRouteDistance

    private val _addStartDistance = LiveValue<Double>()

    val addStartDistance: LiveData<Double>
        get() = _addStartDistance

    private val _targetDistance = LiveValue<Double>()

    val targetDistance: LiveData<Double>
        get() = _targetDistance

    private val _navigateDistance = LiveValue<Double>()

    val navigateDistance: LiveData<Double>
        get() = _navigateDistance

    private val _placeName = LiveValue<String>()

    val placeName: LiveData<String>
        get() = _placeName

    private val _placeResolved = LiveValue<Boolean>()

    val placeResolved: LiveData<Boolean>
        get() = _placeResolved

    private val _sourceValid = LiveValue<Boolean>()

    val sourceValid: LiveData<Boolean>
        get() = _sourceValid

    /**
     * Last mode seen in the bar state. It starts as NONE, so a dispatch before the first emission
     * only cancels the bar.
     */
    private var source: PointOptionsBarState.Mode = PointOptionsBarState.Mode.NONE


    /**
     * The one-shot triggers below are each set by exactly one method of this class.
     */
    private val finishTrigger = LiveValue<Boolean>()

    val finishEvents: LiveData<Boolean> = finishTrigger


    private val recentTrigger = LiveValue<Boolean>()

    val recentLocation: LiveData<Boolean> = recentTrigger


    private val favoriteTrigger = LiveValue<String>()

    val favoriteName: LiveData<String> = favoriteTrigger


    private val voiceTrigger = LiveValue<Pair<String?, String?>>()

    val voiceQuery: LiveData<Pair<String?, String?>> = voiceTrigger


    private val infoRefresh = LiveValue<Boolean>()

    val infoRefreshed: LiveData<Boolean> = infoRefresh


    private val segmentTrigger = LiveValue<Boolean>()

    val segmentFlag: LiveData<Boolean> = segmentTrigger


    private val actionTrigger = LiveValue<String>()

    val actionKey: LiveData<String> = actionTrigger


    private val dismissTrigger = LiveValue<Boolean?>()

    val dismissed: LiveData<Boolean?> = dismissTrigger


    /**
     * Null until the first segment callback and whenever the task returns null; while null, the
     * start and add-to-route variants stay off.
     */
    var segmentInfo: SegmentRoadPointInfo? = null
        private set

    // Favourite dialog to show or save; nothing in this tree sends them yet.
    val favoriteDialogParams = LiveValue<FavoriteDialogParams?>()

    val favoriteSave = LiveValue<FavoriteDialogParams?>()

    /**
     * While null, neither routeExists == true nor routeExists == false holds, so it picks neither
     * the route branch nor the add-to-route variant.
     */
    private var routeExists: Boolean? = null

    /**
     * Cleared to null before each lookup; while null, isStart is false.
     */
    private var hasStart: Boolean? = null

    /**
     * True from resolveSegmentInfo until its callback runs; meanwhile onActionClicked and
     * onAddClicked ignore clicks.
     */
    private var segmentResolving: Boolean = false

    /**
     * favoriteId and voiceText are copied from searchText and searchCountryCode on each emission
     * and passed on as they are by dispatchSourceAction.
     */
    private var favoriteId: String? = null

    private var voiceText: String? = null

    var routeDistances: RouteDistancesBasingOnNewRoutePoint? = null
        private set

    /**
     * Latest detour visibility; when true it forces the route variant whatever the other fields
     * hold.
     */
    private var suspended: Boolean = false

    /**
     * The no-argument constructor binds to the Looper of the thread that builds the view model, so
     * the task callbacks apply their results on that thread.
     */
    private val handler: Handler = Handler()

    init {
        // combineLatest emits only after both streams have emitted once, then on every emission of
        // either, paired with the other's latest value.
        val descriptionStream = Observable.combineLatest(
            model.pointOptionsBarRepository.observeSpecs(),
            model.currentLocationRepository.observeCurrentLocation(),
            CombineFunction()
        )

        // applyDescription runs on the primary provider; errors go to ErrorRethrower, which throws
        // them again.
        addDisposable(descriptionStream
            .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
            .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
            .doOnError(ErrorRethrower)
            .subscribe { event -> applyDescription(event) })

        val routeObservable = model.detourRepository.isVisible()
        val suspendedStream = routeObservable.subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
        val suspendedFlow = suspendedStream.observeOn(ProviderRegistry.getInstance().getPrimaryProvider())

        // The side effect sits in doOnNext; the bare subscribe() only keeps the chain running.
        addDisposable(suspendedFlow
            .doOnNext { s -> updateRouteExists(s) }
            .subscribe())

    }

    /**
     * Emits the event for the last mode, then cancels the bar in every case; for SEARCH_VOICE the
     * pair is (voiceText, favoriteId), and either may be null.
     */
    fun dispatchSourceAction() {
        when (source) {
            PointOptionsBarState.Mode.SEARCH_RECNENT_LOCATIONS -> recentTrigger.set(true)
            PointOptionsBarState.Mode.SEARCH_FAVORITES -> favoriteTrigger.set(favoriteId)
            PointOptionsBarState.Mode.SEARCH_VOICE -> voiceTrigger.set(Pair(voiceText, favoriteId))
            else -> Unit
        }

        model.cancelPointOptionsBarUseCase.execute()
    }

    fun requestInfoRefresh() {
        infoRefresh.set(true)
    }

    fun resolveSegmentInfo() {
        segmentResolving = true
        val task = GetSegmentRoadPointInfoTask(::onGotSegmentRoadPointInfo)

        NativeTaskExecutor.getInstance().submit(task)
    }

    /**
     * The task may call back on another thread; posting keeps the writes to segmentInfo and
     * segmentResolving on the handler's thread.
     */
    private fun onGotSegmentRoadPointInfo(info: SegmentRoadPointInfo?) {
        handler.post {
            segmentInfo = info
            segmentResolving = false
            updateVisibilityFlags()
        }
    }

    fun reset() {
        model.cancelPointOptionsBarUseCase.execute()
        refreshPlace()
    }

    fun refreshPlace() {
        model.pointOptionsBarRepository.resetSpecs()
    }

    fun requestDismiss() {
        dismissTrigger.postValue(true)
    }

    fun requestFinish() {
        finishTrigger.set(true)
    }

    /**
     * Sends the fixed key only after a segment lookup has finished with a result.
     */
    fun onActionClicked() {
        if (isSegmentReady()) {
            actionTrigger.set("actionGray1")
        }
    }

    /**
     * The click handlers each hand the cached place name to a different use case; only
     * onActionClicked and onAddClicked wait for segment info.
     */
    fun startNavigation() {
        model.navigateToPointUseCase.execute(_placeName.get())
    }

    fun onPlaceClicked() {
        model.navigateToPointWithoutResettingStartUseCase.submitRequest(_placeName.get())
    }

    fun onAddClicked() {
        if (isSegmentReady()) {
            model.addPointToRouteAndNavigateUseCase.enqueue(_placeName.get())
        }
    }

    fun onRouteClick() {
        model.addPointToRouteAndImmediatelyNavigateUseCase.enqueue(_placeName.get())
    }

    // Exactly one of the three bar variants is shown, in order of precedence.
    private fun updateVisibilityFlags() {
        // Example: suspended false, routeExists false, hasStart false and segmentInfo set give
        // barVisible false, startAvailable true, addRouteAvailable false; with hasStart true
        // instead, addRouteAvailable turns true.
        val isRoute = suspended || (routeExists == true)
        if (isRoute) {
            updateIfChanged(_barVisible, isRoute)
            updateIfChanged(_startAvailable, false)
            updateIfChanged(_addRouteAvailable, false)
            return
        }

        val isStart = hasStart == false && segmentInfo != null
        // isRoute is always false here, so this clears the bar flag.
        updateIfChanged(_barVisible, isRoute)
        updateIfChanged(_startAvailable, isStart)

        // This needs no start variant, routeExists known false and segment info present; a
        // routeExists still null keeps it off.
        val isAddStart = isRoute == false && isStart == false && routeExists == false && segmentInfo != null
        updateIfChanged(_addRouteAvailable, isAddStart)
    }

    private fun isSegmentReady(): Boolean {
        return segmentResolving == false && segmentInfo != null
    }

    /**
     * The source fields are stored before the tasks start, so dispatchSourceAction sees this
     * emission's mode. A hidden bar starts no tasks, so the flags and distances keep their last
     * values.
     */
    private fun applyDescription(description: CombinedPlaceDescription) {
        updateIfChanged(_placeValid, description.specs.isVisible)
        updateIfChanged(segmentTrigger, description.specs.isVisible)

        val isValid = isValidSource(description)
        updateIfChanged(_sourceValid, isValid)

        source = description.specs.mode
        favoriteId = description.specs.searchText
        voiceText = description.specs.searchCountryCode

        resolvePlaceName(description)

        val visible = description.specs.isVisible

        if (visible) {
            resolveSegmentInfo()
            checkIfStartExists()
            resolveCalculateVariousRouteDistances()
        }
    }

    private fun isValidSource(description: CombinedPlaceDescription): Boolean {
        // Valid means the mode is neither MAP nor NONE.
        val validSource = description.specs.mode != PointOptionsBarState.Mode.MAP
        val result = description.specs.mode != PointOptionsBarState.Mode.NONE

        return validSource && result
    }

    // The point's own name is used only when the point lies at the current location.
    private fun resolvePlaceName(description: CombinedPlaceDescription) {
        val pointName = description.specs.pointName
        val geoPoint = description.specs.geoPoint
        val empty = pointName.isNullOrBlank()
        val valid = empty == false && geoPoint != null

        // geoPoint!! cannot throw because valid already requires it. Near means both coordinates
        // differ by less than 0.0001: a point 0.00005 off in each passes, while one 0.0002 off in
        // latitude falls back to the street or city.
        if (valid && isNear(geoPoint!!, description.currentLocation)) {
            updateIfChanged(_placeName, description.specs.pointName)
            updateIfChanged(_placeResolved, true)
            return
        }

        resolveNameFromLocation(description.currentLocation)
    }

    private fun isNear(p1: GeoPoint, p2: CurrentLocation): Boolean {
        val dLat = abs(p1.latitude - p2.latitude)
        val dLon = abs(p1.longitude - p2.longitude)

        return dLat < 0.0001 && dLon < 0.0001
    }

    /**
     * Street wins over city, and a blank value counts as missing. With the street blank, the city
     * is shown; with both blank, the name is empty and placeResolved is false.
     */
    private fun resolveNameFromLocation(place: CurrentLocation) {
        val address = place.city
        val label = place.street

        val value = when {
            !label.isNullOrBlank() -> label
            !address.isNullOrBlank() -> address
            else -> ""
        }

        updateIfChanged(_placeName, value)
        updateIfChanged(_placeResolved, value.isNotEmpty())
    }

    private fun checkIfStartExists() {
        hasStart = null

        val task = GetHasStartEndTask(::onGotHasStartEnd)

        NativeTaskExecutor.getInstance().submit(task)
    }

    /**
     * hasRoute also sets routeExists, which the route branch and the add-to-route variant both
     * read.
     */
    private fun onGotHasStartEnd(result: Boolean, hasRoute: Boolean) {
        handler.post {
            hasStart = result
            routeExists = hasRoute
            updateVisibilityFlags()
        }
    }

    /**
     * Cancels the bar only when the place is valid and returns whether it did; a null flag counts
     * as not valid.
     */
    fun tryNavigate(): Boolean {
        val valid = _placeValid.get() == true

        if (valid) {
            model.cancelPointOptionsBarUseCase.execute()
        }

        return valid
    }

    private fun resolveCalculateVariousRouteDistances() {
        val task = GetRouteDistancesTask(::onGotRouteDistancesBasingOnNewRoutePoint)

        NativeTaskExecutor.getInstance().submit(task)
    }

    /**
     * A null result clears all four distances through updateDistances.
     */
    private fun onGotRouteDistancesBasingOnNewRoutePoint(distances: RouteDistancesBasingOnNewRoutePoint?) {
        handler.post {
            routeDistances = distances
            updateDistances()
        }
    }

    /**
     * Recomputes the flags at once with the new suspended value.
     */
    private fun updateRouteExists(value: Boolean) {
        suspended = value
        updateVisibilityFlags()
    }

    private fun updateDistances() {
        updateIfChanged(_addToRouteDistance, routeDistances?.addToRouteDistance)
        updateIfChanged(_addStartDistance, routeDistances?.addStartDistance)
        updateIfChanged(_targetDistance, routeDistances?.targetDistance)
        updateIfChanged(_navigateDistance, routeDistances?.navigateDistance)
    }

    /**
     * Compares with != (equals) and writes only on a difference, so observers never get the same
     * value twice in a row; a null value is written only over a non-null one.
     */
    private fun <T> updateIfChanged(data: LiveValue<T>, value: T?) {
        if (data.get() != value) {
            data.set(value)
        }
    }

    /**
     * One bar state paired with the location that was latest when it was emitted.
     */
    data class CombinedPlaceDescription(
        val specs: PointOptionsBarState,
        val currentLocation: CurrentLocation
    )
}
