/*
 * Routes the app's navigation requests to concrete screens: native activities, Flutter routes and
 * dialogs, dialog fragments and broadcast-driven dialogs, nearly all started from the activity
 * that MainConfig supplies. Flutter routes share one path. The route name and argument map go over
 * flutterAppNavigatorChannel, then an AMFlutterFragmentActivity or
 * AMFlutterOnlyOneFragmentActivity intent is started directly or queued in ActivityQueueManager,
 * and nothing happens while ConnectionCheckingSingleton reports isConnectionEmpty. Native screens
 * mostly go through launchActivity or startActivityWithTransition, which hide the analytics screen
 * before starting and notify GpsFixController afterwards. Work that must reach the native side
 * first is submitted to NativeTaskExecutor, and search parameters reach SearchActivity through
 * applicationNavigationRepository rather than through intent extras.
 */
package pl.galnovex.common.activity.navigator

import androidx.fragment.app.DialogFragment
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.activity.navigator.ApplicationNavigatorImpl.ActivityTransitionOverride.FROM_LEFT
import pl.galnovex.common.activity.navigator.ApplicationNavigatorImpl.ActivityTransitionOverride.FROM_RIGHT
import pl.galnovex.common.activity.navigator.ApplicationNavigatorImpl.ActivityTransitionOverride.NONE
import pl.galnovex.common.activity.navigator.params.OfflineSearchTab
import pl.galnovex.common.activity.navigator.repository.SearchActivityParams
import pl.galnovex.common.activity.navigator.repository.SearchActivityParams.InitialView
import pl.galnovex.common.activity.navigator.repository.SearchActivityParams.InvocationSource
import pl.galnovex.common.activity.navigator.task.ShowPointOptionsBarMenuTask
import pl.galnovex.common.address.activity.AddressListSelectionActivity
import pl.galnovex.common.blockade.BlockadeConst
import pl.galnovex.common.blockade.BlockadeDialog
import pl.galnovex.common.blockade.BlockadeListActivity
import unnamed.ActivityRouter
import pl.galnovex.common.brand.BrandResources
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity
import pl.galnovex.common.configuration.WelcomePlayActivity
import pl.galnovex.common.configuration.welcome.WelcomeActivity
import pl.galnovex.common.detour.dialog.RemoveDetourDialog
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog
import pl.galnovex.common.download.model.UpdateInfo
import pl.galnovex.common.download.ui.DownloadActivity
import pl.galnovex.common.favorites.data.AddFavouritesFrom
import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams
import pl.galnovex.common.flutter.AMFlutterFragmentActivity
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity
import pl.galnovex.common.info.WebActivity
import pl.galnovex.common.info.about.mvvm.presentation.AboutActivity
import pl.galnovex.common.jni.AmAddressSearch
import pl.galnovex.common.jni.NavigationInfo
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.map.task.NativeTaskExecutor
import pl.galnovex.common.map.ui.MapActivity
import pl.galnovex.common.mapcloud.LoginActivity
import pl.galnovex.common.map.ui.activity.MapFeedbackActivity
import pl.galnovex.common.map.ui.dialog.ContextMenuNotesDialog
import pl.galnovex.common.map.ui.dialog.TrackingFavoritesMenuDialog
import pl.galnovex.common.map.ui.dialog.removevia.presentation.RemoveViaDialog
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory
import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model.AddEditFavoriteDialogParams
import pl.galnovex.common.online.offlinemaps.ui.DownloadMapsActivity
import pl.galnovex.common.options.OptionsListActivity
import pl.galnovex.common.options.OptionsListLegacyActivity
import pl.galnovex.common.poi.PoiConfigMainActivity
import pl.galnovex.common.route.routeselection.RouteSelectionListActivity
import pl.galnovex.common.route.routesummary.RouteSummaryListActivityDialog
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements
import pl.galnovex.common.searchwindow.view.SearchActivity
import pl.galnovex.common.settings.SettingsActivity
import pl.galnovex.common.settings.buyupdate.BuyUpdateActivity
import pl.galnovex.common.settings.buyupdate.operatorLicenseManagment.OperatorLicenseManagementActivity
import pl.galnovex.common.traces.TracesListActivity
import pl.galnovex.common.util.ConnectionCheckingSingleton
import unnamed.ActivityLauncher
import unnamed.AddEditFavoriteDialogFragment
import unnamed.MainConfig
import unnamed.AppSoundOffDialog
import pl.galnovex.common.util.LicenseStatus
import unnamed.BlockadeDialogParams
import unnamed.BlockadeParametersDialogParams
import unnamed.BroadcastActions
import unnamed.ClickReporter
import unnamed.CountryUpgradeEntity
import unnamed.DialogLauncher
import unnamed.FavoriteDescription
import unnamed.GpsFixController
import unnamed.StartActivityCommand
import unnamed.Logger4
import unnamed.FlutterNavigator
import unnamed.DialogEntity
import unnamed.MapActions
import unnamed.MapDownloadManager
import unnamed.MapFeedbackLauncher
import unnamed.OfflineSearchParams
import unnamed.RouteInvocation
import unnamed.RoutePointItem
import unnamed.PermissionManager
import unnamed.PlayLicenseManager
import unnamed.AbstractNativeTask
import unnamed.NightlyUpdateErrorDialogFragment
import unnamed.NightlyUpdateSuccessDialog
import unnamed.ActivityQueueManager
import unnamed.PointOptionsBarMenuFragment
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams
import unnamed.SearchNavigator
import unnamed.SearchRequest
import unnamed.ServerInfo
import unnamed.ServiceAvailability
import unnamed.SpeedCamsInfoTask
import unnamed.StartActivityTask
import unnamed.SystemSoundOffDialog

/**
 * Class to navigate through screens from code
 */
class ApplicationNavigatorImpl(mainConfig: MainConfig) : SearchNavigator, MapActions {

    /**
     * Source of every collaborator used here. config.activity is read on each call as the context
     * for intents, fragment managers and transitions, so whatever activity it returns at that
     * moment is the one that starts the next screen.
     */
    private val config = mainConfig


    /**
     * When config.activity is a LifecycleOwner, the commit is deferred with launchWhenResumed, so
     * a call made while the activity is paused waits until it is resumed again. lifecycleScope
     * cancels the pending commit if the activity is destroyed first. If the activity is not a
     * LifecycleOwner, the dialog is committed at once.
     */
    private fun showDialogFragment(dialog: DialogFragment, tag: String) {
        (config.activity as? LifecycleOwner)?.let {
            it.lifecycleScope.launchWhenResumed {
                commitDialogFragment(dialog, tag)
            }
        } ?: commitDialogFragment(dialog, tag)
    }

    /**
     * Dismissal counterpart of showDialogFragment, with the same resume deferral. The tag must
     * match the one used when showing, as openRemoveVia and closeRemoveVia both do with
     * "remove_via_dialog".
     */
    private fun hideDialogFragment(tag: String) {
        (config.activity as? LifecycleOwner)?.let {
            it.lifecycleScope.launchWhenResumed {
                dismissDialogFragmentByTag(tag)
            }
        } ?: dismissDialogFragmentByTag(tag)
    }

    /**
     * Shows a Flutter route as a dialog inside AMFlutterFragmentActivity. The route and arguments
     * are sent with navigateToDialog before the host intent is built and started. A non-null
     * requestCode starts the host for a result delivered to config.activity, which
     * openDeliveryRoutePoint relies on. With no connection, the method returns before the channel
     * is touched.
     */
    private fun openFlutterFragment(
        tag: String,
        arguments: Map<String, Any>? = null,
        requestCode: Int? = null
    ) {
        if (ConnectionCheckingSingleton.getInstance().isConnectionEmpty) {
            return
        }

        config.flutterAppNavigatorChannel.navigateToDialog(tag, arguments)

        val intent = AMFlutterFragmentActivity.companion.createIntent(config.activity, tag)

        config.analyticsWrapper.hideScreen()
        if (requestCode != null) {
            config.activity.startActivityForResult(intent, requestCode)
        } else {
            config.activity.startActivity(intent)
        }
    }

    /**
     * Full-screen counterpart of openFlutterFragment: it uses navigateToScreen and
     * AMFlutterOnlyOneFragmentActivity. The argument map goes only to the channel and never to the
     * intent factory. No result is requested.
     */
    private fun openSingleFlutterFragment(
        tag: String,
        arguments: Map<String, Any>? = null
    ) {
        if (ConnectionCheckingSingleton.getInstance().isConnectionEmpty) {
            return
        }

        config.flutterAppNavigatorChannel.navigateToScreen(tag, arguments)

        val intent = AMFlutterOnlyOneFragmentActivity.Companion.createFlutterIntent(config.activity, tag, null, false)

        config.analyticsWrapper.hideScreen()
        config.activity.startActivity(intent)
    }

    /**
     * Host intent for openScreen. EXTRA_ALLOW_FOR_RESTART=false is added only when the flag is
     * false. For example, openInstall passes false, so its intent carries the extra. openLicenses
     * keeps the default true, so its intent has no such key at all and the host's own default
     * applies.
     */
    private fun createFlutterIntent(tag: String, isHandlingBackButtonInFlutter: Boolean): Intent {
        val intent = AMFlutterFragmentActivity.companion.createIntent(config.activity, tag)
        if (isHandlingBackButtonInFlutter.not()) {
            intent.putExtra("EXTRA_ALLOW_FOR_RESTART", false)
        }
        return intent
    }

    /**
     * Shared by the favorites and places entry points. The invocation source is always MAP_WINDOW
     * and the route-point elements are null. When AppBase.mapLoadedAtomic is false, the call does
     * nothing and gives no feedback. The intent itself carries no extras; the parameters travel
     * only through applicationNavigationRepository.consume, which runs before the task is
     * submitted.
     */
    private fun openSearch(
        source: InitialView,
        placeName: String? = null,
        location: String? = null,
        fromDeepLink: Boolean = false,
        allowLaunchMode: Boolean = false,
        fromVoiceCommand: Boolean = false
    ) {
        if (AppBase.mapLoadedAtomic.get()) {
            val i = Intent(config.activity, SearchActivity::class.java)

            val params = SearchActivityParams(
                InvocationSource.MAP_WINDOW,
                source,
                null,
                placeName,
                location,
                fromDeepLink,
                allowLaunchMode,
                fromVoiceCommand
            )
            config.applicationNavigationRepository.consume(params)
            startSearchTask(i)
        }
    }

    /**
     * Builds the same parameters as openSearch(InitialView.PLACES) with every optional value left
     * at its default, under the same map-loaded guard.
     */
    override fun openSearchFromMap() {
        if (AppBase.mapLoadedAtomic.get()) {
            val i = Intent(config.activity, SearchActivity::class.java)
            val params = SearchActivityParams(InvocationSource.MAP_WINDOW, InitialView.PLACES, null, null, null, false, false, false)
            config.applicationNavigationRepository.consume(params)
            startSearchTask(i)
        }
    }

    override fun openFavoritesSearch(location: String?) =
        openSearch(source = InitialView.FAVORITES, location = location)

    override fun openPlaces(
        placeName: String?,
        location: String?,
        fromDeepLink: Boolean,
        allowLaunchMode: Boolean,
        fromVoiceCommand: Boolean
    ) =
        openSearch(InitialView.PLACES, placeName = placeName, location = location, fromDeepLink = fromDeepLink, allowLaunchMode = allowLaunchMode, fromVoiceCommand = fromVoiceCommand)


    /**
     * Route-window variant: the elements of the route point being edited are the third parameter,
     * which the map-window searches leave null.
     */
    override fun openRoutePointSearch(elements: RoutePointItemElements) {
        if (AppBase.mapLoadedAtomic.get()) {
            val i = Intent(config.activity, SearchActivity::class.java)
            val params = SearchActivityParams(
                InvocationSource.ROUTE_WINDOW,
                InitialView.PLACES,
                elements,
                null, null, false, false, false
            )
            config.applicationNavigationRepository.consume(params)
            startSearchTask(i)
        }
    }

    /**
     * The search activity is started by a StartActivityTask that NativeTaskExecutor runs, not by
     * this call directly. hideScreen, by contrast, runs immediately.
     */
    private fun startSearchTask(i: Intent) {
        config.analyticsWrapper.hideScreen()
        NativeTaskExecutor.getInstance().submit(StartActivityTask(config.activity, i))
    }

    /**
     * When opened from the main menu, the current activity is finished before the settings screen
     * is launched. The policy picks either SettingsActivity or whatever class ActivityRouter
     * returns for AppMapSettingsActivity.
     */
    override fun openSettings(openingFromMainMenu: Boolean) {
        if (openingFromMainMenu) {
            config.activity.finish()
        }
        when (config.policy().supportsRedesignedSettings()) {
            true -> launchActivity(SettingsActivity::class.java)
            false -> {
                val className = ActivityRouter.classOf(ActivityRouter.Target.AppMapSettingsActivity)
                launchActivity(className)
            }
        }
    }

    override fun openAppSettings() =
        openSettings(false)

    override fun openPoiConfig() {
        DialogLauncher.INSTANCE.trackPoiConfigMain()
        launchActivity(AboutActivity::class.java)
    }

    /**
     * Goes through ActivityLauncher instead of launchActivity, so this launch makes no hideScreen
     * call and no GpsFixController notification.
     */
    override fun openPoiConfigMain() {
        DialogLauncher.INSTANCE.trackPoiConfigMain()
        ActivityLauncher.launch(config.activity, PoiConfigMainActivity::class.java, false)
    }

    override fun openVisibleLayers() =
        openScreen("visibleLayers")

    override fun openRecommend() =
        openScreen("recommend")

    /**
     * Install and EULA pass false, so their host intents carry EXTRA_ALLOW_FOR_RESTART=false. The
     * other openScreen routes here (visibleLayers, recommend, licenses) use the default and carry
     * no such extra.
     */
    override fun openInstall() = openScreen("install", disableScreenRestartOnBackButtonInFlutter = false)

    override fun openEula() =
        openScreen("eula", disableScreenRestartOnBackButtonInFlutter = false)

    override fun openLicenses() =
        openScreen("licenses")

    /**
     * The traces list is tracked through DialogLauncher before the activity is launched.
     */
    override fun openTraces() {
        DialogLauncher.INSTANCE.trackTracesList()
        launchActivity(TracesListActivity::class.java)
    }

    /**
     * Autoradar is the only route here opened through openSingleFlutterFragment.
     */
    override fun openAutoradar() {
        openSingleFlutterFragment("autoradar")
    }

    @Suppress("SpellCheckingInspection")
    override fun openBillingWrongTime() {
        openFlutterFragment("billingWrongTime")
    }

    override fun openGpsNeededDialog() {
        openFlutterFragment("restartAfterMapUpdate")
    }

    /**
     * The dialog class is not instantiated here; only its fully qualified name travels in a
     * SHOW_DIALOG broadcast.
     */
    override fun openSoundOffDialog() {
        sendBroadcastForDialog(AppSoundOffDialog::class.java.name)
    }

    /**
     * Adds a favourite with zero coordinates, empty texts, ADD_FROM_COORDS and id 0. The
     * parameters are handed to consumeFavoriteParams before the fragment is created, and the
     * fragment is built without arguments. The dialog is shown at once, without resume deferral.
     * Any activity that is not an AppCompatActivity makes this throw
     * UnsupportedOperationException.
     */
    override fun openGpsFavoriteAdd() {
        if (config.activity is AppCompatActivity) {
            val favoriteDescription = FavoriteDescription(
                latitude = .0,
                longitude = .0,
                name = "",
                description = "",
                from = AddFavouritesFrom.ADD_FROM_COORDS,
                highlighted = true
            )
            val dialogParams = AddEditFavoriteDialogParams(
                AddEditFavoriteDialogParams.Mode.ADD,
                favoriteDescription,
                favoriteDescription.from,
                0
            )
            config.analyticsManager().consumeFavoriteParams(dialogParams)
            val supportFragmentManager = (config.activity as AppCompatActivity).supportFragmentManager
            AddEditFavoriteDialogFragment().show(supportFragmentManager, "fragment_add_edit_favorite")
        } else {
            throw UnsupportedOperationException(
                "Operation can be performed only from AppCompatActivity"
            )
        }
    }

    override fun openGpsFavoriteEdit(descr: FavoriteDescription) {
        if (config.activity is AppCompatActivity) {
            val dialogParams = AddEditFavoriteDialogParams(
                AddEditFavoriteDialogParams.Mode.ADD,
                descr,
                descr.from,
                0
            )
            config.analyticsManager().consumeFavoriteParams(dialogParams)
            val supportFragmentManager = (config.activity as AppCompatActivity).supportFragmentManager
            AddEditFavoriteDialogFragment().show(supportFragmentManager, "fragment_add_edit_favorite")
        } else {
            throw UnsupportedOperationException(
                "Operation can be performed only from AppCompatActivity"
            )
        }
    }

    /**
     * EDIT mode carries the caller's favourite id, where the ADD flows pass 0. It uses the same
     * fragment tag and the same AppCompatActivity precondition as the add flows.
     */
    override fun openFavoriteEditor(id: Int, descr: FavoriteDescription) {
        if (config.activity is AppCompatActivity) {
            val dialogParams = AddEditFavoriteDialogParams(
                AddEditFavoriteDialogParams.Mode.EDIT,
                descr,
                descr.from,
                id
            )
            config.analyticsManager().consumeFavoriteParams(dialogParams)
            val supportFragmentManager = (config.activity as AppCompatActivity).supportFragmentManager
            AddEditFavoriteDialogFragment().show(supportFragmentManager, "fragment_add_edit_favorite")
        } else {
            throw UnsupportedOperationException(
                "Operation can be performed only from AppCompatActivity"
            )
        }
    }

    /**
     * The click is reported first. TrackingFavoritesMenuDialog is then started as an activity,
     * with both infos serialized into the extras and the strategy passed as the enum constant's
     * name.
     */
    override fun openTrackingMenu(
        segmentInfo: SegmentRoadPointInfo,
        navigationInfo: NavigationInfo
    ) {
        ClickReporter.reportTrackingMenu()
        val i = Bundle()
        i.putSerializable("SEGMENT_INFO", segmentInfo)
        i.putSerializable("NAVIGATION_INFO", navigationInfo)
        i.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.MAP_TRACKING_AT_GPS_PT.name)
        launchActivity(TrackingFavoritesMenuDialog::class.java, extra = i)
    }

    /**
     * showContextMenuNotesDialog runs before the connectivity check, so it runs even when only the
     * offline toast appears. When a connection exists, the start is enqueued as a
     * StartActivityCommand in ActivityQueueManager rather than started immediately.
     */
    override fun openContextMenuNotes(
        segmentInfo: SegmentRoadPointInfo,
        navigationInfo: NavigationInfo
    ) {
        DialogLauncher.INSTANCE.showContextMenuNotesDialog()
        val connection = ConnectionCheckingSingleton.getInstance()
        if (connection.isConnectionEmpty) {
            Toast.makeText(
                config.activity,
                R.string.s_am_no_internet_connection,
                Toast.LENGTH_LONG
            ).show()
        } else {
            val i = Intent(config.activity, ContextMenuNotesDialog::class.java)
            i.putExtra("SEGMENT_INFO", segmentInfo)
            i.putExtra("NAVIGATION_INFO", navigationInfo)
            val intentRunnable = StartActivityCommand(config.activity, i)
            ActivityQueueManager.getInstance().enqueue(intentRunnable)
        }
    }

    /**
     * The via index goes into the dialog through its newInstance factory. The tag here must stay
     * identical to the one closeRemoveVia dismisses.
     */
    override fun openRemoveVia(indexOfVia: Int) {
        showDialogFragment(
            RemoveViaDialog.newInstance(indexOfVia),
            "remove_via_dialog"
        )
    }

    override fun closeRemoveVia() {
        hideDialogFragment("remove_via_dialog")
    }

    override fun openDeliveriesRoutePrompt() {
        openFlutterFragment("deliveriesRoutePrompt")
    }

    /**
     * The message reaches Flutter under the "message" key. Like every showConditionalDialog call,
     * it is dropped while there is no connection.
     */
    override fun openSpeedCamsOnOff(message: String) {
        showConditionalDialog("speedCamsOnOff", mapOf("message" to message))
    }

    /**
     * fullScreen picks the request code. true passes 16288, so the host starts for a result; false
     * passes null and the host starts with plain startActivity. For example,
     * openDeliveryRoutePoint(url, 2, false) sends {"url": url, "idx": 2} and expects no result.
     */
    override fun openDeliveryRoutePoint(url: String, idx: Int, fullScreen: Boolean) {
        val deliveryNoteId = if (fullScreen) 16288 else null
        openFlutterFragment(
            "deliveryRoutePointInfo",
            mapOf("url" to url, "idx" to idx),
            deliveryNoteId
        )
    }

    /**
     * The routeChanged argument doubles as the request code; null starts the deliveries screen
     * without a result.
     */
    override fun openDeliveries(routeChanged: Int?) =
        openScreen("deliveries", requestCode = routeChanged)

    override fun openUserData(startIntent: Intent) =
        openScreen("user_data", disableScreenRestartOnBackButtonInFlutter = false)

    /**
     * The GPS tab is the Flutter route "offlineSearch", fed by params.arguments() and pulled in
     * from the right. Any other tab starts the request's own intent, pulled in from the left, and
     * that path skips the connectivity check openScreen applies.
     */
    override fun openOfflineSearch(params: SearchRequest) {
        if (params.tab() == OfflineSearchTab.GPS) {
            openScreen("offlineSearch", params.arguments(), originAnimation = FROM_RIGHT)
        } else {
            val intent = params.createIntent(config.activity)
            startActivityWithTransition(intent, originAnimation = FROM_LEFT)
        }
    }

    /**
     * The same BuyUpdateActivity as openBuyUpdate, distinguished only by EXTRA_DELIVERY_NOTES=true
     * and by making no click report.
     */
    override fun openDeliveryNotes() {
        val bundle = Bundle()
        bundle.putBoolean(BuyUpdateActivity.EXTRA_DELIVERY_NOTES, true)
        launchActivity(BuyUpdateActivity::class.java, extra = bundle)
    }

    override fun openBuyUpdate() {
        ClickReporter.reportBuyUpdate()
        launchActivity(BuyUpdateActivity::class.java)
    }

    /**
     * Opens operator license management with its refresh extra set to true.
     */
    override fun openOperatorLicenseManagement() {
        val bundle = Bundle()
        bundle.putBoolean(
            OperatorLicenseManagementActivity.refreshExtraKey,
            true
        )
        launchActivity(OperatorLicenseManagementActivity::class.java, extra = bundle)
    }

    /**
     * The privacy policy opens in WebActivity, selected by the CONTENT_TYPE extra, and starts with
     * no transition override.
     */
    override fun openPrivacyPolicy() {
        ClickReporter.reportPrivacyPolicy()
        val i = Intent(config.activity, WebActivity::class.java)
        i.putExtra("CONTENT_TYPE", "CONTENT_PRIVACY_POLICY")
        startActivityWithTransition(i)
    }

    /**
     * Both values are sent under the keys shown; the month count goes under "monthsAfterMapDate".
     */
    override fun openOutdatedMap(monthsAfterMapUpdate: Int, mapUpdateAvailable: Boolean) =
        showConditionalDialog(
            "outdatedMap", mapOf(
                "monthsAfterMapDate" to monthsAfterMapUpdate,
                "mapUpdateAvailable" to mapUpdateAvailable
            )
        )

    override fun openDownloadMaps() {
        launchActivity(DownloadActivity::class.java)
    }

    override fun openOfflineMaps(mapsStatusRepository: MapDownloadManager) {
        launchActivity(DownloadMapsActivity::class.java)
    }

    override fun openDownloadVoices() {
        showConditionalDialog("downloadVoices")
    }

    /**
     * The CheckInternetConnectionDialog activity receives DownloadActivity's class name under
     * EXTRA_ACTIVITY_TO_RUN. The update list is attached only when it is non-empty, so an empty
     * list leaves no UPDATE_INFO_ARRAY_TO_DOWNLOAD key at all. NO_HISTORY|CLEAR_TOP are set, and
     * the current activity is finished before the new one is started.
     */
    override fun openDownloadUpdates(bunchOfUpdateInfo: ArrayList<UpdateInfo>) {
        val bundle = Bundle()
        bundle.putString("EXTRA_ACTIVITY_TO_RUN", DownloadActivity::class.java.name)

        if (bunchOfUpdateInfo.isNotEmpty()) {
            bundle.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD", bunchOfUpdateInfo)
        }

        val i = Intent(config.activity, CheckInternetConnectionDialog::class.java)
        i.putExtras(bundle)
        i.flags =
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP
        config.activity.finish()
        config.analyticsWrapper.hideScreen()
        config.activity.startActivity(i)
    }


    override fun openOptions() {
        openOptionsList()
    }

    /**
     * Null extras leave the intent bare. The transition is overridden right after
     * startActivityForResult, because overridePendingTransition only affects the transition that
     * was just requested.
     */
    override fun openHwidRequest(extra: Bundle?) {
        val intent = Intent(config.activity, HWIDRequestActivity::class.java)
        extra?.let {
            intent.putExtras(it)
        }
        config.analyticsWrapper.hideScreen()
        config.activity.startActivityForResult(intent, 4)
        overrideTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    /**
     * require throws IllegalArgumentException for any activity that is not a FragmentActivity,
     * before anything is submitted. The native task receives this navigator.
     */
    override fun openPointOptionsBarMenu() {
        require(config.activity is FragmentActivity) { "Action allowed only on FragmentActivity." }
        NativeTaskExecutor.getInstance().submit(ShowPointOptionsBarMenuTask(this))
    }

    /**
     * Shows the menu fragment immediately on the activity's supportFragmentManager, without the
     * resume deferral used by showDialogFragment.
     */
    override fun showPointOptionsBarMenu(pointOptionsBarMenuParams: PointOptionsBarMenuParams) {
        require(config.activity is FragmentActivity) { "Action allowed only on FragmentActivity." }

        PointOptionsBarMenuFragment.newInstance(pointOptionsBarMenuParams).show(
            (config.activity as FragmentActivity).supportFragmentManager,
            "fragment_point_options_bar_menu"
        )
    }


    /**
     * The error text reaches Flutter under the "message" key.
     */
    override fun showRouteCalculationError(message: String) {
        showConditionalDialog(
            "routeCalculationError", mapOf(
                "message" to message
            )
        )
    }

    override fun closeAll() =
        AppBase.startClosingApplicationProcess()

    override fun openHome() =
        config
            .homeNavigator()
            .navigateHome()


    /**
     * The policy flag chooses between the redesigned options list and the legacy one.
     */
    private fun openOptionsList() {
        when (config.policy().supportsRedesignedOptions()) {
            true -> launchActivity(OptionsListActivity::class.java)
            false -> launchActivity(OptionsListLegacyActivity::class.java)
        }
    }

    override fun openMap() {
        MapActivity.launchMap(config.activity)
    }

    override fun refreshMap() {
        MapActivity.requestAppRefresh(config.activity)
    }

    /**
     * Does nothing until the map is loaded. The route selection list always starts with
     * resetCurrentLocation=true.
     */
    override fun openRouteSelection() {
        if (AppBase.mapLoadedAtomic.get()) {
            val bundle = Bundle()
            bundle.putBoolean("resetCurrentLocation", true)
            launchActivity(RouteSelectionListActivity::class.java, extra = bundle)
        }
    }

    /**
     * The click is reported in both branches. Offline, a branded no-connection string is shown
     * through ServerInfo with false as its last argument. Online, SpeedCamsInfoTask runs on the
     * native executor.
     */
    override fun openSpeedCamsInfo() {
        ClickReporter.reportSpeedCamsInfo()
        val connection = ConnectionCheckingSingleton.getInstance()
        if (connection.isConnectionEmpty) {
            val toast = BrandResources.loadStringWithPlaceholders(
                config.activity,
                R.string.s_am_no_internet_connection
            )
            ServerInfo.getInstance().showInfo(config.activity, toast, false)
        } else {
            val task = SpeedCamsInfoTask(config.activity)
            NativeTaskExecutor.getInstance().submit(task)
        }
    }

    /**
     * The condition lambda is not evaluated here; it travels inside the StartActivityCommand. It
     * yields true when the licence config reports expiry or a Huawei renewal is due.
     */
    override fun showLicenseExpiredDialog() {
        val playNetworkVersionParams = "playNetworkVersion" to config.playNetworkWrapper.isActive
        val params = playNetworkVersionParams.let { mapOf(it) }

        val condition = {
            (config.licenseManagerWrapper.config.isExpired() || AppBase.getAppComponent().subscriptionProlongation().isHuaweiRenewalDue()).also {
                if (!it) {
                    LOG?.debug("Condition to show license expired dialog not fulfilled.")
                }
            }
        }

        showConditionalDialog("licenseExpired", params, condition)
    }

    override fun openRouteSummary() {
        launchActivity(RouteSummaryListActivityDialog::class.java)
    }

    override fun openNightlyUpdateSuccess() {
        showDialogFragment(
            NightlyUpdateSuccessDialog(),
            "nightly_update_success_dialog_fragment"
        )
    }

    /**
     * The error state is cleared immediately, even though the dialog itself may wait for the
     * activity to resume.
     */
    override fun openNightlyUpdateError() {
        AppBase.getAppComponent().nightlyDownloadStatus.clearErrorState()
        showDialogFragment(
            NightlyUpdateErrorDialogFragment(),
            "nightly_update_error_dialog_fragment"
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException when the menu params carry no blockade info.
     * FLAG_ACTIVITY_FORWARD_RESULT passes the blockade activity's result back to whoever started
     * this activity for a result. The slide transition is applied right after the start.
     */
    override fun showBlockadeDialog(blockadeParametersDialogParams: BlockadeParametersDialogParams) {
        val menuParams = blockadeParametersDialogParams.pointOptionsBarMenuParams
        val blockadeInfo = requireNotNull(menuParams.blockadeInfo) { "BlockadeInfo shouldn't be null." }
        val flags = listOf(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        val bundle = Bundle()
        bundle.putLong(BlockadeConst.BLOCKADE_START, blockadeInfo.start)
        bundle.putLong(BlockadeConst.BLOCKADE_END, blockadeInfo.end)
        bundle.putBoolean(BlockadeConst.BLOCKADE_ANTI, blockadeParametersDialogParams.isAntiBlockade)
        bundle.putSerializable("SEGMENT_INFO", menuParams.segmentInfo)
        bundle.putSerializable("NAVIGATION_INFO", menuParams.navigationInfo)
        bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.MAP_DEFAULT.toString())
        launchActivity(BlockadeDialog::class.java, flags = flags, extra = bundle)
        overrideTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    override fun stopRouteCalculation() =
        showConditionalDialog("stopRouteCalculation")

    override fun openBlockadeList() {
        DialogLauncher.INSTANCE.showBlockadeList()
        launchActivity(BlockadeListActivity::class.java)
    }

    /**
     * The order is: connectivity check, host intent, optional extras copied from the given Intent,
     * route sent with navigateToScreen, analytics hidden, then the activity start, with a result
     * only when requestCode is set. The transition override is applied last.
     */
    private fun openScreen(
        flutterRoute: String,
        map: Map<String, Any>? = null,
        originAnimation: ActivityTransitionOverride = NONE,
        disableScreenRestartOnBackButtonInFlutter: Boolean = true,
        extras: Intent? = null,
        requestCode: Int? = null
    ) {
        if (ConnectionCheckingSingleton.getInstance().isConnectionEmpty) {
            return
        }

        val intent = createFlutterIntent(flutterRoute, disableScreenRestartOnBackButtonInFlutter)
        extras?.let { intent.putExtras(it) }
        config.flutterAppNavigatorChannel.navigateToScreen(flutterRoute, map)
        config.analyticsWrapper.hideScreen()
        if (requestCode != null) {
            config.activity.startActivityForResult(intent, requestCode)
        } else {
            config.activity.startActivity(intent)
        }

        applyTransitionOverride(originAnimation, intent)
    }

    /**
     * Does nothing while the Play network wrapper is active or while navigation is in progress.
     * isMapVisible is true only when this is not a first launch, no installation is running and no
     * Huawei renewal is due. On a first launch, for example, the GPS manager is told false.
     */
    override fun releaseGpsUpdates() {
        if (config.playNetworkWrapper.isActive) {
            return
        }
        if (!config.applicationNavigationRepository.isInNavigation) {
            val isMapVisible =
                !config.startupState().isFirstLaunch() &&
                        !config.startupState().isInstalling() &&
                        !AppBase.getAppComponent().subscriptionProlongation().isHuaweiRenewalDue()

            config.gpsManager().releaseUpdates(config.activity, isMapVisible)
        }
    }

    /**
     * Opens the system location-source settings screen.
     */
    override fun showSystemSettingsGps() =
        config.activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    override fun startFlutterActivityFromIntent(intent: Intent) =
        config.activity.startActivity(intent)

    override fun showRemoveDetourDialog() =
        launchActivity(RemoveDetourDialog::class.java)

    // Closes the map and starts again from the splash screen, in the same process.
    override fun quickRestartApplication() =
        MapActivity.restartApp(config.activity)

    // Stops the services and relaunches the app after a delay, as the splash screen does.
    override fun restartApplication() =
        MapActivity.restartAfterDelay(config.activity)

    // The buy/update screen's map actions (MapActions).
    override fun runProtected() = restartApplication()

    override fun reloadMap() = refreshMap()

    override fun updateStatus(mapStatusRepository: MapDownloadManager) = openOfflineMaps(mapStatusRepository)

    // MapFeedbackActivity reads the segment and navigation info; the route distances are not sent.
    override fun showMapFeedback(
        segmentInfo: SegmentRoadPointInfo,
        navigationInfo: NavigationInfo,
        routeDistances: RouteDistancesBasingOnNewRoutePoint
    ) {
        val i = Bundle()
        i.putSerializable("SEGMENT_INFO", segmentInfo)
        i.putSerializable("NAVIGATION_INFO", navigationInfo)
        launchActivity(MapFeedbackActivity::class.java, extra = i)
    }

    // Reads the segment, navigation info and route distances on the native thread, then opens MapFeedbackActivity.
    override fun showMapFeedback(backToMapAfterDestroy: Boolean) {
        NativeTaskExecutor.getInstance().submit(MapFeedbackLauncher(config.activity, backToMapAfterDestroy))
    }

    // The product id goes to the store it names (Huawei or Google Play).
    override fun purchaseSubscription(arguments: String) =
        config.subscriptionPurchaseWrapper.onActivityAction(config.activity, arguments)

    /**
     * The app-update and app-rate requests both open the store through ServiceAvailability.
     */
    override fun showAppUpdate() =
        ServiceAvailability.openStore(config.activity)

    override fun showMarketForAppRate() =
        ServiceAvailability.openStore(config.activity)

    override fun showDownload() =
        openDownloadMaps()

    // As the phone number screen does once the number is valid: store it, then obtain the Play licence.
    override fun showObtainLicenseForPhoneNumber(phoneNumber: String) {
        PlayLicenseManager.storePlayPhoneNumber(phoneNumber)
        launchActivity(WelcomePlayActivity::class.java)
    }

    // The POI list is the offline search's POI tab, opened from the map.
    override fun showPoiList() =
        showOfflineSearch(OfflineSearchParams(RouteInvocation.MapSource, OfflineSearchTab.POI))

    // SplashScreenController skips the map load when SKIP_LOAD_MAP is present and runs its second
    // phase on EXTRA_RUN_LOAD_MAP_SECOND_PHASE; a CLEAR_TOP start is not a fresh launch to it.
    override fun showSplashScreen(loadMap: Boolean, afterLoadMap: Boolean, clearBackStack: Boolean) {
        val intent = Intent(config.activity, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity))
        if (!loadMap) {
            intent.putExtra("SKIP_LOAD_MAP", true)
        }
        intent.putExtra("EXTRA_RUN_LOAD_MAP_SECOND_PHASE", afterLoadMap)
        if (clearBackStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        config.analyticsWrapper.hideScreen()
        config.activity.startActivity(intent)
    }

    // Ready while the activity it opens screens from is still alive and not finishing.
    override fun isReady(): Boolean =
        config.activityRef.get()?.isFinishing == false

    override fun showTitle(title: String) {
        config.activity.title = title
    }

    /**
     * Opens any route as a full-screen Flutter page with every openScreen default, so the intent
     * carries no EXTRA_ALLOW_FOR_RESTART.
     */
    override fun navigateTo(route: String) = openScreen(route)

    // The MapView variants show the Flutter dialog in the map's own Flutter view, through its channel.
    override fun showLicenseExpiredDialogMapView(flutterAppNavigatorChannel: FlutterNavigator) =
        flutterAppNavigatorChannel.navigateToDialog(
            "licenseExpired",
            mapOf("playNetworkVersion" to config.playNetworkWrapper.isActive)
        )

    /**
     * Only the routeId is sent, and only over the given channel. Unlike showConditionalDialog,
     * there is no connectivity check and no activity start.
     */
    override fun showDeliveriesRoutePromptDialog(routeId: String, flutterAppNavigatorChannel: FlutterNavigator) =
        flutterAppNavigatorChannel.navigateToDialog("deliveriesRoutePrompt", mapOf("routeId" to routeId))

    /**
     * Sends the dialog to the map view's channel alone. showDialog below sends the same arguments
     * through showConditionalDialog, which adds the connectivity check, the config channel and a
     * queued host activity.
     */
    override fun showDialogFromMapView(dialog: DialogEntity, flutterAppNavigatorChannel: FlutterNavigator) =
        flutterAppNavigatorChannel.navigateToDialog(dialog.dialogName, dialogArguments(dialog))

    override fun showDialog(dialog: DialogEntity) =
        showConditionalDialog(dialog.dialogName, dialogArguments(dialog))

    // The keys DialogChannelHandler reads back when Flutter builds a dialog, and the id Flutter's answers name.
    private fun dialogArguments(dialog: DialogEntity): Map<String, Any> = mapOf(
        "dialogId" to dialog.dialogId,
        "title" to dialog.dialogTitle,
        "message" to dialog.dialogMessage,
        "messageSmaller" to dialog.dialogMessageSmaller,
        "showNoMoreButton" to dialog.showNoMoreButtons,
        "yesButton" to dialog.confirmButtonText,
        "noButton" to dialog.cancelButtonText,
        "yesButtonCounter" to dialog.yesButtonCounter
    )

    // Flutter confirms it on the air dialog channel ("onConfirmUnsupportedMapDialog").
    override fun showUsingUnsupportedMapDialog() =
        showConditionalDialog("unsupportedMap")

    /**
     * The elapsed seconds are forwarded as the string the caller gave, with no conversion.
     */
    override fun showBillingRecentPurchaseDialog(timeElapsedSincePurchasingInSeconds: String) =
        showConditionalDialog(
            "billingRecentPurchase",
            mapOf("timeElapsedSincePurchasingInSeconds" to timeElapsedSincePurchasingInSeconds)
        )

    // The keys Flutter sends back to the map channel's saveSegmentBlock.
    override fun showNewBlockadeDialog(blockadeDialogParams: BlockadeDialogParams, flutterAppNavigatorChannel: FlutterNavigator) =
        flutterAppNavigatorChannel.navigateToDialog(
            "newBlockade", mapOf(
                "startDate" to blockadeDialogParams.start,
                "endDate" to blockadeDialogParams.end,
                "mode" to blockadeDialogParams.action,
                "antiblockade" to blockadeDialogParams.antiblockade
            )
        )

    override fun showAfterUpdateMapDialog(countryUpgradeEntity: CountryUpgradeEntity, flutterAppNavigatorChannel: FlutterNavigator) =
        flutterAppNavigatorChannel.navigateToDialog("afterUpdateMap", null)

    // The delivery point's page, as openDeliveryRoutePoint opens it, in the map's own Flutter view.
    override fun showDeliveryDialog(address: String, url: String, position: Int, flutterAppNavigatorChannel: FlutterNavigator) =
        flutterAppNavigatorChannel.navigateToDialog(
            "deliveryRoutePointInfo",
            mapOf("url" to url, "idx" to position, "address" to address)
        )

    // As the settings' buy button: the billing launcher is told whether a licence is still missing
    // (the licence wrapper's isTrafficEnabled answers LicenseManager.isLicenseValid()).
    override fun showPurchase() =
        config.generalBillingPreferenceLauncherWrapper.applyFlag(
            config.activity,
            !config.licenseManagerWrapper.isTrafficEnabled()
        )

    override fun showPurchaseLicense() =
        showPurchase()

    /**
     * The favourite parameters reach Flutter as the map produced by toMap.
     */
    override fun showEditFavoriteWithFavoriteDialogParams(favoriteDialogParams: FavoriteDialogParams) =
        showConditionalDialog("editFavorite", favoriteDialogParams.toMap())

    // The dialog takes the point from the current navigation point (needsLocation).
    override fun showAddNavigationPointToFavorites() {
        // Not highlighted and built from an address, unlike openGpsFavoriteAdd.
        val favoriteDescription = FavoriteDescription(
            latitude = .0,
            longitude = .0,
            name = "",
            description = "",
            from = AddFavouritesFrom.ADD_FROM_ADDRESS,
            highlighted = false,
            needsLocation = true
        )
        config.analyticsManager().consumeFavoriteParams(
            AddEditFavoriteDialogParams(AddEditFavoriteDialogParams.Mode.ADD, favoriteDescription, favoriteDescription.from, 0)
        )
        // Commits immediately, with neither the resume deferral nor the AppCompatActivity check.
        // The cast inside commitDialogFragment requires a FragmentActivity.
        commitDialogFragment(AddEditFavoriteDialogFragment(), "fragment_add_edit_favorite")
    }

    /**
     * Same precondition and task as openPointOptionsBarMenu, except that the task also receives
     * the favourite parameters.
     */
    override fun showPointOptionsBarMenuWithFavorite(favoriteDialogParams: FavoriteDialogParams) {
        require(config.activity is FragmentActivity) { "Action allowed only on FragmentActivity." }
        NativeTaskExecutor.getInstance().submit(ShowPointOptionsBarMenuTask(this, favoriteDialogParams))
    }

    // As the splash screen opens it, but not from the splash: no skip button.
    override fun showLoginToMapCloud() =
        launchActivity(LoginActivity::class.java)

    /**
     * The same branded no-connection string as openSpeedCamsInfo, but shown with true as
     * ServerInfo's last argument.
     */
    override fun showNoInternetConnectionJavaDialog() =
        ServerInfo.getInstance().showInfo(
            config.activity,
            BrandResources.loadStringWithPlaceholders(config.activity, R.string.s_am_no_internet_connection),
            true
        )

    /**
     * Opens the system internal-storage settings.
     */
    override fun openStoreStorageSettings() =
        config.activity.startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))

    /**
     * PermissionManager shows the microphone rationale and receives the runnable that requests the
     * permission.
     */
    override fun showRecordAudioPermissionReasonDialog(askForPermission: Runnable) =
        PermissionManager.getInstance().showMicrophoneReasonDialog(config.activity, askForPermission)

    // As openOfflineSearch: the GPS tab is a Flutter screen, the other tabs start their own screen.
    override fun showOfflineSearch(params: OfflineSearchParams) {
        // Unlike openOfflineSearch, the arguments come from params.toMap() and the intent from
        // params.toIntent().
        if (params.tab == OfflineSearchTab.GPS) {
            openScreen("offlineSearch", params.toMap(), originAnimation = FROM_RIGHT)
        } else {
            startActivityWithTransition(params.toIntent(config.activity), originAnimation = FROM_LEFT)
        }
    }

    /**
     * Common native launcher. The optional action, flags and extras are applied in that order, and
     * flags are combined with addFlags. hideScreen runs before the start, and GpsFixController is
     * notified after every launch made through here.
     */
    private fun launchActivity(
        c: Class<*>,
        action: String? = null,
        flags: List<Int>? = null,
        extra: Bundle? = null
    ) {
        val i = Intent(config.activity, c)
        action?.let { i.action = it }
        flags?.forEach { flag -> i.addFlags(flag) }
        extra?.let { i.putExtras(it) }

        config.analyticsWrapper.hideScreen()
        config.activity.startActivity(i)

        GpsFixController.getInstance().onExternalActivityStarted()
    }

    override fun openAddressSelectionFromRunnable() {

        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called on a Looper thread, normally the main thread. onEnd posts openAddressSelection
        // back to that thread, and the activity starts only after the native dialog is initialised
        // and set to its summary page.
        val handler = Handler()
        val runnable = object : AbstractNativeTask() {
            override fun onEnd() {
                handler.post {
                    openAddressSelection()
                }
                super.onEnd()
            }

            override fun runInNativeThread() {
                AmAddressSearch.initializeDialog(true)
                AmAddressSearch.setSummaryPage()
            }
        }
        NativeTaskExecutor.getInstance().submit(runnable)
    }

    /**
     * Starts the address list for a result with request code 0. It passes a fresh RoutePointItem
     * as the selection position, with MAP as the source.
     */
    private fun openAddressSelection() {
        val intent = Intent(config.activity, AddressListSelectionActivity::class.java)
        intent.putExtra("searchRequest", 0)
        intent.putExtra("PLACE_SELECTION_SOURCE", "MAP")
        intent.putExtra("PLACE_SELECTION_POSITION", RoutePointItem())
        intent.putExtra("getResultOnlyForRequestedPage", true)
        config.analyticsWrapper.hideScreen()
        config.activity.startActivityForResult(intent, 0)
    }

    override fun openSoundOffPromotionDialog() {
        sendBroadcastForDialog(SystemSoundOffDialog::class.java.name)
    }

    /**
     * An implicit broadcast carrying the SHOW_DIALOG action and the dialog class name; whoever
     * receives it decides how to show the dialog.
     */
    private fun sendBroadcastForDialog(name: String) {
        val intent = Intent(BroadcastActions.Action.SHOW_DIALOG)
        intent.putExtra(BroadcastActions.Extra.DIALOG_CLASS_NAME, name)
        config.activity.sendBroadcast(intent)
    }

    /**
     * The cast throws ClassCastException for any activity that is not a FragmentActivity; every
     * dialog-fragment path here ends in this cast.
     */
    private fun commitDialogFragment(dialog: DialogFragment, tag: String) {
        val supportFragmentManager = (config.activity as FragmentActivity).supportFragmentManager
        dialog.show(supportFragmentManager, tag)
    }

    /**
     * An unknown tag yields null and nothing is dismissed. A fragment stored under the tag must be
     * a DialogFragment for the cast to succeed.
     */
    private fun dismissDialogFragmentByTag(tag: String) {
        val supportFragmentManager = (config.activity as FragmentActivity).supportFragmentManager
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dismiss()
    }

    /**
     * Shows a Flutter dialog through a queued host activity. It returns early when offline.
     * Otherwise it sends the route with navigateToDialog, builds a dialog intent carrying the same
     * arguments, and enqueues a StartActivityCommand carrying the optional condition callback
     * (null when not given) in ActivityQueueManager.
     */
    private fun showConditionalDialog(
        tag: String,
        arguments: Map<String, Any>? = null,
        callback: (() -> Boolean)? = null
    ) {
        if (ConnectionCheckingSingleton.getInstance().isConnectionEmpty) {
            return
        }

        config.flutterAppNavigatorChannel.navigateToDialog(tag, arguments)
        val intent = AMFlutterOnlyOneFragmentActivity.Companion.createDialogIntent(
            config.activity,
            tag,
            arguments
        )
        val flutterIntentRunnable = StartActivityCommand(config.activity, intent, callback)
        ActivityQueueManager.getInstance().enqueue(flutterIntentRunnable)
    }

    /**
     * NONE leaves the intent and transition untouched. FROM_RIGHT pulls the new screen in from the
     * right while the current one leaves to the left, and FROM_LEFT does the mirror image.
     */
    private fun applyTransitionOverride(originAnimation: ActivityTransitionOverride, intent: Intent) {
        if (originAnimation != NONE) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            when (originAnimation) {
                FROM_RIGHT -> {
                    overrideTransition(
                        R.anim.pull_in_from_right,
                        R.anim.pull_out_to_left
                    )
                }
                FROM_LEFT -> {
                    overrideTransition(
                        R.anim.pull_in_from_left,
                        R.anim.pull_out_to_right
                    )
                }
                // Keeps the when exhaustive
                NONE -> Unit
            }
        }
    }

    /**
     * Same pre- and post-steps as launchActivity, but for an intent the caller has already built,
     * with an optional transition override.
     */
    private fun startActivityWithTransition(
        intent: Intent,
        originAnimation: ActivityTransitionOverride = NONE
    ) {
        config.analyticsWrapper.hideScreen()
        config.activity.startActivity(intent)
        applyTransitionOverride(originAnimation, intent)

        GpsFixController.getInstance().onExternalActivityStarted()
    }

    private fun handleLicenseExtras(extra: Bundle) {
        val useLicenseNumber = extra.getString("USE_LICENSE_NUMBER")
        val useLicenseEmail = extra.getString("USE_LICENSE_EMAIL")
        LOG?.debug("use license number: $useLicenseNumber")
        // TextUtils.isEmpty covers both null and empty, so a missing extra leaves LicenseStatus
        // unchanged.
        if (!TextUtils.isEmpty(useLicenseNumber)) {
            LicenseStatus
                .getInstance()
                .saveLicenseNumber(useLicenseNumber)
        }

        LOG?.debug("use license email: $useLicenseEmail")
        if (!TextUtils.isEmpty(useLicenseEmail)) {
            LicenseStatus
                .getInstance()
                .setLicenseEmail(useLicenseEmail)
        }
    }

    /**
     * Extras reach the welcome screen only when INSTALL_MAP_TYPE is non-empty, and only then are
     * the licence extras stored. For example, an intent with USE_LICENSE_NUMBER but no
     * INSTALL_MAP_TYPE launches WelcomeActivity with null params and leaves LicenseStatus
     * unchanged.
     */
    override fun openWelcome(formerIntent: Intent) {
        var params: Bundle? = null
        val intentExtras = formerIntent.extras

        if (intentExtras != null && !TextUtils.isEmpty(intentExtras.getString("INSTALL_MAP_TYPE"))) {
            LOG?.debug("use map type: " + intentExtras.getString("INSTALL_MAP_TYPE"))

            params = Bundle()
            params.putString(
                "INSTALL_MAP_TYPE",
                intentExtras.getString("INSTALL_MAP_TYPE")
            )

            handleLicenseExtras(intentExtras)
        }

        WelcomeActivity.launchWelcome(config.activity, params, this)
    }

    /**
     * Applies to the transition of the most recent startActivity or finish on config.activity, so
     * every caller invokes it right after a start.
     */
    private fun overrideTransition(@AnimRes openingAnimation: Int, @AnimRes closingAnimation: Int) =
        config
            .activity
            .overridePendingTransition(openingAnimation, closingAnimation)


    /**
     * NONE means the system's default transition is kept. FROM_RIGHT and FROM_LEFT select the
     * pull-in animation pairs applied by applyTransitionOverride.
     */
    enum class ActivityTransitionOverride {
        NONE, FROM_RIGHT, FROM_LEFT
    }

    companion object {
        private val LOG: Logger4? = null
    }

}
