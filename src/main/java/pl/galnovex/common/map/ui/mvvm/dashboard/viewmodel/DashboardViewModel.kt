/*
 * Turns navigation, settings and route streams into LiveData values for a dashboard screen, plus a
 * bottom-sheet state and two panel flags. The constructor subscribes to five model streams on
 * secondaryProvider, observes them on primaryProvider, and sends each emission to an update method
 * that derives display values; a shared-preferences listener adds one more input. Most derived
 * values come in pairs: a has-flag that is published first, and a value that is recomputed only
 * when that flag is true, so a value keeps its last content while its flag is false. The update
 * methods written here compare with the current value before writing, so observers hear only real
 * changes. The preference listener is registered in init and removed in onCleared.
 */
package pl.galnovex.common.map.ui.mvvm.dashboard.viewmodel
import pl.galnovex.common.settings.SettingsKeys

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import android.content.SharedPreferences
import android.text.TextUtils
import java.util.Calendar
import pl.galnovex.core.mvvm.LiveDataViewModel
import unnamed.DashboardModel
import io.reactivex.functions.Function3
import pl.galnovex.common.map.navigation.model.Metrics
import pl.galnovex.common.map.navigation.model.RecalculationResult
import unnamed.RouteOptionsHolder
import unnamed.RouteStatus
import io.reactivex.Observable
import unnamed.ProviderRegistry

class DashboardViewModel(private val model: DashboardModel) : LiveDataViewModel(model.schedulers) {

    /**
     * Backing holders start with a null value, so the first comparison in each update method never
     * matches and the first result is always written.
     */
    private val sheetStateData = MutableLiveData<SheetState>()
    private val speedData = MutableLiveData<Int>()

    private val arrivalTimeTextData = MutableLiveData<String>()
    private val speedExceededData = MutableLiveData<Boolean>()
    private val timeToDestinationData = MutableLiveData<String>()
    private val hasTimeToDestinationData = MutableLiveData<Boolean>()
    private val recalcTextData = MutableLiveData<String>()
    private val hasRecalculationData = MutableLiveData<Boolean>()
    private val arrivalTimeData = MutableLiveData<Long>()
    private val hasArrivalTimeData = MutableLiveData<Boolean>()
    private val metricValueData = MutableLiveData<Long>()
    private val hasMetricValueData = MutableLiveData<Boolean>()
    private val recalcTimeData = MutableLiveData<Long>()
    private val hasRecalcTimeData = MutableLiveData<Boolean>()
    private val metricsEnabledData = MutableLiveData<Boolean>()
    private val metricsCountData = MutableLiveData<Int>()
    private val routeTypeData = MutableLiveData<RouteOptionsHolder.RouteType2>()

    private val progressBarVisibleData = MutableLiveData<Boolean>()
    private val metricsPanelVisibleData = MutableLiveData<Boolean>()

    /**
     * SharedPreferences keeps only weak references to its listeners, so holding the listener in a
     * field keeps it alive for as long as the ViewModel lives. Keys other than the
     * dashboard-visible key fall through the when and are ignored.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            SettingsKeys.Dashboard.dashboardVisibleKey -> refreshVisibility()
        }
    }

    init {
        // Runs before the listener is registered so the panel flag has a value from the start;
        // later changes then arrive through the listener.
        refreshVisibility()
        registerPreferenceListener()

        // combineLatest emits nothing until all three sources have emitted once; after that, any
        // emission re-evaluates with the latest values of the other two. The screen-mode stream is
        // reduced to true only for RouteStatus.FULLSCREEN.
        addDisposable(Observable
                .combineLatest(model.repository.consentObservable(), model.screenTappedUseCase.observeNavigationMode().map { it == RouteStatus.FULLSCREEN }, model.onlineMapDataRepository.observable(), Function3<Boolean, Boolean, Boolean, CombinedVisibilityState> { dashboard, fullScreen, progressBarVisible -> CombinedVisibilityState(dashboard, fullScreen, progressBarVisible) })
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnError { t: Throwable -> throw t }
                .subscribe { updateVisibility(it) })

        // This and the three subscriptions below do their work in doOnNext and subscribe with no
        // consumer: settings feed the Metrics values, config feeds the recalculation values, then
        // speed and route type.
        addDisposable(model.repository.settingsObservable()
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnNext(this::updateMetricsData)
                .subscribe())

        addDisposable(model.repository.configObservable()
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnNext(this::updateRecalculationResultData)
                .subscribe())

        addDisposable(model.speedLimitAnalyzerUseCase.speed
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnNext(this::updateSpeedExceeded)
                .subscribe())

        addDisposable(model.routeTypeRepository.routeState
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnNext(this::updateRouteType)
                .subscribe())
    }

    private fun refreshVisibility() {
        // The stored flag falls back to dashboardVisibleDefault when the key has never been
        // written.
        if (model.defaultSharedPreferences.getBoolean(SettingsKeys.Dashboard.dashboardVisibleKey, SettingsKeys.Dashboard.dashboardVisibleDefault)) {
            hideMetricsPanel()
        } else {
            showMetricsPanel()
        }
    }

    private fun registerPreferenceListener() {
        model.defaultSharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    private fun showMetricsPanel() {
        setBooleanIfChanged(metricsPanelVisibleData, true)
    }

    private fun hideMetricsPanel() {
        setBooleanIfChanged(metricsPanelVisibleData, false)
    }

    /**
     * A visible progress bar makes COLLAPSED the fallback state, otherwise HIDDEN is the fallback;
     * full-screen mode always uses the fallback, and outside it dashboardVisible chooses EXPANDED.
     * Example: progress bar true, full screen false, dashboard false gives COLLAPSED.
     */
    private fun updateVisibility(state: CombinedVisibilityState) {
        if (state.progressBarVisible) {
            if (state.fullScreen) {
                setSheetState(SheetState.COLLAPSED)
            } else {
                setSheetState(state.dashboardVisible, SheetState.EXPANDED, SheetState.COLLAPSED)
            }
        } else {
            if (state.fullScreen) {
                setSheetState(SheetState.HIDDEN)
            } else {
                setSheetState(state.dashboardVisible, SheetState.EXPANDED, SheetState.HIDDEN)
            }
        }

        // Written after the sheet state, so observers of the sheet are notified before observers
        // of the progress flag.
        setBooleanIfChanged(progressBarVisibleData, state.progressBarVisible)
    }

    /**
     * Picks between the two given states by the visibility flag and hands the result to the
     * single-state overload.
     */
    private fun setSheetState(visible: Boolean, visibleState: SheetState, hiddenState: SheetState) {
        if (visible) {
            setSheetState(visibleState)
        } else {
            setSheetState(hiddenState)
        }
    }

    private fun setSheetState(state: SheetState) {
        if (sheetStateData.value != state) {
            sheetStateData.value = state
        }
    }

    private fun updateSpeedExceeded(currentSpeed: Int) {
        // Any positive value counts as exceeded: 12 gives true, while 0 or a negative value gives
        // false.
        val exceeded = currentSpeed > 0
        if (speedExceededData.value != exceeded) {
            speedExceededData.value = exceeded
        }
    }

    /**
     * All seven updates run on every settings emission, in this order, and each reads only its own
     * Metrics fields.
     */
    private fun updateMetricsData(metrics: Metrics) {
        updateSpeed(metrics)
        updateArrivalText(metrics)
        updateTimeToDestination(metrics)
        updateArrivalTime(metrics)
        updateMetricValue(metrics)
        updateMetricsEnabled(metrics)
        updateMetricsCount(metrics)
    }

    private fun updateRecalculationResultData(result: RecalculationResult) {
        updateRecalcText(result)
        updateRecalcTime(result)
    }

    private fun updateRecalcText(result: RecalculationResult) {
        if (hasRecalculation(result)) {
            val minutes = result.recalculationResultMinutes
            // Positive values get an explicit plus sign and negatives keep their own minus: 5
            // gives "+5min", -3 gives "-3min". Zero never reaches this line.
            val text = (if (minutes > 0) "+" else "") + minutes + "min"

            if (recalcTextData.value != text) {
                recalcTextData.value = text
            }
        }
    }

    private fun hasRecalculation(result: RecalculationResult): Boolean {
        // The flag is published even when false; recalcTextData then keeps its previous text.
        val has = result.recalculationResultMinutes != 0
        if (hasRecalculationData.value != has) {
            hasRecalculationData.value = has
        }
        return has
    }

    private fun updateRecalcTime(result: RecalculationResult) {
        // When the kilometres value is 0 the flag turns false and recalcTimeData keeps its last
        // value.
        if (hasRecalcTime(result)) {
            // Kilometres are scaled by 1000, so 90 becomes 90000.
            val millis = (result.recalculationResultKilometers * SCALE_FACTOR).toLong()

            if (recalcTimeData.value != millis) {
                recalcTimeData.value = millis
            }
        }
    }

    private fun hasRecalcTime(result: RecalculationResult): Boolean {
        val has = result.recalculationResultKilometers != 0
        if (hasRecalcTimeData.value != has) {
            hasRecalcTimeData.value = has
        }
        return has
    }

    private fun updateSpeed(metrics: Metrics) {
        val speed = metrics.speed

        if (speedData.value != speed) {
            speedData.value = speed
        }
    }

    private fun updateArrivalText(metrics: Metrics) {
        val arrivalText = metrics.chainage

        if (arrivalTimeTextData.value != arrivalText) {
            arrivalTimeTextData.value = arrivalText
        }
    }

    private fun updateTimeToDestination(metrics: Metrics) {
        // Example: "02:15'30" is cut to "02:15", has no spaces to drop, and loses its leading zero
        // to give "2:15". Only one leading zero is removed, so "00:40" becomes "0:40".
        if (hasTimeToDestination(metrics)) {
            // Cut everything from the first apostrophe on, drop spaces and a leading zero
            var time = metrics.timeToDestination
            val index = time.indexOf("'")
            if (index != -1) {
                time = time.substring(0, index)
            }
            time = time.replace(" ".toRegex(), "")
            time = if (time.startsWith("0")) time.substring(1, time.length) else time

            if (timeToDestinationData.value != time) {
                timeToDestinationData.value = time
            }
        }
    }

    private fun hasTimeToDestination(metrics: Metrics): Boolean {
        // The value is trimmed before comparing with NO_VALUE_STRING, so " --- " also counts as
        // missing.
        val has = metrics.timeToDestination.trim() != NO_VALUE_STRING
        if (hasTimeToDestinationData.value != has) {
            hasTimeToDestinationData.value = has
        }
        return has
    }

    private fun updateArrivalTime(metrics: Metrics) {
        if (hasArrivalTime(metrics)) {
            // departureTime is in seconds. When it is zero or negative, the calendar keeps the
            // current time as its base.
            val arrivalEpoch = metrics.departureTime

            val cal = Calendar.getInstance()

            if (arrivalEpoch > 0) {
                cal.timeInMillis = arrivalEpoch * MILLIS_PER_SECOND
            }

            // Example: departureTime 1000 and an ETA of 600 seconds give 1000000 + 600000 =
            // 1600000 ms.
            cal.add(Calendar.SECOND, metrics.etaToFinishInSeconds)
            val time = cal.time.time

            if (arrivalTimeData.value != time) {
                arrivalTimeData.value = time
            }
        }
    }

    private fun hasArrivalTime(metrics: Metrics): Boolean {
        // Only the exact sentinel -1 marks a missing ETA.
        val has = metrics.etaToFinishInSeconds != NO_VALUE_INT
        if (hasArrivalTimeData.value != has) {
            hasArrivalTimeData.value = has
        }
        return has
    }

    private fun updateMetricValue(metrics: Metrics) {
        if (hasMetricValue(metrics)) {
            val unit = metrics.distanceToFinishUnits
            var value = metrics.distanceToFinish
            // Only a unit equal to the provider's metric unit is multiplied by 1000, and toLong
            // truncates. Example: 2.5 km gives 2500, while 2.5 in any other unit gives 2.
            if (model.unitsProvider.metricDistanceUnit == unit) {
                value *= SCALE_FACTOR
            }
            val millis = value.toLong()

            if (metricValueData.value != millis) {
                metricValueData.value = millis
            }
        }
    }

    private fun hasMetricValue(metrics: Metrics): Boolean {
        // All three checks must pass: a distance other than -1.0, a non-empty unit string, and a
        // unit other than NO_VALUE_STRING.
        val has = metrics.distanceToFinish != NO_VALUE_DOUBLE && !TextUtils.isEmpty(metrics.distanceToFinishUnits) && metrics.distanceToFinishUnits != NO_VALUE_STRING
        if (hasMetricValueData.value != has) {
            hasMetricValueData.value = has
        }
        return has
    }

    private fun updateMetricsEnabled(metrics: Metrics) {
        // True only in via mode with a positive via-point number; the number itself is published
        // separately, even when this flag is false.
        val enabled = metrics.isViaMode && metrics.currentViaPointNumber > 0
        if (metricsEnabledData.value != enabled) {
            metricsEnabledData.value = enabled
        }
    }

    private fun updateMetricsCount(metrics: Metrics) {
        val count = metrics.currentViaPointNumber
        if (metricsCountData.value != count) {
            metricsCountData.value = count
        }
    }

    private fun updateRouteType(type: RouteOptionsHolder.RouteType2) {
        if (routeTypeData.value != type) {
            routeTypeData.value = type
        }
    }

    /**
     * Both click handlers delegate to model use cases and change no state held here.
     */
    fun onActionClicked() {
        model.routePreviewSwitchUseCase.showRouteIfHidden()
    }

    fun onArchiveClicked() {
        model.onPlayNavigationMessageUseCase.mapaWrapper.playNavigationSoundMessage()
    }

    public override fun onCleared() {
        // Once the listener is unregistered, later preference changes no longer call
        // refreshVisibility.
        super.onCleared()

        unregisterPreferenceListener()
    }

    private fun unregisterPreferenceListener() {
        model.defaultSharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Read-only views of the private holders, so only this class can write them.
     */
    val sheetState: LiveData<SheetState>
        get() = sheetStateData

    val speed: LiveData<Int>
        get() = speedData

    val arrivalTimeText: LiveData<String>
        get() = arrivalTimeTextData

    val speedExceeded: LiveData<Boolean>
        get() = speedExceededData

    val timeToDestination: LiveData<String>
        get() = timeToDestinationData

    val hasTimeToDestination: LiveData<Boolean>
        get() = hasTimeToDestinationData

    val recalcText: LiveData<String>
        get() = recalcTextData

    val hasRecalculation: LiveData<Boolean>
        get() = hasRecalculationData

    val arrivalTime: LiveData<Long>
        get() = arrivalTimeData

    val hasArrivalTime: LiveData<Boolean>
        get() = hasArrivalTimeData

    val metricValue: LiveData<Long>
        get() = metricValueData

    val hasMetricValue: LiveData<Boolean>
        get() = hasMetricValueData

    val recalcTime: LiveData<Long>
        get() = recalcTimeData

    val hasRecalcTime: LiveData<Boolean>
        get() = hasRecalcTimeData

    val metricsEnabled: LiveData<Boolean>
        get() = metricsEnabledData

    val metricsCount: LiveData<Int>
        get() = metricsCountData

    val routeType: LiveData<RouteOptionsHolder.RouteType2>
        get() = routeTypeData

    val progressBarVisible: LiveData<Boolean>
        get() = progressBarVisibleData

    val metricsPanelVisible: LiveData<Boolean>
        get() = metricsPanelVisibleData

    /**
     * Only updateVisibility produces these states.
     */
    enum class SheetState {
        EXPANDED, COLLAPSED, HIDDEN
    }

    /**
     * Holds the latest value from each of the three combined streams.
     */
    private data class CombinedVisibilityState(val dashboardVisible: Boolean, val fullScreen: Boolean, val progressBarVisible: Boolean)

    /**
     * Sentinels for missing metric values, and the factor of 1000 shared by the distance,
     * recalculation and seconds-to-milliseconds conversions.
     */
    companion object {
        private val NO_VALUE_INT = -1
        private val NO_VALUE_DOUBLE = -1.0
        private val NO_VALUE_STRING = "---"
        private val MILLIS_PER_SECOND = 1000L
        private val SCALE_FACTOR = 1000L
    }
}
