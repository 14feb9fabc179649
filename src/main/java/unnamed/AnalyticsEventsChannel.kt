/*
 * Connects Flutter's analytics method channel to native analytics. Incoming calls are matched by
 * method name in handleMethodCall and forwarded to the wrapper, mostly as events with no
 * arguments. Search events first read coordinates from the call arguments and resolve them to a
 * country and city in an EventBus2 native task, then report from that task's thread; when there is
 * nothing to resolve they report "no found" at once. In the other direction, the class keeps up to
 * two MethodChannel references, set by the attach methods, and the trial-started notice reaches
 * only those already attached, after being posted to the main loop handler.
 */
package unnamed

import android.os.Handler
import com.google.gson.JsonParser
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.jni.GeoPoint

class AnalyticsEventsChannel(
    val config: AnalyticsEventsChannelConfig
) {

    /**
     * Holds the collaborators: analyticsWrapper receives nearly every event, analyticsEvents is
     * used only for onOptionsAmTrafficEvent, autoMapaWrapper supplies the location JSON for search
     * events, and mainLoopHandler carries outgoing calls.
     */
    data class AnalyticsEventsChannelConfig(
        val analyticsEvents: DialogLauncher,
        val analyticsWrapper: AnalyticsWrapper,
        val autoMapaWrapper: AutoMapaWrapper,
        val mainLoopHandler: Handler
    )

    /**
     * Used only for outgoing calls; it stays null until attachPrimaryChannel runs, and
     * notifyTrialStarted skips it while it is null.
     */
    private var primaryChannel: MethodChannel? = null
    private var secondaryChannel: MethodChannel? = null

    fun attachPrimaryChannel(binaryMessenger: BinaryMessenger) {
        primaryChannel = MethodChannel(
            binaryMessenger, "pl.galnovex.common.flutter/analyticsEvents"
        )
        registerMethodCallHandler(binaryMessenger)
    }

    fun attachSecondaryChannel(binaryMessenger: BinaryMessenger) {
        secondaryChannel = MethodChannel(
            binaryMessenger, "pl.galnovex.common.flutter/analyticsEvents"
        )
        registerMethodCallHandler(binaryMessenger)
    }

    /**
     * Builds a new MethodChannel with the same name on the given messenger and sets the handler on
     * that instance, so incoming calls do not go through the stored primary or secondary field.
     */
    private fun registerMethodCallHandler(messenger: BinaryMessenger) {
        MethodChannel(messenger, "pl.galnovex.common.flutter/analyticsEvents")
            .setMethodCallHandler { call, result ->
                handleMethodCall(config, this, call, result)
            }
    }

    fun postTrialStarted(date: String) {
        // Flutter requires invokeMethod to run on the platform main thread, so the notification is
        // queued on mainLoopHandler instead of being sent from the caller's thread.
        config.mainLoopHandler.post {
            notifyTrialStarted(this, date)
        }
    }

    private fun handleMethodCall(
        config: AnalyticsEventsChannelConfig,
        channel: AnalyticsEventsChannel,
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // Names not listed fall through without touching result, and only the first-screens and
        // subscription-invalid branches reply, with true. Arguments are cast directly, so a
        // missing or mistyped argument throws inside the handler. Some names map to wrapper
        // methods with other names, e.g. onSpeedUpdateUrbanAreaEndClicked calls
        // speedUpdateCheckboxClickedAgain.
        when (call.method) {
            "onShowGoToMapCloudSubscriptionWebPage" ->
                config.analyticsWrapper.showGoToMapCloudSubscriptionWebPage()
            "onUserDataAccepted" ->
                config.analyticsWrapper.userDataAccepted()
            "onTermsOfUseAccepted" ->
                config.analyticsWrapper.termsOfUseAccepted()
            "onSelectedMapEU" ->
                config.analyticsWrapper.selectedMapEU()
            "onSelectedMapPL" ->
                config.analyticsWrapper.selectedMapPL()
            "onAcceptChangeMapForSupported" ->
                config.analyticsWrapper.acceptChangeMapForSupported()
            "onRejectChangeMapForSupported" ->
                config.analyticsWrapper.rejectChangeMapForSupported()
            "onRemovedMapEU" ->
                config.analyticsWrapper.removedMapEU()
            "onRemovedMapPL" ->
                config.analyticsWrapper.removedMapPL()
            "onUpdaterUpdateNow" ->
                config.analyticsWrapper.updaterUpdateNow()
            "onUpdaterLater" ->
                config.analyticsWrapper.updaterLater()
            "onUpdaterIgnore" ->
                config.analyticsWrapper.updaterIgnore()
            "onRemoveDetoursFromDialog" ->
                config.analyticsWrapper.onRemoveDetoursFromDialog()
            "onCancelRemoveDetoursFromDialog" ->
                config.analyticsWrapper.onCancelRemoveDetoursFromDialog()
            "onSpeedUpdateDialogOpened" ->
                config.analyticsWrapper.speedUpdateDialogOpened()
            "onSpeedUpdateDialogDoneClicked" ->
                config.analyticsWrapper.speedUpdateDialogDoneClicked()
            "onSpeedUpdateDialogCancelClicked" ->
                config.analyticsWrapper.speedUpdateDialogCancelClicked()
            "onSpeedUpdateDialogSpeedIncreaseClicked" ->
                config.analyticsWrapper.speedUpdateDialogSpeedIncreaseClicked()
            "onSpeedUpdateDialogSpeedDecreaseClicked" ->
                config.analyticsWrapper.speedUpdateDialogSpeedDecreaseClicked()
            "onSpeedUpdateUrbanAreaEndClicked" ->
                config.analyticsWrapper.speedUpdateCheckboxClickedAgain()
            "onSpeedUpdateUrbanAreaStartClicked" ->
                config.analyticsWrapper.speedUpdateCheckboxClicked()
            "onSpeedUpdateTemporaryCheckboxClicked" ->
                config.analyticsWrapper.speedUpdateCheckboxTapped()
            "onSpeedUpdateDialogTimeout" ->
                config.analyticsWrapper.speedUpdateDialogTimeout()
            "onSpeedUpdateDialogSpeedUpdateSentWithSpeedLimitDifference" ->
                config.analyticsWrapper.speedUpdateDialogSpeedUpdateSent()
            "onInviteLinkCopiedToClipboard" ->
                config.analyticsWrapper.inviteLinkCopiedToClipboard()
            "onInviteLinkClicked" ->
                config.analyticsWrapper.inviteLinkClicked()
            "onInstallOnSdCard" ->
                config.analyticsWrapper.installOnSdCard()
            "onInstallOnInternalDevice" ->
                config.analyticsWrapper.installOnInternalDevice()
            "onEnterToMap" ->
                config.analyticsWrapper.enterToMap(call.arguments as String)
            "onKeepStartDialog" ->
                config.analyticsWrapper.onKeepStartDialog(call.arguments as String)
            "onContinueNavigationDialog" ->
                config.analyticsWrapper.continueNavigationDialog(call.arguments as String)
            "onPurchaseAfterRecentPurchaseConfirm" ->
                config.analyticsWrapper.purchaseAfterRecentPurchaseConfirm()
            "onPurchaseAfterRecentPurchaseCancel" ->
                config.analyticsWrapper.purchaseAfterRecentPurchaseCancel()
            "onAutoRadarDialogOpened" ->
                config.analyticsWrapper.autoRadarDialogOpened()
            "onAutoRadarDialogCanceled" ->
                config.analyticsWrapper.autoRadarDialogCanceled()
            "onAutoRadarCategoryOptionSelected" ->
                config.analyticsWrapper.autoRadarCategoryOptionSelected()
            "onAutoRadarCategorySelected" ->
                config.analyticsWrapper.autoRadarCategorySelected()
            "onAutoRadarCategorySent" ->
                config.analyticsWrapper.autoRadarCategorySent()
            "onAutoRadarSubcategorySelected" ->
                config.analyticsWrapper.autoRadarSubcategorySelected()
            "onFirstScreensExperimentStarted" ->
                channel.handleFirstScreensExperiment(result)
            "updateSearchFavouritesAnalytics" ->
                channel.handleSearchFavouritesAnalytics(call.arguments as Map<String, Any>)
            "onOnlineSearch" ->
                channel.handleOnlineSearch(call.arguments as Map<String, Any>)
            "onOptionsAmTrafficEvent" ->
                config.analyticsEvents.trackOptionsList()
            "onSubscriptionInvalidAfterVerification" ->
                channel.handleSubscriptionInvalid(call, result)
        }
    }

    /**
     * Records the experiment start and then answers true, which completes the awaiting call on the
     * Dart side.
     */
    private fun handleFirstScreensExperiment(result: MethodChannel.Result) {
        config.analyticsWrapper.firstScreensExperimentStarted()
        result.success(true)
    }

    private fun handleSearchFavouritesAnalytics(params: Map<String, Any>) {
        // searchPhrase must be a String. gpsPoint is optional, but if present it must be a map
        // with Double latitude and longitude.
        val searchPhrase = params["searchPhrase"] as String
        val gpsPointMap = if (params.containsKey("gpsPoint"))
            params["gpsPoint"] as Map<String, Any>
        else null

        // With coordinates, the event is sent later from the native task's thread, so this method
        // returns before the search is reported. Without them, it is reported at once with "no
        // found" for country and city.
        if (gpsPointMap != null) {
            val geoPoint = parseGeoPoint(gpsPointMap)
            findCountryAndCity(geoPoint) { country, city ->
                sendFavouriteSearch(this, searchPhrase, country, city)
            }
        } else {
            config.analyticsWrapper.search(
                AnalyticsSearchModel.Companion.create(
                    searchPhrase, "SEARCH_FAVOURITE", "no found", "no found"
                )
            )
        }
    }

    // Szukaj w sieci
    private fun handleOnlineSearch(params: Map<String, Any>) {
        val searchTerm = params["searchTerm"] as String
        val resultPoint = parseSearchResultPoint(params)
        val searchType = params["searchType"] as String
        // An absent vcType or vcKey becomes the literal text "null". For example, a call with only
        // searchTerm and searchType reports vcType "null" and vcKey "null", with country and city
        // "no found".
        val vcType = if (params.containsKey("vcType")) params["vcType"] as String else "null"
        val vcKey = if (params.containsKey("vcKey")) params["vcKey"] as String else "null"

        // Splits the same way as the favourites path: a resolved point defers the report to the
        // native task, otherwise placeholders are sent at once.
        if (resultPoint != null) {
            findCountryAndCity(resultPoint) { country, city ->
                sendSearchEvent(this, searchTerm, searchType, vcType, vcKey, country, city)
            }
        } else {
            config.analyticsWrapper.search(
                AnalyticsSearchModel(
                    searchTerm, searchType, "no found", "no found", vcType, vcKey
                )
            )
        }
    }

    /**
     * The argument must be a String, and true is sent only after the wrapper call returns.
     */
    private fun handleSubscriptionInvalid(call: MethodCall, result: MethodChannel.Result) {
        config.analyticsWrapper.onSubscriptionInvalidAfterVerification(call.arguments as String)
        result.success(true)
    }

    /**
     * Returns null unless searchResult is a map that contains ptGeo. The ptGeo value itself is
     * cast without a check.
     */
    private fun parseSearchResultPoint(params: Map<String, Any>): GeoPoint? {
        if (params.containsKey("searchResult") && params["searchResult"] is Map<*, *>) {
            val searchResult = params["searchResult"] as Map<String, Any>
            if (searchResult.containsKey("ptGeo")) {
                return parseGeoPoint(searchResult["ptGeo"] as Map<String, Any>)
            }
        }
        return null
    }

    /**
     * Both values are cast as Double, so a coordinate sent as an integer type throws instead of
     * being converted.
     */
    private fun parseGeoPoint(geoMap: Map<String, Any>): GeoPoint {
        val latitude = geoMap["latitude"] as Double
        val longitude = geoMap["longitude"] as Double
        return GeoPoint(latitude, longitude)
    }

    private fun findCountryAndCity(geoPoint: GeoPoint, callback: (String, String) -> Unit) {
        // Runs on EventBus2's EXCLUSIVE executor, so the lookup and the callback run in
        // runInNativeThread, not on the calling thread.
        EventBus2.getInstance().post(object : AbstractNativeTask() {
            override fun getExecutorType() = EventBus2.ExecutorType.EXCLUSIVE
            override fun runInNativeThread() {
                val geoLocationJson = config.autoMapaWrapper.getAnalyticJsonForGpsPoint(geoPoint)
                // Each branch ends in the callback. A null JSON, or JSON that is unparseable or
                // not an object (caught below), yields "no found" for both values, and a missing
                // key yields it for that value alone, e.g. {"country":"PL"} gives ("PL", "no
                // found").
                if (geoLocationJson != null) {
                    try {
                        val geoLocationObject = JsonParser.parseString(geoLocationJson).asJsonObject
                        val country =
                            geoLocationObject.getAsJsonPrimitive("country")?.asString ?: "no found"
                        val city = geoLocationObject.getAsJsonPrimitive("city")?.asString ?: "no found"
                        callback.invoke(country, city)
                    } catch (e: Exception) {
                        callback.invoke("no found", "no found")
                    }
                } else {
                    callback.invoke("no found", "no found")
                }
            }

            override fun toString() = "findCountryAndCity"
        })
    }

    /**
     * These helpers have no instance of their own, so each takes the channel explicitly to reach
     * its config or channel fields.
     */
    companion object {
        private fun sendFavouriteSearch(
            channel: AnalyticsEventsChannel,
            searchPhrase: String,
            country: String,
            city: String
        ) {
            // Favourite searches use the create factory with the fixed type SEARCH_FAVOURITE and
            // no vcType or vcKey, unlike online searches.
            channel.config.analyticsWrapper.search(
                AnalyticsSearchModel.Companion.create(
                    searchPhrase, "SEARCH_FAVOURITE", country, city
                )
            )
        }

        private fun sendSearchEvent(
            channel: AnalyticsEventsChannel,
            searchTerm: String,
            searchType: String,
            vcType: String,
            vcKey: String,
            country: String,
            city: String
        ) {
            channel.config.analyticsWrapper.search(
                AnalyticsSearchModel(
                    searchTerm, searchType, country, city, vcType, vcKey
                )
            )
        }

        private fun notifyTrialStarted(channel: AnalyticsEventsChannel, trialStartDate: String) {
            // Sends the same date to both channels; a channel that is not attached is skipped by
            // the safe call.
            channel.primaryChannel?.invokeMethod("onTrialStarted", trialStartDate)
            channel.secondaryChannel?.invokeMethod("onTrialStarted", trialStartDate)
        }
    }

}
