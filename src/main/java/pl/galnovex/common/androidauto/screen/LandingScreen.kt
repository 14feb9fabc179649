/*
 * Decides what the car landing screen shows: either a map navigation template with an action
 * strip, or a place-list menu with search, favorites and recent-location rows. buildTemplate
 * chooses between them from the GPS state, the autoOpenPending flag, a state saved on pause and
 * the map controller's current state. Several built templates are kept in fields and reused. Row
 * and button clicks open the search or settings screens, or broadcast a navigation start. While
 * the menu is shown and the car app is inactive, a delayed retry through switchMenuOff drops the
 * menu once this screen is on top.
 */
package pl.galnovex.common.androidauto.screen

import android.content.Intent
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiver
import unnamed.PreferenceStore4
import unnamed.AutoMapaWrapper
import unnamed.OutlineSettingsSink
import pl.galnovex.common.androidauto.models.SearchViewModel
import unnamed.IdleMapState
import unnamed.Logger4
import unnamed.MapContainer
import unnamed.ScreenStackManager
import unnamed.SearchRepository

class LandingScreen(
    carContext: CarContext,
    private val searchRepository: SearchRepository,
    private val sharedPreferences: PreferenceStore4,
    private val amSettings: OutlineSettingsSink,
    private val appBase: AppBase,
    private val autoMapa: AutoMapaWrapper
) : ScreenBase(carContext) {

    /**
     * True means buildTemplate should prefer the menu over the map. It starts true, openMainMenu
     * sets it again, and showMap and switchMenuOff clear it.
     */
    private var autoOpenPending: Boolean = true
    /**
     * Records which branch of buildTemplate ran last. onPause copies it into pendingScreenState,
     * and a saved Tracking value forces the navigation branch on the next build.
     */
    private var screenState: ScreenState = ScreenState.None
    private var pendingScreenState: ScreenState = ScreenState.None

    /**
     * Built once by buildNavigationTemplateCached and then returned as is for later tracking
     * builds.
     */
    private var navigationTemplate: Template? = null
    /**
     * Holds the place-list template built while both GPS checks are true; cachedPlaceListTemplate
     * holds the variant with the navigate button, built while either check is false.
     */
    private var placeListTemplate: Template? = null
    private var cachedPlaceListTemplate: Template? = null
    /**
     * lastTemplate is whatever buildTemplate returned last. onPause copies it here, and the next
     * buildTemplate returns that exact object once, then clears this field.
     */
    private var pendingTemplate: Template? = null
    private var lastTemplate: Template? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            ScreenBase.logger?.debug("LandingScreen: onResume")
            super.onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            ScreenBase.logger?.debug("LandingScreen: onPause")
            // Remember the current state so the next template request restores it
            pendingScreenState = screenState
            pendingTemplate = lastTemplate
            super.onPause(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }
    }

    init {
        // The observer is registered at construction so it receives the first pause. The marker
        // lets switchMenuOff recognise this screen when it is on top of the stack.
        lifecycle.addObserver(lifecycleObserver)
        marker = TAG
    }

    private fun openSearch() {
        AutoMapaCarAppService.showSearchScreen(carContext, searchRepository)
    }

    private fun openFavorites() {
        AutoMapaCarAppService.showSearchScreen(
            carContext,
            searchRepository,
            initialSearchMode = SearchViewModel.SearchMode.Favorites,
            displayRecentTab = true
        )
    }

    private fun openHistory() {
        AutoMapaCarAppService.showSearchScreen(
            carContext,
            searchRepository,
            initialSearchMode = SearchViewModel.SearchMode.RecentLocations,
            displayRecentTab = true
        )
    }

    /**
     * With the car app active, navigation is started by broadcast; otherwise tracking and GPS are
     * enabled directly in the application.
     */
    private fun onGpsButtonClicked() {
        if (isAndroidAutoActive()) {
            carContext.sendBroadcast(
                Intent(CarAppSessionBroadcastReceiver.ACTION_NAVIGATION_START)
            )
        } else {
            GpsStateAwareApplication.enableTrackingAndGps()
        }
    }

    private fun bringNavigationBack() {
        carContext.sendBroadcast(
            Intent(CarAppSessionBroadcastReceiver.ACTION_NAVIGATION_START)
        )
    }

    /**
     * Resetting returnFromMap lets the menu branch of buildTemplate choose the place list instead
     * of the map.
     */
    private fun openMainMenu() {
        returnFromMap = false
        autoOpenPending = true
        invalidate()
    }

    private fun buildSearchAction(): Action {
        return Action.Builder()
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.aa_search_box1)).build())
            .setOnClickListener { openSearch() }
            .build()
    }

    private fun buildSettingsAction(): Action {
        return Action.Builder()
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.aa_settings_box1)).build())
            .setOnClickListener { openSettingsIfNeeded() }
            .build()
    }

    /**
     * The reverse of openMainMenu: the pending menu is dropped, so the next template shows the map.
     */
    fun showMap() {
        autoOpenPending = false
        invalidate()
    }

    /**
     * Requests a rebuild. Exceptions are reported to Crashlytics and logged instead of reaching
     * the caller.
     */
    fun updateGpsState(z: Boolean) {
        try {
            invalidate()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            logger?.error(e, "AA: updateGpsState")
        }
    }

    /**
     * Example: GPS tracking on, device GPS on, autoOpenPending false → Tracking and the cached
     * navigation template. With autoOpenPending true and an idle map → the place list. With a map
     * state other than IdleMapState, returnFromMap becomes true → the uncached navigation
     * template, which adds the GPS button when GPS is off.
     */
    override fun buildTemplate(): Template {
        // A template saved on pause is returned unchanged, so every state check below is skipped
        // for this one build.
        pendingTemplate?.let {
            lastTemplate = it
            pendingTemplate = null
            return it
        }
        val isGpsOn = GpsStateAwareApplication.getAutoMapa().gpsState.isGpsEnabled
        val isGpsEnabled = GpsStateAwareApplication.isGpsDeviceTurnedOn()
        // Tracking is chosen either by the GPS checks or by a Tracking state saved on pause, even
        // if GPS has since been turned off.
        val template = if ((isGpsOn && isGpsEnabled && !autoOpenPending) || pendingScreenState == ScreenState.Tracking) {
            screenState = ScreenState.Tracking
            // Clearing the saved state makes the restore apply to one build only.
            pendingScreenState = ScreenState.None
            returnFromMap = false
            buildNavigationTemplateCached()
        } else {
            screenState = ScreenState.Menu
            val mapController = MapContainer.getInstance().getMapController()
            if (mapController != null) {
                // The check compares the exact class, so any other state class, even one derived
                // from IdleMapState, counts as a moving map. returnFromMap lives in the companion
                // and stays true until openMainMenu or the tracking branch resets it.
                val e = mapController.getState().javaClass
                if (e != IdleMapState::class.java) {
                    returnFromMap = true
                }
                logger?.debug("MRTN122: $e isMapMoving=$returnFromMap")
            }
            if (autoOpenPending && !returnFromMap)
                buildPlaceListTemplate()
            else
                buildNavigationTemplate()
        }
        lastTemplate = template
        return template
    }

    /**
     * Rebuilt on every call because the GPS button depends on the GPS state at that moment.
     */
    private fun buildNavigationTemplate(): Template {
        val template = NavigationTemplate.Builder().apply {
            setBackgroundColor(CarColor.PRIMARY)
            setActionStrip(
                ActionStrip.Builder()
                    .addAction(buildSearchAction())
                    .addAction(buildSettingsAction())
                    .addAction(
                        Action.Builder()
                            .setTitle(carContext.getString(R.string.s_m_main))
                            .setOnClickListener { openMainMenu() }
                            .build()
                    )
                    .apply {
                        val gpsOn = GpsStateAwareApplication.getAutoMapa().gpsState.isGpsEnabled
                        // The navigate button appears when either the device GPS or the app's GPS
                        // tracking is off.
                        if (!GpsStateAwareApplication.isGpsDeviceTurnedOn() || !gpsOn) {
                            addAction(
                                Action.Builder()
                                    .setIcon(
                                        CarIcon.Builder(
                                            IconCompat.createWithResource(
                                                carContext,
                                                R.drawable.aa_navigate_box1
                                            )
                                        ).build()
                                    )
                                    .setOnClickListener { onGpsButtonClicked() }
                                    .build()
                            )
                        }
                    }
                    .build(),
            )
            addMapActionStripFunctionality(this, false)
        }
        return template.build()
    }

    /**
     * Unlike buildNavigationTemplate, this variant never adds the GPS button, and once built it is
     * reused for every later call.
     */
    private fun buildNavigationTemplateCached(): Template {
        logger?.debug("LandingScreen - using - NavigationTemplate")
        return navigationTemplate ?: NavigationTemplate.Builder().apply {
            setBackgroundColor(CarColor.PRIMARY)
            setActionStrip(
                ActionStrip.Builder()
                    .addAction(buildSearchAction())
                    .addAction(buildSettingsAction())
                    .addAction(
                        Action.Builder()
                            .setTitle(carContext.getString(R.string.s_m_main))
                            .setOnClickListener { openMainMenu() }
                            .build()
                    )
                    .build()
            )
            addMapActionStripFunctionality(this, false)
        }.build().also { navigationTemplate = it }
    }

    /**
     * If this screen is on top, the menu is dropped and the screen rebuilt. Otherwise, while the
     * car app is inactive, the method reschedules itself every getRetryDelayMillis. The loop ends
     * once the screen is on top or the car app is active. Exceptions are only logged.
     */
    private fun switchMenuOff() {
        try {
            val currentScreen = screenManager.top?.marker
            if (currentScreen == TAG) {
                autoOpenPending = false
                invalidate()
            } else {
                if (!isAndroidAutoActive()) {
                    GpsStateAwareApplication.mainloopHandler.postDelayed({ switchMenuOff() }, getRetryDelayMillis())
                }
            }
        } catch (e: Exception) {
            logger?.error(e, "switchMenuOff")
        }
    }

    /**
     * Each call made while the car app is inactive posts its own delayed switchMenuOff.
     */
    private fun buildPlaceListTemplate(): Template {
        if (!isAndroidAutoActive()) {
            GpsStateAwareApplication.mainloopHandler.postDelayed({ switchMenuOff() }, getRetryDelayMillis())
        }
        logger?.debug("LandingScreen - using - PlaceListNavigationTemplate")
        val isGpsOn = GpsStateAwareApplication.getAutoMapa().gpsState.isGpsEnabled
        val isGpsEnabled = GpsStateAwareApplication.isGpsDeviceTurnedOn()
        // The two caches are keyed by GPS state: both checks true uses placeListTemplate, anything
        // else uses cachedPlaceListTemplate. Whatever was current at first build is kept,
        // including whether the start-navigation row was added.
        placeListTemplate?.let {
            if (isGpsEnabled && isGpsOn)
                return it
        }
        cachedPlaceListTemplate?.let {
            if (!isGpsEnabled || !isGpsOn)
                return it
        }
        return PlaceListNavigationTemplate.Builder().run {
            setActionStrip(
                ActionStrip.Builder()
                    .addAction(buildSearchAction())
                    .addAction(buildSettingsAction())
                    .apply {
                        if (!isGpsEnabled || !isGpsOn) {
                            addAction(
                                Action.Builder()
                                    .setIcon(
                                        CarIcon.Builder(
                                            IconCompat.createWithResource(
                                                carContext,
                                                R.drawable.aa_navigate_box1
                                            )
                                        ).build()
                                    )
                                    .setOnClickListener { onGpsButtonClicked() }
                                    .build()
                            )
                        }
                    }
                    .build(),
            )
            setHeaderAction(Action.APP_ICON)
            setTitle(carContext.resources.getString(R.string.a_application_caption))
            setItemList(
                ItemList.Builder()
                    .apply {
                        // The row that brings navigation back is added only while the car app is
                        // active at build time.
                        if (isAndroidAutoActive()) {
                            addItem(
                                Row.Builder()
                                    .setBrowsable(true)
                                    .setTitle(carContext.resources.getString(R.string.route_selection_start_navigation))
                                    .setOnClickListener { bringNavigationBack() }
                                    .build()
                            )
                        }
                    }
                    .addItem(
                        Row.Builder()
                            .setBrowsable(true)
                            .setTitle(carContext.resources.getString(R.string.search_title))
                            .setOnClickListener { openSearch() }
                            .build()
                    )
                    .addItem(
                        Row.Builder()
                            .setBrowsable(true)
                            .setTitle(carContext.resources.getString(R.string.s_m_favorites))
                            .setOnClickListener { openFavorites() }
                            .build()
                    )
                    .addItem(
                        Row.Builder()
                            .setBrowsable(true)
                            .setTitle(carContext.resources.getString(R.string.s_m_recent_locations))
                            .setOnClickListener { openHistory() }
                            .build()
                    )
                    .build(),
            )
            addMapActionStripFunctionality(this, false)
            // This return leaves buildPlaceListTemplate directly. Otherwise the run block's last
            // expression, the GPS-off build, becomes the result.
            if (isGpsEnabled && isGpsOn) {
                return build().also { placeListTemplate = it }
            }
            build().also { cachedPlaceListTemplate = it }
        }
    }

    fun onGpsStateChanged(z: Boolean) {
    }

    /**
     * Behaves the same as updateGpsState: it invalidates and reports any exception instead of
     * throwing it.
     */
    fun updateGpsStateSafely(z: Boolean) {
        try {
            invalidate()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            logger?.error(e, "AA: updateGpsState")
        }
    }

    companion object {
        /**
         * Kept in the companion, so its value is shared by every LandingScreen instance.
         */
        private var returnFromMap = false

        /**
         * Used both as this screen's marker and as its screen name.
         */
        val TAG: String = "LandingScreen"

        private val logger: Logger4? = null

        fun create(
            carContext: CarContext,
            searchRepository: SearchRepository,
            sharedPreferences: PreferenceStore4,
            amSettings: OutlineSettingsSink,
            appBase: AppBase,
            autoMapa: AutoMapaWrapper
        ) = LandingScreen(carContext, searchRepository, sharedPreferences, amSettings, appBase, autoMapa)
    }

    /**
     * Pushes settings only when the top screen is not already a settings screen, so repeated taps
     * do not stack copies.
     */
    private fun openSettingsIfNeeded() {
        ScreenStackManager.INSTANCE.apply {
            if (getTop()?.marker != SettingsScreen.TAG) {
                push(AppBase.getAppComponent().settingsScreen())
            }
        }
    }

    override fun getScreenName(): String = TAG

    /**
     * 30 000 ms, which is 30 seconds between switchMenuOff retries.
     */
    private fun getRetryDelayMillis(): Long = 30_000

    enum class ScreenState {
        None,
        Tracking,
        Menu
    }

    private fun isAndroidAutoActive(): Boolean = AutoMapaCarAppService.isCarAppActive()
}
