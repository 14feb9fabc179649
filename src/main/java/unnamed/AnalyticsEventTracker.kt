/*
 * Turns each AnalyticsWrapper callback into a call on EventBroadcaster, usually with no argument
 * or with the caller's value passed through unchanged. A few methods also read or write
 * AppSettingsStore2 (run count, first-start flag, license type, skip-login counter, last login
 * method, route, trial and car-type markers, floating button touches), so some reports depend on
 * calls made earlier. FlutterRouteNameRepository gives the current Flutter route for hideScreen
 * and a stream of pages that is reported once bindDisposable subscribes to it, with the
 * subscription held by the caller's CompositeDisposable. Some methods reshape data before
 * reporting: routing errors are abbreviated, trial dates are formatted, and purchase models get a
 * source resolved from autoMapaWrapper.
 */
package unnamed

import unnamed.LicenseManager.LicenseInfo
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.galnovex.common.AppBase
import io.reactivex.disposables.CompositeDisposable
import pl.galnovex.common.util.analytics.model.AnalyticsLicenseRenew
import pl.galnovex.common.util.analytics.model.AnalyticsSubscriptionType
import pl.galnovex.core.analytics.model.MapCloudLoginType

/**
 * Reports app events to analytics and keeps the related analytics state up to date.
 */
class AnalyticsEventTracker(
    private val analyticsState: AppSettingsStore2,
    private val autoMapaWrapper: AutoMapaWrapper,
    private val flutterRouteNameRepository: FlutterRouteNameRepository
) : AnalyticsWrapper {

    companion object {
        // No logger is attached, so the debug messages below are never built.
        private val logger: Logger4? = null
    }

    /**
     * Picks at most one of two reports. The run-count test comes first, so once the stored count
     * is above zero only broadcastHeartbeat is sent and the first-start flag is not consulted. The
     * first-start branch runs only while the count is zero and the flag is unset, and it sets the
     * flag before broadcasting. Example: count 0 and flag false marks the flag and sends
     * broadcastGuard; a second call with count still 0 sends nothing; after updateAppRuns raises
     * the count, each call sends broadcastHeartbeat.
     */
    override fun onStarted() {
        logger?.debug("onStarted counter: ${analyticsState.appsRunCount}, firstTime ${analyticsState.isFirstTimeStartReported}")
        if (analyticsState.appsRunCount > 0) {
            logger?.debug("onStartedNextTime")
            EventBroadcaster.broadcastHeartbeat()
        } else if (!analyticsState.isFirstTimeStartReported) {
            logger?.debug("onStartedFirstTime")
            analyticsState.markFirstTimeStartReported()
            EventBroadcaster.broadcastGuard()
        }
    }

    override fun onStartScreen() {
        EventBroadcaster.broadcastSyncNow()
        logger?.debug("onStartScreen")
    }

    /**
     * Reports the Flutter page on top as closed (the counterpart of onEnterScreen); native screens
     * report their own closing on pause.
     */
    override fun hideScreen() {
        // The route is read from the repository when this is called, so it names whichever Flutter
        // page the repository holds as current at that moment.
        val routeName = flutterRouteNameRepository.currentRoute().routeName
        // An empty route name means no Flutter page is on top, so nothing is reported;
        // onEnterScreen skips empty names the same way, so entries and closings are reported for
        // the same set of pages.
        if (routeName.isNotEmpty()) {
            EventBroadcaster.broadcastNetwork(routeName)
        }
        logger?.debug("hideScreen")
    }

    override fun onShowConditionForPlay() {
        logger?.debug("onShowConditionForPlay")
        EventBroadcaster.broadcastSuspendAll()
    }

    /**
     * The detour count is passed through unchanged; no range is checked here, so zero or negative
     * values reach broadcastProgress as given.
     */
    override fun onSetDetour(detourCount: Int) {
        logger?.debug("onSetDetour $detourCount")
        EventBroadcaster.broadcastProgress(detourCount)
    }

    override fun onShowDetour() {
        logger?.debug("onShowDetour")
        EventBroadcaster.broadcastSleep()
    }

    override fun onRemoveDetours() {
        logger?.debug("onRemoveDetours")
        EventBroadcaster.broadcastInit()
    }

    override fun onRemoveDetoursFromDialog() {
        logger?.debug("onRemoveDetoursFromDialog")
        EventBroadcaster.broadcastFlushAll()
    }

    override fun onCancelRemoveDetoursFromDialog() {
        logger?.debug("onCancelRemoveDetoursFromDialog")
        EventBroadcaster.broadcastBackground()
    }

    override fun onSwitchDetours() {
        logger?.debug("onSwitchDetours")
        EventBroadcaster.broadcastRelease()
    }

    /**
     * The JSON string is forwarded as text without parsing, so malformed JSON is not rejected
     * here.
     */
    override fun onKeepStartDialog(json: String) {
        EventBroadcaster.broadcastImplement(json)
        logger?.debug("onKeepStartDialog $json")
    }

    /**
     * Each of the five location-source methods sends the country code to a different
     * EventBroadcaster setter, so the setter that receives the code is what tells the sources
     * apart: search, favourites, recent location, map move and GPS position change.
     */
    override fun onUseFromSearch(countryCode: String, longitude: Double, latitude: Double) {
        logger?.debug("onUseFromSearch $countryCode")
        EventBroadcaster.setRegion(countryCode)
    }

    override fun onUseFromFavourites(countryCode: String) {
        logger?.debug("onUseFromFavourites $countryCode")
        EventBroadcaster.setFilter(countryCode)
    }

    override fun onUseFromRecentLocation(countryCode: String) {
        logger?.debug("onUseFromRecentLocation $countryCode")
        EventBroadcaster.setBaseUrl(countryCode)
    }

    override fun onMoveMap(countryCode: String) {
        logger?.debug("onMoveMap $countryCode")
        EventBroadcaster.setUserId(countryCode)
    }

    override fun onUseFromChangeGpsPosition(countryCode: String) {
        logger?.debug("onUseFromChangeGpsPosition $countryCode")
        EventBroadcaster.setDebugTag(countryCode)
    }

    override fun enterToMap(reason: String) {
        logger?.debug("onEnterToMap $reason")
        EventBroadcaster.broadcastSwitch(reason)
    }

    /**
     * The validation date arrives already as a string and is forwarded without parsing or
     * reformatting, unlike the trial dates further down, which are formatted here.
     */
    override fun onSubscriptionInvalidAfterVerification(validationDateTimeString: String) {
        logger?.debug("onSubscriptionInvalidAfterVerification $validationDateTimeString")
        EventBroadcaster.broadcastSettings(validationDateTimeString)
    }

    override fun onRoutePointAdded(country: String, city: String) {
        EventBroadcaster.broadcastWarn(country, city)
        logger?.debug("onRoutePointAdded country: [$country], city: [$city]")
    }

    override fun favoritesCount(favoritesCount: Int) {
        EventBroadcaster.setRetryCount(favoritesCount)
        logger?.debug("onFavoritesCount [$favoritesCount]")
    }

    /**
     * The init model is forwarded as the same object; nothing in it is read or changed here.
     */
    override fun init(analyticsInitModel: CancelRequest) {
        EventBroadcaster.broadcastWhile(analyticsInitModel)
        logger?.debug("init $analyticsInitModel")
    }

    override fun search(analyticsSearchModel: AnalyticsSearchModel) {
        EventBroadcaster.broadcastSession(analyticsSearchModel)
        logger?.debug("search $analyticsSearchModel")
    }

    override fun navigationStart(countryCode: String) {
        logger?.debug("onNavigationStart $countryCode")
        EventBroadcaster.setDeviceId(countryCode)
    }

    /**
     * Stores the route in AppSettingsStore2 before broadcasting, so the stored route is the one
     * whose navigation started most recently; showRoute broadcasts a route without storing it.
     */
    override fun navigationStarted(analyticsRoute: AnalyticsRoute) {
        analyticsState.setAnalyticsRoute(analyticsRoute)
        EventBroadcaster.broadcastEventAndFlush(analyticsRoute)
        logger?.debug("navigationStarted $analyticsRoute")
    }

    override fun showRoute(analyticsRoute: AnalyticsRoute) {
        EventBroadcaster.broadcastEvent(analyticsRoute)
        logger?.debug("show $analyticsRoute")
    }

    override fun routingError(messageError: String) {
        // Abbreviation made of the lowercase first letter of every word
        var newErrorMessage = ""
        // Splitting on a single space leaves empty tokens where spaces repeat or where the text
        // starts or ends with a space, and the isNotEmpty check drops them. Example: "Route  not
        // found" splits into "Route", "", "not", "found" and yields "rnf". Any other whitespace,
        // such as a tab, does not split words.
        messageError.split(" ").forEach {
            if (it.isNotEmpty()) {
                newErrorMessage += it[0].lowercase()
            }
        }
        logger?.debug("onRoutingError $messageError -> $newErrorMessage")
        // An empty or all-space message produces an empty abbreviation, and that empty string is
        // still broadcast.
        EventBroadcaster.broadcastInitWith(newErrorMessage)
    }

    override fun beginCheckout(analyticsBeginCheckoutModel: AnalyticsBeginCheckoutModel) {
        logger?.debug("onBeginCheckout $analyticsBeginCheckoutModel")
        EventBroadcaster.broadcastPayment(analyticsBeginCheckoutModel)
    }

    /**
     * The Play purchase, phone number and authorization code callbacks from here on each send
     * exactly one argument-free EventBroadcaster call and change no state.
     */
    override fun purchaseNewSubscriptionForPlay() {
        logger?.debug("onPurchaseNewSubscriptionForPlay")
        EventBroadcaster.broadcastShutdown()
    }

    override fun useOwnSubscriptionForPlay() {
        logger?.debug("onUseOwnSubscriptionForPlay")
        EventBroadcaster.broadcastOpen()
    }

    override fun confirmPhoneNumberForPlay() {
        logger?.debug("onConfirmPhoneNumberForPlay")
        EventBroadcaster.broadcastReset()
    }

    override fun obtainAuthorizationCodeForPlay() {
        logger?.debug("onObtainAuthorizationCodeForPlay")
        EventBroadcaster.broadcastRestore()
    }

    override fun notObtainAuthorizationCodeForPlay() {
        logger?.debug("onNotObtainAuthorizationCodeForPlay")
        EventBroadcaster.broadcastCreate()
    }

    override fun confirmOnPlayPurchaseWelcomeScreen() {
        logger?.debug("onConfirmOnPlayPurchaseWelcomeScreen")
        EventBroadcaster.broadcastConfigure()
    }

    override fun confirmOnPlayPurchaseInnerScreen() {
        logger?.debug("onConfirmOnPlayPurchaseInnerScreen")
        EventBroadcaster.broadcastBrowse()
    }

    override fun showNightlyUpdateErrorDialog() {
        logger?.debug("onShowNightlyUpdateErrorDialog")
        EventBroadcaster.broadcastThemeChange()
    }

    // Reported as a screen opened (trackScreenOpened), as ClickReporter reports the navigator's screens.
    override fun trackLicenseDialog() {
        logger?.debug("onTrackLicenseDialog")
        // The fixed text "License Dialog" is the only data sent; callers pass nothing.
        EventBroadcaster.broadcastWarning("License Dialog")
    }

    override fun cancelPhoneNumberForPlay() {
        logger?.debug("onCancelPhoneNumberForPlay")
        EventBroadcaster.broadcastIdle()
    }

    override fun userDataAccepted() {
        logger?.debug("onUserDataAccepted")
        EventBroadcaster.broadcastFlushNow()
    }

    override fun giveUpActivatePlaySubscription() {
        logger?.debug("onGiveUpActivatePlaySubscriptionOnOurService")
        EventBroadcaster.broadcastInitAll()
    }

    override fun activatePlaySubscriptionWasSuccess() {
        logger?.debug("onActivatePlaySubscriptionOnOurServiceWasSuccess")
        EventBroadcaster.broadcastSayAll()
    }

    override fun activatePlaySubscriptionWasFail() {
        logger?.debug("onActivatePlaySubscriptionOnOurServiceWasFail")
        EventBroadcaster.broadcastContinue()
    }

    override fun retryActivatePlaySubscription() {
        logger?.debug("onRetryActivatePlaySubscriptionOnOurService")
        EventBroadcaster.broadcastBoot()
    }

    override fun activatePlaySubscriptionOnOurService() {
        logger?.debug("onActivatePlaySubscriptionOnOurService")
        EventBroadcaster.broadcastConnect()
    }

    override fun wrongPhoneNumberDialogForPlay() {
        logger?.debug("onWrongPhoneNumberDialogForPlay")
        EventBroadcaster.broadcastError()
    }

    override fun backPressedOnPlayPurchaseScreen() {
        logger?.debug("onBackPressedOnPlayPurchaseScreen")
        EventBroadcaster.broadcastActivateAll()
    }

    override fun cancelPressedOnPlayPurchaseScreen() {
        logger?.debug("onCancelPressedOnPlayPurchaseScreen")
        EventBroadcaster.broadcastTransient()
    }

    override fun backPressedOnPhoneNumberForPlay() {
        logger?.debug("onBackPressedOnPhoneNumberForPlay")
        EventBroadcaster.broadcastSyncAll()
    }

    override fun termsOfUseAccepted() {
        logger?.debug("onTermsOfUseAccepted")
        EventBroadcaster.broadcastLowMemory()
    }

    override fun installOnSdCard() {
        logger?.debug("onInstallOnSdCard")
        EventBroadcaster.broadcastDestroy()
    }

    override fun installOnInternalDevice() {
        logger?.debug("onInstallOnInternalDevice")
        EventBroadcaster.broadcastLogoutAll()
    }

    /**
     * The one callback here that reports nothing to EventBroadcaster: the touch is only recorded
     * in AppSettingsStore2.
     */
    override fun floatingButtonTouch() {
        logger?.debug("onFloatingButtonTouch")
        analyticsState.recordFloatingButtonTouch()
    }

    override fun onPictureInPictureEnabled() {
        logger?.debug("onPictureInPictureEnabled")
        EventBroadcaster.broadcastAccount()
    }

    /**
     * Each call sends one broadcast, so how often this event is reported depends entirely on how
     * often the caller invokes it.
     */
    override fun pictureInPictureEnabledFiveMinuteTick() {
        logger?.debug("pictureInPictureEnabledFiveMinuteTick")
        EventBroadcaster.broadcastStarting()
    }

    override fun onPictureInPictureDisabled() {
        logger?.debug("onPictureInPictureDisabled")
        EventBroadcaster.broadcastAwake()
    }

    /**
     * The speed update dialog callbacks each map to their own broadcast call; none passes the
     * speed values or the speed limit difference, only the fact that the action happened.
     */
    override fun speedUpdateDialogDoneClicked() {
        logger?.debug("onSpeedUpdateDialogDoneClicked")
        EventBroadcaster.broadcastSuspend()
    }

    override fun speedUpdateDialogCancelClicked() {
        logger?.debug("onSpeedUpdateDialogCancelClicked")
        EventBroadcaster.broadcastNavigate()
    }

    override fun speedUpdateDialogSpeedIncreaseClicked() {
        logger?.debug("onSpeedUpdateDialogSpeedIncreaseClicked")
        EventBroadcaster.broadcastPrepareAll()
    }

    override fun speedUpdateDialogSpeedDecreaseClicked() {
        logger?.debug("onSpeedUpdateDialogSpeedDecreaseClicked")
        EventBroadcaster.broadcastForeground()
    }

    override fun speedUpdateDialogTimeout() {
        logger?.debug("onSpeedUpdateDialogTimeout")
        EventBroadcaster.broadcastTick()
    }

    override fun speedUpdateDialogSpeedUpdateSent() {
        logger?.debug("onSpeedUpdateDialogSpeedUpdateSentWithSpeedLimitDifference")
        EventBroadcaster.broadcastReturn()
    }

    override fun speedUpdateDialogOpened() {
        logger?.debug("onSpeedUpdateDialogOpened")
        EventBroadcaster.broadcastStart()
    }

    override fun speedUpdateCheckboxTapped() {
        logger?.debug("onSpeedUpdateTemporaryCheckboxClicked")
        EventBroadcaster.broadcastUpdate()
    }

    /**
     * This and the two neighbouring checkbox methods log the same debug text, so only the
     * EventBroadcaster call made tells them apart.
     */
    override fun speedUpdateCheckboxClicked() {
        logger?.debug("onSpeedUpdateTemporaryCheckboxClicked")
        EventBroadcaster.broadcastDisconnect()
    }

    override fun speedUpdateCheckboxClickedAgain() {
        logger?.debug("onSpeedUpdateTemporaryCheckboxClicked")
        EventBroadcaster.broadcastPersist()
    }

    override fun showPurchaseAfterRecentPurchaseDialog() {
        logger?.debug("showPurchaseAfterRecentPurchaseDialog")
        EventBroadcaster.broadcastUnlock()
    }

    override fun purchaseAfterRecentPurchaseCancel() {
        logger?.debug("onPurchaseAfterRecentPurchaseCancel")
        EventBroadcaster.broadcastLogin()
    }

    override fun purchaseAfterRecentPurchaseConfirm() {
        logger?.debug("onPurchaseAfterRecentPurchaseConfirm")
        EventBroadcaster.broadcastLoad()
    }

    override fun updatePurchaseInAppGallery() {
        // Three update methods write a fixed code to the same setter: 2 here, 1 for a valid
        // purchase token and 0 for an invalid one. The value depends only on which method is
        // called.
        EventBroadcaster.setLimit(2)
        logger?.debug("updatePurchaseInAppGallery")
    }

    override fun updateValidPurchaseToken() {
        EventBroadcaster.setLimit(1)
        logger?.debug("updateValidPurchaseToken")
    }

    override fun updateInvalidPurchaseToken() {
        EventBroadcaster.setLimit(0)
        logger?.debug("updateInvalidPurchaseToken")
    }

    /**
     * The auto radar dialog callbacks each send one argument-free broadcast; the chosen category
     * or option is not passed on.
     */
    override fun autoRadarDialogOpened() {
        logger?.debug("onAutoRadarDialogOpened")
        EventBroadcaster.broadcastBilling()
    }

    override fun autoRadarDialogCanceled() {
        logger?.debug("onAutoRadarDialogCanceled")
        EventBroadcaster.broadcastRequestAll()
    }

    override fun autoRadarCategorySelected() {
        logger?.debug("onAutoRadarCategorySelected")
        EventBroadcaster.broadcastStarted()
    }

    override fun autoRadarCategoryOptionSelected() {
        logger?.debug("onAutoRadarCategoryOptionSelected")
        EventBroadcaster.broadcastHistory()
    }

    override fun autoRadarSubcategorySelected() {
        logger?.debug("onAutoRadarSubcategorySelected")
        EventBroadcaster.broadcastCancel()
    }

    override fun autoRadarCategorySent() {
        logger?.debug("onAutoRadarCategorySent")
        EventBroadcaster.broadcastThemeAll()
    }

    override fun setupAsNormalSendEvents() {
        EventBroadcaster.broadcastNetworkChange()
        logger?.debug("setupAsNormalSendEvents")
    }

    override fun favoriteAdded(analyticsAddFavouriteModel: AnalyticsAddFavouriteModel) {
        EventBroadcaster.broadcastVoice(analyticsAddFavouriteModel)
        logger?.debug("onFavoriteAdded [$analyticsAddFavouriteModel]")
    }

    override fun updateUserLicenceType(licenseForMapType: String) {
        // Reports only on a change: the string is compared with the stored license type,
        // broadcast, then saved. Example: calls with "A", "A", "B" report "A" and "B" once each.
        // Because the save comes after the broadcast, an exception from setMessage leaves the old
        // type stored and the next call with the same value tries again.
        if (!analyticsState.isLicenseType(licenseForMapType)) {
            EventBroadcaster.setMessage(licenseForMapType)
            logger?.debug("onUserLicenceTypeUpdated $licenseForMapType")
            analyticsState.saveLicenseType(licenseForMapType)
        }
    }

    override fun removedMapEU() {
        logger?.debug("onRemovedMapEU")
        EventBroadcaster.broadcastTimeout()
    }

    override fun selectedMapEU() {
        logger?.debug("onSelectedMapEU")
        EventBroadcaster.broadcastActivate()
    }

    override fun prolongationBecauseNotDetect() {
        logger?.debug("onProlongationBecauseNotDetect")
        EventBroadcaster.broadcastStop()
    }

    override fun prolongationBecauseOffline() {
        logger?.debug("onProlongationBecauseOffline")
        EventBroadcaster.broadcastThrow()
    }

    override fun prolongationCheckSubscriptionResult(result: String) {
        logger?.debug("onProlongationCheckSubscriptionResult [$result]")
        EventBroadcaster.broadcastLoginWith(result)
    }

    override fun archProlongationCheckSubscriptionResult(result: String) {
        logger?.debug("onArchProlongationCheckSubscriptionResult [$result]")
        EventBroadcaster.broadcastSuper(result)
    }

    override fun subscriptionPurchased(productId: String) {
        // The source is resolved from autoMapaWrapper on each call, so it reflects that object's
        // state at purchase time; prePurchaseSubscription builds the same model and differs only
        // in the broadcast call it uses.
        val purchaseModel = AnalyticsPurchaseModel(productId, AnalyticsPurchaseModel.companion.resolveSource(autoMapaWrapper))
        logger?.debug("onBoughtSubscription $purchaseModel")
        EventBroadcaster.broadcastRequest(purchaseModel)
    }

    override fun prePurchaseSubscription(productId: String) {
        val purchaseModel = AnalyticsPurchaseModel(productId, AnalyticsPurchaseModel.companion.resolveSource(autoMapaWrapper))
        logger?.debug("onPrePurchaseSubscription $purchaseModel")
        EventBroadcaster.broadcastPreference(purchaseModel)
    }

    override fun acceptChangeMapForSupported() {
        logger?.debug("onAcceptChangeMapForSupported")
        EventBroadcaster.broadcastResume()
    }

    override fun rejectChangeMapForSupported() {
        logger?.debug("onRejectChangeMapForSupported")
        EventBroadcaster.broadcastPause()
    }

    override fun removedMapPL() {
        logger?.debug("onRemovedMapPL")
        EventBroadcaster.broadcastSave()
    }

    override fun selectedMapPL() {
        logger?.debug("onSelectedMapPL")
        EventBroadcaster.broadcastLeave()
    }

    override fun showGoToMapCloudSubscriptionWebPage() {
        // Calls DialogLauncher instead of EventBroadcaster.
        DialogLauncher.INSTANCE.showBuyOrPurchaseDialog()
        logger?.debug("showGoToMapCloudSubscriptionWebPage")
    }

    override fun removeMapCloudAccount() {
        logger?.debug("onRemoveMapCloudAccount")
        EventBroadcaster.broadcastClose()
    }

    override fun generalLog(tag: String, bundle: Bundle) {
        logger?.debug("onGeneralLog $tag $bundle")
        // Tag and bundle pass through unchanged. logRouteCalculated and logRouteCalculationTime
        // also report through this method, so changing it changes those two events as well.
        EventBroadcaster.broadcastRestoreState(tag, bundle)
    }

    override fun mapCloudLogin(mapCloudLoginType: MapCloudLoginType) {
        // None counts as a skipped login and lowers the skip counter; any other login type resets
        // the counter and saves the type, which updateLoginMethodToMapCloud later reads.
        if (mapCloudLoginType == MapCloudLoginType.None) {
            analyticsState.decrementSkipLoginCounter()
        } else {
            analyticsState.clearSkipLoginCount()
            analyticsState.saveLastLoginMethod(mapCloudLoginType)
        }
        // mapCloudLoginType.methodName is what goes into the payload, not the enum itself.
        val data = AnalyticsLoginData(mapCloudLoginType.methodName, analyticsState.skipLoginCount)
        EventBroadcaster.broadcastFilter(data)
        logger?.debug("mapCloudLogin [$data]")
    }

    override fun mapCloudSignUpWithMethod(mapCloudLoginType: MapCloudLoginType) {
        // Sign-up success and failure send only the method name, and neither touches the skip
        // counter or the saved login method.
        EventBroadcaster.broadcastCommand(mapCloudLoginType.methodName)
        logger?.debug("mapCloudSignUpWithMethod [${mapCloudLoginType.methodName}]")
    }

    override fun mapCloudSignUpFailed(mapCloudLoginType: MapCloudLoginType) {
        EventBroadcaster.broadcastMessageText(mapCloudLoginType.methodName)
        logger?.debug("mapCloudSignUpFailedWithMethod [${mapCloudLoginType.methodName}]")
    }

    override fun updateLoginMethodToMapCloud() {
        // Reports only when a login method has been saved, for example by a non-None
        // mapCloudLogin; while none is stored this call does nothing.
        analyticsState.getLastLoginMethod()?.let { loginMethod ->
            logger?.debug("updateLoginMethodToMapCloud loginMethod: $loginMethod")
            EventBroadcaster.setAppVersion(loginMethod)
        }
    }

    override fun batteryOptimizationGranted() {
        EventBroadcaster.broadcastLeaveAll()
        logger?.debug("batteryOptimizationGranted")
    }

    override fun batteryOptimizationNotGranted() {
        EventBroadcaster.broadcastVersion()
        logger?.debug("batteryOptimizationNotGranted")
    }

    override fun updateDistanceFromStart(meters: Long) {
        // The distance in meters is forwarded unchanged as a Long; no unit conversion happens
        // here.
        EventBroadcaster.setTimestamp(meters)
        logger?.debug("updateDistanceFromStartWithRoute distance: ${meters}m")
    }

    override fun updateTravelDistanceAndTime(meters: Long, seconds: Long) {
        // Distance and time go to one setter together, both unconverted, so meters and seconds
        // must be supplied as a matching pair.
        EventBroadcaster.setRange(meters, seconds)
        logger?.debug("updateTravelDistanceAndTimeUpdatedFromAppStart distance: ${meters}m, time: ${seconds}s")
    }

    override fun subscriptionDetectError() {
        logger?.debug("onSubscriptionDetectError")
        EventBroadcaster.broadcastProvider()
    }

    /**
     * The permission callbacks each send one argument-free broadcast; granted and not-granted
     * outcomes use different calls.
     */
    override fun permissionsAllGranted() {
        logger?.debug("onPermissionsAllGranted")
        EventBroadcaster.broadcastSnapshot()
    }

    override fun permissionGpsGranted() {
        logger?.debug("onPermissionGpsGranted")
        EventBroadcaster.broadcastHost()
    }

    override fun permissionGpsNotGranted() {
        logger?.debug("onPermissionGpsNotGranted")
        EventBroadcaster.broadcastLogout()
    }

    override fun permissionRecordGranted() {
        logger?.debug("onPermissionRecordGranted")
        EventBroadcaster.broadcastGuardAll()
    }

    override fun permissionRecordNotGranted() {
        logger?.debug("onPermissionRecordNotGranted")
        EventBroadcaster.broadcastStatic()
    }

    override fun permissionInfo() {
        logger?.debug("onPermissionInfo")
        EventBroadcaster.broadcastWake()
    }

    override fun inviteLinkCopiedToClipboard() {
        logger?.debug("onInviteLinkCopiedToClipboard")
        // A new BasicBundleFactory is created for each call, so no bundle data is carried over
        // between invite events.
        EventBroadcaster.broadcastDataset(BasicBundleFactory())
    }

    override fun inviteLinkClicked() {
        logger?.debug("onInviteLinkClicked")
        EventBroadcaster.broadcastFailure(BasicBundleFactory())
    }

    override fun firstScreensExperimentStarted() {
        logger?.debug("onFirstScreensExperimentStarted")
        EventBroadcaster.broadcastEnter()
    }

    /**
     * The URI and tag are forwarded as strings without parsing.
     */
    override fun androidAutoNavigateIntent(uri: String, tag: String) {
        logger?.debug("onAndroidAutoNavigateIntent $uri $tag")
        EventBroadcaster.broadcastTrace(uri, tag)
    }

    /**
     * The Android Auto callbacks below each map to one argument-free broadcast, except
     * androidAutoNavigateIntent and androidAutoState, which pass their strings through.
     */
    override fun androidAutoInForeground() {
        logger?.debug("androidAutoInForeground")
        EventBroadcaster.broadcastPrepare()
    }

    override fun androidAutoInBackground() {
        logger?.debug("androidAutoInBackground")
        EventBroadcaster.broadcastImport()
    }

    override fun androidAutoEnabledFiveMinuteTick() {
        logger?.debug("androidAutoEnabledFiveMinuteTick")
        EventBroadcaster.broadcastBreak()
    }

    override fun androidAutoNavigationStarted() {
        logger?.debug("androidAutoNavigationWasStarted")
        EventBroadcaster.broadcastRequests()
    }

    override fun androidAutoNavigationStopped() {
        logger?.debug("androidAutoNavigationWasStopped")
        EventBroadcaster.broadcastDeviceChange()
    }

    override fun androidAutoAutoDrive() {
        logger?.debug("androidAutoAutoDrive")
        EventBroadcaster.broadcastSubmit()
    }

    override fun androidAutoExternalNavigationNavigates() {
        logger?.debug("androidAutoExternalNavigationNavigates")
        EventBroadcaster.broadcastFinish()
    }

    override fun androidAutoAutomapaNavigationStarted() {
        logger?.debug("androidAutoAutomapaNavigationStarted")
        EventBroadcaster.broadcastRegister()
    }

    override fun androidAutoState(text: String) {
        logger?.debug("onAndroidAutoState $text")
        EventBroadcaster.broadcastNotice(text)
    }

    override fun logRouteCalculated(routeInfo: RouteCalculationListener.RouteInfo) {
        logger?.debug("onRouteCalculated ${routeInfo.routeType()}")
        // Reported through generalLog under the tag "route_calculated" with the route type's enum
        // name stored under "route_type", so renaming an enum constant changes the reported value.
        generalLog("route_calculated", Bundle().apply { putString("route_type", routeInfo.routeType().name) })
    }

    override fun logRouteCalculationTime(calculationTime: Long) {
        logger?.debug("onRouteCalculationTime $calculationTime")
        // The time goes into the bundle under "time_ms" exactly as passed; nothing here converts
        // it to milliseconds.
        generalLog("route_calculation_time", Bundle().apply { putLong("time_ms", calculationTime) })
    }

    override fun updaterIgnore() {
        // The three updater choices each send one argument-free broadcast.
        EventBroadcaster.broadcastHistoryAll()
        logger?.debug("onUpdaterIgnore")
    }

    override fun updaterLater() {
        EventBroadcaster.broadcastRefresh()
        logger?.debug("onUpdaterLater")
    }

    override fun updaterUpdateNow() {
        EventBroadcaster.broadcastDispatch()
        logger?.debug("onUpdaterUpdateNow")
    }

    override fun urlPassedToApp(analyticsUrlPassingModel: PageUrl) {
        logger?.debug("onUrlPassedToApp $analyticsUrlPassingModel")
        // The URL model is forwarded as the same object.
        EventBroadcaster.broadcastAction(analyticsUrlPassingModel)
    }

    override fun continueNavigationDialog(analyticsContinueNavigation: String) {
        EventBroadcaster.broadcastElse(analyticsContinueNavigation)
        logger?.debug("onContinueNavigationDialog $analyticsContinueNavigation")
    }

    override fun trialStarted(date: Date) {
        // The date is formatted as a four-digit year, two-digit month and two-digit day joined by
        // hyphens. Locale.US keeps the digits ASCII whatever the device locale, and the formatter
        // uses the device's default time zone. A new formatter is built on each call, so no
        // SimpleDateFormat instance is shared between threads.
        val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        EventBroadcaster.broadcastTimestamp(dateString)
        // The same formatted string is sent twice: once to EventBroadcaster and once to the
        // analytics events channel from the app component, with the trial marker set in between.
        analyticsState.markTrialUpdated()
        val analyticsEventsChannel = AppBase.getAppComponent().getAnalyticsEventsChannel()
        analyticsEventsChannel.postTrialStarted(dateString)
        logger?.debug("onTrialStarted $dateString")
    }

    override fun updateTrialEndDate(trialExpirationDate: Date) {
        // Same format as trialStarted, but only EventBroadcaster is told and no state is changed.
        val endDateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(trialExpirationDate)
        EventBroadcaster.setAuthToken(endDateString)
        logger?.debug("updateTrialEndDate $endDateString")
    }

    override fun updateTrialEndDays(remainingDays: Int) {
        // The number is sent as its decimal text, so a negative value keeps its minus sign, for
        // example -2 becomes "-2".
        EventBroadcaster.setSource("$remainingDays")
        logger?.debug("updateTrialEndDays $remainingDays")
    }

    override fun updateLicenseInfo(licenseInfo: LicenseInfo) {
        EventBroadcaster.setProvider(licenseInfo)
    }

    override fun updateAppRuns() {
        // The count is incremented before it is read, so the reported value already includes this
        // run. This is also the count that onStarted tests.
        analyticsState.incrementAppsRun()
        val appsRun = analyticsState.appsRunCount
        EventBroadcaster.setPreference("$appsRun")
        logger?.debug("updateAppRuns $appsRun")
    }

    override fun updateAppVersionWithBuild(appVersion: String) {
        EventBroadcaster.setLanguage(appVersion)
        logger?.debug("updateAppVersionWithBuild $appVersion")
    }

    override fun updateMapType(mapType: String) {
        EventBroadcaster.setCookie(mapType)
        logger?.debug("updateMapType $mapType")
    }

    override fun updateMapVersion(mapVersion: String) {
        EventBroadcaster.setCrashReporter(mapVersion)
        logger?.debug("updateMapVersion $mapVersion")
    }

    override fun updateSubscriptionType(analyticsSubscriptionType: AnalyticsSubscriptionType) {
        // The subscription type's displayName is reported, not the enum constant's name.
        EventBroadcaster.setProfile(analyticsSubscriptionType.displayName)
        logger?.debug("updateSubscriptionType ${analyticsSubscriptionType.displayName}")
    }

    override fun updateLicenseRenew(analyticsLicenseRenew: AnalyticsLicenseRenew) {
        // The value sent is AnalyticsLicenseRenew's toString, so changing that toString changes
        // what is reported.
        EventBroadcaster.setTheme(analyticsLicenseRenew.toString())
        logger?.debug("updateLicenseRenew $analyticsLicenseRenew")
    }

    override fun mapCloudLicenseOriginUpdated(origin: String) {
        EventBroadcaster.setSecret(origin)
        logger?.debug("mapCloudLicenseOriginUpdated [$origin]")
    }

    override fun mapCloudNpsUpdated(nps: String) {
        EventBroadcaster.setAccount(nps)
        logger?.debug("mapCloudNpsUpdated [$nps]")
    }

    override fun carTypeUpdatedCar() {
        // Car and truck send fixed strings to the same setter, and both set the same car-type
        // marker in AppSettingsStore2.
        EventBroadcaster.setServerUrl("car")
        analyticsState.markCarTypeUpdated()
        logger?.debug("onCarTypeUpdated car")
    }

    override fun carTypeUpdatedTruck() {
        EventBroadcaster.setServerUrl("truck")
        analyticsState.markCarTypeUpdated()
        logger?.debug("onCarTypeUpdated truck")
    }

    override fun bindDisposable(disposableDelegate: CompositeDisposable) {
        // Flutter page entries are reported only after this is called. Each call adds another
        // subscription, so calling it twice reports each page twice until the composite is
        // disposed or cleared.
        subscribeToScreenEvents(disposableDelegate)
    }


    private fun subscribeToScreenEvents(disposableDelegate: CompositeDisposable) {
        // The side effect runs in doOnNext and subscribe gets no consumer; the returned Disposable
        // goes into the caller's composite, so disposing or clearing that composite stops the
        // reporting.
        flutterRouteNameRepository.getPages()
            .doOnNext(::onEnterScreen)
            .subscribe()
            .let(disposableDelegate::add)
    }

    private fun onEnterScreen(pageEntity: FlutterPageEntity) {
        // Pages with an empty route name are skipped, matching the check in hideScreen.
        if (pageEntity.routeName.isNotEmpty()) {
            EventBroadcaster.broadcastQuery(pageEntity.routeName)
            logger?.debug("onEnterScreen ${pageEntity.routeName}")
        }
    }
}
