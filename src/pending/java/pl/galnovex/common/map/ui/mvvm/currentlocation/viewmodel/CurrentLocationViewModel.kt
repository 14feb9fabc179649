/*
 * Turns the current location, its view mode and dashboard metrics into LiveData fields for a
 * location panel. The init block combines the three repository streams into a LocationState, and
 * each emission passes through updateLocation, which picks a formatter by view mode: city and
 * street, city and district, street with metrics, or formatted coordinates. Every branch writes
 * the title, mode flags, road number and metrics fields, then the address line and country label
 * are refreshed. Public getters expose the private MutableLiveData fields read-only, and
 * toggleViewMode hands mode switching to the use case, whose effect reaches the screen only
 * through the view-mode stream.
 */
package pl.galnovex.common.map.ui.mvvm.currentlocation.viewmodel

import androidx.lifecycle.LiveData
import pl.galnovex.core.mvvm.LiveDataViewModel
import unnamed.ProviderRegistry
import unnamed.CoordinatesFormatter
import unnamed.CoordinatesMode
import unnamed.CollectionUtils
import unnamed.CurrentLocation
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository.ViewMode
import unnamed.DashboardRepository
import io.reactivex.functions.Function3
import pl.galnovex.common.map.navigation.model.Metrics
import androidx.lifecycle.MutableLiveData
import unnamed.NavigationPointAddressCoordinatesHelper
import io.reactivex.Observable
import unnamed.StringUtils
import unnamed.SwitchCurrentLocationViewMode

class CurrentLocationViewModel(dashboardRepository: DashboardRepository,
                               currentLocationRepository: CurrentLocationRepository,
                               private val switchCurrentLocationViewMode: SwitchCurrentLocationViewMode,
                               private val navigationPointAddressCoordinatesHelper: NavigationPointAddressCoordinatesHelper,
                               appSchedulers: ProviderRegistry) : LiveDataViewModel(appSchedulers) {

    //region Title can be coordinates as well
    private val title = MutableLiveData<String>()
    private val titleVisible = MutableLiveData<Boolean>()
    //endregion

    //region Mode flags
    private val addressMode = MutableLiveData<Boolean>()
    private val coordinatesMode = MutableLiveData<Boolean>()
    //endregion

    //region Road numbers
    private val firstRoadNumber = MutableLiveData<String>()
    private val hasRoadNumbers = MutableLiveData<Boolean>()
    //endregion

    //region Address line
    private val addressLine = MutableLiveData<String>()
    private val countryLabel = MutableLiveData<String>()
    //endregion

    //region Metrics
    private val metricsVisible = MutableLiveData<Boolean>()
    private val hasMetrics = MutableLiveData<Boolean>()
    private val metricsText = MutableLiveData<String>()
    //endregion

    init {
        // combineLatest waits until all three streams have emitted, then rebuilds a LocationState
        // from the latest values whenever any one of them emits. Work is subscribed on the
        // registry's secondary provider and results are delivered on its primary one; errors go to
        // ErrorRethrower, and the subscribe call has no error callback.
        addSubscription(Observable
                .combineLatest(currentLocationRepository.currentLocation,
                        currentLocationRepository.currentLocationViewMode,
                        dashboardRepository.metrics, Function3<CurrentLocation, ViewMode, Metrics, LocationState> { currentLocation, viewMode, metrics ->
                    LocationState(currentLocation, viewMode, metrics)
                })
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError(ErrorRethrower)
                .subscribe({ locationState -> updateLocation(locationState) }))
    }

    private fun updateLocation(locationState: LocationState) {
        // Each of the four branches sets the title, the address-mode and coordinates-mode flags,
        // road numbers and metrics visibility, so nothing from the previous mode is left on
        // screen.
        when (locationState.viewMode) {
            ViewMode.CITY_STREET -> updateCityStreet(locationState)
            ViewMode.CITY_DISTRICT -> updateCityDistrict(locationState)
            ViewMode.STREET -> updateStreet(locationState)
            ViewMode.LATITUDE_LONGITUDE -> updateLatLon(locationState)
        }
        // The address line comes from the location's addressMode value in every view mode and also
        // feeds the country label.
        val addressText = locationState.currentLocation.addressMode
        setStringIfChanged(addressLine, addressText)
        updateCountry(addressText)
    }

    private fun updateCountry(text: String?) {
        val safeText = when {
            text == null -> ""
            else -> text
        }
        // The country label is blanked when the text equals countryCode ignoring case: "pl" gives
        // "", "DE" gives "DE"; null becomes "" and also yields an empty label.
        val shouldShowCountry = !safeText.equals(countryCode, ignoreCase = true)

        when {
            shouldShowCountry -> setStringIfChanged(countryLabel, safeText)
            else -> setStringIfChanged(countryLabel, "")
        }
    }

    private fun updateCityStreet(locationState: LocationState) {
        val city = locationState.currentLocation.city
        val street = locationState.currentLocation.street
        val streetText = when {
            // Example: city "Town" and street "Oak" give "TOWN: Oak"; only a city gives "TOWN";
            // only a street gives "Oak", whose case is kept.
            !StringUtils.isEmpty(city) && !StringUtils.isEmpty(street) -> city!!.toUpperCase() + ": " + street
            StringUtils.isEmpty(city) && StringUtils.isEmpty(street) -> ""
            StringUtils.isEmpty(street) -> city!!.toUpperCase()
            else -> street
        }
        setTitle(streetText)
        setBooleanIfChanged(addressMode, false)

        val roadNumbers = locationState.currentLocation.roadNumbers
        updateRoadNumbers(roadNumbers)

        setBooleanIfChanged(coordinatesMode, false)

        // Metrics stay visible in this mode, but their flag and text are cleared, so only
        // updateStreet fills them.
        showMetrics()
        clearMetrics()
    }

    private fun setTitle(titleValue: String?) {
        // titleVisible is true only for a non-null, non-blank title, and it is what
        // loadingViewVisibility exposes.
        setBooleanIfChanged(titleVisible, !titleValue.isNullOrBlank())
        setStringIfChanged(title, titleValue)
    }

    private fun clearMetrics() {
        setBooleanIfChanged(hasMetrics, false)
        setStringIfChanged(metricsText, "")
    }

    private fun updateCityDistrict(locationState: LocationState) {
        val city = locationState.currentLocation.city
        val district = locationState.currentLocation.district
        val cityText = when {
            // Both parts are uppercased here and joined by a space, e.g. "Town" and "North" give
            // "TOWN NORTH".
            !StringUtils.isEmpty(city) && !StringUtils.isEmpty(district) -> city!!.toUpperCase() + " " + district!!.toUpperCase()
            StringUtils.isEmpty(city) && StringUtils.isEmpty(district) -> ""
            StringUtils.isEmpty(district) -> city!!.toUpperCase()
            else -> district!!.toUpperCase()
        }
        setTitle(cityText)

        setBooleanIfChanged(addressMode, true)
        setBooleanIfChanged(coordinatesMode, false)
        clearRoadNumbers()

        showMetrics()
        clearMetrics()
    }

    private fun updateStreet(locationState: LocationState) {
        val street = locationState.currentLocation.street
        val streetValue = when {
            street == null -> ""
            else -> street
        }
        setTitle(streetValue)

        // This is the only mode that computes metrics text from the dashboard Metrics.
        updateMetrics(locationState.metrics)

        setBooleanIfChanged(addressMode, true)

        val roadNumbers = locationState.currentLocation.roadNumbers
        updateRoadNumbers(roadNumbers)

        setBooleanIfChanged(coordinatesMode, false)

        showMetrics()
    }

    private fun updateMetrics(metrics: Metrics) {
        // A null label or one of placeholderValues ("---" or "") counts as no metrics: the flag
        // goes false and the text is emptied. Otherwise the text is the label, a space, then the
        // value, e.g. "A" and "B" give "A B".
        val hasMetricsValue = metrics.metricsLabel != null && !placeholderValues.contains(metrics.metricsLabel)
        setBooleanIfChanged(hasMetrics, hasMetricsValue)

        when {
            hasMetricsValue -> {
                val metricsValue = metrics.metricsValue
                setStringIfChanged(metricsText, metrics.metricsLabel + " " + metricsValue)
            }
            else -> {
                setStringIfChanged(metricsText, "")
            }
        }
    }

    private fun updateLatLon(locationState: LocationState) {
        val latitude = locationState.currentLocation.latitude
        val longitude = locationState.currentLocation.longitude
        val coordinatesSuffix = locationState.currentLocation.coordinateSuffix
        // Formats by the helper's current mode, which is read on every emission; any other mode
        // value falls back to DMS. The suffix is appended after " - ".
        val coordinatesLabel = when (navigationPointAddressCoordinatesHelper.mode) {
            CoordinatesMode.DD -> CoordinatesFormatter.formatDD(latitude, longitude) + " - " + coordinatesSuffix
            CoordinatesMode.DM -> CoordinatesFormatter.formatDM(latitude, longitude) + " - " + coordinatesSuffix
            CoordinatesMode.DMS -> CoordinatesFormatter.formatDMS(latitude, longitude) + " - " + coordinatesSuffix
            else -> CoordinatesFormatter.formatDMS(latitude, longitude) + " - " + coordinatesSuffix
        }
        setTitle(coordinatesLabel)
        setBooleanIfChanged(addressMode, true)
        setBooleanIfChanged(coordinatesMode, true)

        clearRoadNumbers()
        // Coordinates mode is the only one that hides the metrics area.
        hideMetrics()
        clearMetrics()
    }

    private fun clearRoadNumbers() {
        setBooleanIfChanged(hasRoadNumbers, false)
        setStringIfChanged(firstRoadNumber, "")
    }

    private fun updateRoadNumbers(roadNumbers: List<String>) {
        when {
            // Only the first road number is shown; an empty list clears both the flag and the
            // text.
            roadNumbers.size > 0 -> {
                setBooleanIfChanged(hasRoadNumbers, true)
                setStringIfChanged(firstRoadNumber, roadNumbers[0])
            }
            else -> clearRoadNumbers()
        }
    }

    private fun hideMetrics() {
        setBooleanIfChanged(metricsVisible, false)
    }

    private fun showMetrics() {
        setBooleanIfChanged(metricsVisible, true)
    }

    fun toggleViewMode() {
        // The panel changes only when the repository's view-mode stream emits afterwards; nothing
        // here updates fields directly.
        switchCurrentLocationViewMode.execute()
    }

    /**
     * Carries the title in every view mode, not only in coordinates mode.
     */
    val latLong: LiveData<String>
        get() = title

    val isCoordinatesAsAddressMode: LiveData<Boolean>
        get() = addressMode

    val isCoordinatesMode: LiveData<Boolean>
        get() = coordinatesMode

    val streetRoadNumber: LiveData<String>
        get() = firstRoadNumber

    val isStreetRoadNumberAvailable: LiveData<Boolean>
        get() = hasRoadNumbers

    val currentAddressText: LiveData<String>
        get() = addressLine

    val currentCountryText: LiveData<String>
        get() = countryLabel

    val isMetricsVisible: LiveData<Boolean>
        get() = metricsVisible

    val isSpeedLimitAvailable: LiveData<Boolean>
        get() = hasMetrics

    val speedValue: LiveData<String>
        get() = metricsText

    val loadingViewVisibility: LiveData<Boolean>
        get() = titleVisible

    /**
     * Holds the three values of one combined emission.
     */
    private inner class LocationState internal constructor(val currentLocation: CurrentLocation, val viewMode: ViewMode,
                                                           val metrics: Metrics)

    companion object {
        /**
         * Shared by all instances; a location whose address text matches this code gets no country
         * label.
         */
        private var countryCode = "PL"
        private val placeholderValues = unnamed.CollectionUtils.asArrayList("---", "")
    }
}
