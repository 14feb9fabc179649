/*
 * Answers every SearchNavigator request without opening any screen, dialog or restart. Most
 * methods warn through the shared static fallbackHandler when it is non-null, then append a
 * breadcrumb prefixed "AndroidAutoApplicationNavigator: " to the Crashlytics log. Many methods
 * first reject null object arguments through Kotlin's Intrinsics.checkNotNull, and some add one
 * argument value to the log text, such as an index, address or message. A few only warn and skip
 * Crashlytics, and isReady always reports false. The later methods delegate to the private
 * notImplemented helper, which writes the same warn and log shapes; no per-instance state exists,
 * so calls may arrive in any order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * Navigator used under Android Auto: none of the screens exist there, so each call
 * is only reported as not implemented and logged to Crashlytics.
 */
public final class AndroidAutoApplicationNavigator implements SearchNavigator {
    /**
     * Companion holds a Private instance built with a null DefaultConstructorMarker, which the
     * constructor ignores; Private has no fields or behaviour, so this instance has nothing to
     * configure.
     */
    public static final Private Companion = new Private(null);

    /**
     * This logger is static and final, so it is shared by every instance; each method tests it for
     * null before calling warn, and the Crashlytics line after each check is written whether or
     * not a logger is present.
     */
    public static final Logger4 fallbackHandler = null;

    @Override
    public void showSplashScreen(boolean loadMap, boolean afterLoadMap, boolean additionalFlag) {
        // The warn and log text say showSplash rather than showSplashScreen, so searching reports
        // for showSplash finds both messages from this method.
        if (fallbackHandler != null) {
            fallbackHandler.warn("showSplash called but not implemented");
        }

        // Only loadMap and afterLoadMap go into the message; additionalFlag is not recorded. With
        // loadMap true and afterLoadMap false, Crashlytics receives
        // "AndroidAutoApplicationNavigator: showSplash called with loadMap: true, afterLoadMap:
        // false".
        String logMessage = "showSplash called with loadMap: " + loadMap
                + ", afterLoadMap: " + afterLoadMap;
        // FirebaseCrashlytics log adds a breadcrumb that is attached to the next crash or
        // non-fatal report rather than sent as an event by itself, so these calls show up only
        // alongside a report.
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    @Override
    public void closeRemoveVia() {
        if (fallbackHandler != null) {
            // The name hideRemoveViaDialog pairs with showRemoveViaDialog, which openRemoveVia
            // logs, so the opening and closing calls can be matched in one report.
            fallbackHandler.warn("hideRemoveViaDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: hideRemoveViaDialog called");
    }

    @Override
    public void openMap() {
        if (fallbackHandler != null) {
            // openMap is reported under the name backToMap, so that is the string to search for.
            fallbackHandler.warn("backToMap called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: backToMap called");
    }

    @Override
    public void showSystemSettingsGps() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showSystemSettingsGps called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showSystemSettingsGps called");
    }

    @Override
    public void showLoginToMapCloud() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showLoginToMapCloud called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showLoginToMapCloud called");
    }

    public void showWelcome() {
        // This method reports itself as showAppRate, while openWelcome reports as showWelcome, so
        // a showWelcome breadcrumb comes from openWelcome and not from here.
        if (fallbackHandler != null) {
            fallbackHandler.warn("showAppRate called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showAppRate called");
    }

    @Override
    public void showDialog(DialogEntity it) {
        // checkNotNull throws a NullPointerException naming "it" before anything is logged;
        // without it, the getClass call below would still fail on null, but without the parameter
        // name.
        Intrinsics.checkNotNull(it, "it");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showDialog called but not implemented");
        }

        // Only the simple class name of the entity is logged, not its contents. For an anonymous
        // subclass getSimpleName returns an empty string, so the message then ends right after
        // "called with ".
        String logMessage = "showDialog called with " + it.getClass().getSimpleName();
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    @Override
    public void showAppUpdate() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showAppUpdate called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showAppUpdate called");
    }

    @Override
    public void restartApplication() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("restartApplication called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: restartApplication called");
    }

    @Override
    public void openPlaces(String firstText, String secondText, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag) {
        // The warn is the only output here: no Crashlytics line is written, and none of the five
        // arguments are recorded, so these calls leave no breadcrumb in reports.
        if (fallbackHandler != null) {
            fallbackHandler.warn("showSearchOnVoiceSearch called but not implemented");
        }
    }

    @Override
    public void openSearchFromMap() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showSearch called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showSearch called");
    }

    @Override
    public void showPurchaseLicense() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showPurchaseLicense called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showPurchaseLicense called");
    }

    @Override
    public void openRemoveVia(int index) {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showRemoveViaDialog called but not implemented");
        }

        // The index is appended without a range check, so negative values are logged as they are;
        // an index of 2 gives "AndroidAutoApplicationNavigator: showRemoveViaDialog called with
        // index: 2".
        String logMessage = "showRemoveViaDialog called with index: " + index;
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    public void showRoutePointSummary() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showRoutePointSummary called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showRoutePointSummary called");
    }

    @Override
    public void showPointOptionsBarMenu(PointOptionsBarMenuParams pointOptionsBarMenuParams) {
        // The params object is only checked for null and never read, so its fields do not reach
        // the log.
        Intrinsics.checkNotNull(pointOptionsBarMenuParams, "pointOptionsBarMenuParams");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showPointOptionsBarMenu with params called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showPointOptionsBarMenu with params called");
    }

    @Override
    public void openPrivacyPolicy() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showPrivacyPolicy called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showPrivacyPolicy called");
    }

    @Override
    public void openBlockadeList() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showBlockades called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showBlockades called");
    }

    @Override
    public void openRecommend() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showRecommend called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showRecommend called");
    }

    @Override
    public void showPurchase() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showPurchase called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showPurchase called");
    }

    @Override
    public void openBuyUpdate() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showPurchaseUpdate called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showPurchaseUpdate called");
    }

    @Override
    public void openRouteSummary() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showRoadSummary called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showRoadSummary called");
    }

    @Override
    public void showMapFeedback(SegmentRoadPointInfo segmentInfo, NavigationInfo navigationInfo, RouteDistancesBasingOnNewRoutePoint routeDistancesBasingOnNewRoutePoint) {
        // The three checks run in order, and the first null argument throws before the later ones
        // are tested and before any warn or log happens.
        Intrinsics.checkNotNull(segmentInfo, "segmentInfo");
        Intrinsics.checkNotNull(navigationInfo, "navigationInfo");
        Intrinsics.checkNotNull(routeDistancesBasingOnNewRoutePoint, "routeDistancesBasingOnNewRoutePoint");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showMapFeedback with segment info called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showMapFeedback with segment info called");
    }

    @Override
    public void showMapFeedback(boolean backToMapAfterDestroy) {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showMapFeedback called but not implemented");
        }

        // The flag is logged as its boolean text; true gives "AndroidAutoApplicationNavigator:
        // showMapFeedback called with backToMapAfterDestroy: true".
        String logMessage = "showMapFeedback called with backToMapAfterDestroy: " + backToMapAfterDestroy;
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    /**
     * Overload of showDialog for a FavoriteDescriptor; Java picks between the two showDialog
     * methods by the argument's static type, and this one reports under the name
     * showAddToFavorites.
     */
    public void showDialog(FavoriteDescriptor descr) {
        Intrinsics.checkNotNull(descr, "descr");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showAddToFavorites called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showAddToFavorites called");
    }

    public void dismissDialog() {
        // dismissDialog reports under the name showAirUpdatePlaceDialog, so that is the string to
        // search for.
        if (fallbackHandler != null) {
            fallbackHandler.warn("showAirUpdatePlaceDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showAirUpdatePlaceDialog called");
    }

    @Override
    public void showDeliveryDialog(String address, String url, int position, FlutterNavigator flutterAppNavigatorChannel) {
        // address, url and the channel are checked for null, but only address goes into the
        // message; position is a primitive and is neither checked nor logged.
        Intrinsics.checkNotNull(address, "address");
        Intrinsics.checkNotNull(url, "url");
        Intrinsics.checkNotNull(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showDeliveryDialog called but not implemented");
        }

        // An address of "Main St 1" produces "AndroidAutoApplicationNavigator: showDeliveryDialog
        // called with address: Main St 1".
        String logMessage = "showDeliveryDialog called with address: " + address;
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    @Override
    public void refreshMap() {
        if (fallbackHandler != null) {
            // refreshMap reports under the name reloadMapAfterMapUpdate.
            fallbackHandler.warn("reloadMapAfterMapUpdate called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: reloadMapAfterMapUpdate called");
    }

    @Override
    public void showBillingRecentPurchaseDialog(String timeElapsedSincePurchasingInSeconds) {
        Intrinsics.checkNotNull(timeElapsedSincePurchasingInSeconds, "timeElapsedSincePurchasingInSeconds");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showBillingRecentPurchaseDialog called but not implemented");
        }

        // The elapsed time arrives as a String and is appended without parsing; "42" gives
        // "...showBillingRecentPurchaseDialog called with time: 42", and non-numeric text is
        // logged just the same.
        String logMessage = "showBillingRecentPurchaseDialog called with time: " + timeElapsedSincePurchasingInSeconds;
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    @Override
    public void openFavoritesSearch(String text) {

        if (fallbackHandler != null) {
            fallbackHandler.warn("showSearchOnFavoritesList called but not implemented");
        }

        // text is not null-checked: null is written as the word null, and an empty string leaves
        // the message ending in "with text: ".
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showSearchOnFavoritesList called with text: " + (text == null ? "null" : text));
    }

    public void showNoNetwork() {
        // showNoNetwork reports under the name showRemoveMapCloudAccountDialog.
        if (fallbackHandler != null) {
            fallbackHandler.warn("showRemoveMapCloudAccountDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showRemoveMapCloudAccountDialog called");
    }

    @Override
    public void showNoInternetConnectionJavaDialog() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showNoInternetConnectionJavaDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showNoInternetConnectionJavaDialog called");
    }

    @Override
    public void openTraces() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showTrace called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showTrace called");
    }

    @Override
    public void quickRestartApplication() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("quickRestartApplication called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: quickRestartApplication called");
    }

    @Override
    public boolean isReady() {

        // Returns false on every call and writes neither a warn nor a breadcrumb, so a caller that
        // tests readiness before navigating always sees this navigator as not ready.
        return false;
    }

    @Override
    public void showRecordAudioPermissionReasonDialog(Runnable askForPermission) {
        // The Runnable must be non-null but is never invoked here, so no permission request is
        // started through this method.
        Intrinsics.checkNotNull(askForPermission, "askForPermission");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showRecordAudioPermissionReasonDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showRecordAudioPermissionReasonDialog called");
    }

    @Override
    public void openSpeedCamsOnOff(String message) {
        Intrinsics.checkNotNull(message, "message");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showSpeedCamsOnOffDialog called but not implemented");
        }

        // A message "off" gives "AndroidAutoApplicationNavigator: showSpeedCamsOnOffDialog called
        // with message: off".
        String logMessage = "showSpeedCamsOnOffDialog called with message: " + message;
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    @Override
    public void showNewBlockadeDialog(BlockadeDialogParams blockadeDialogParamsEntity, FlutterNavigator flutterAppNavigatorChannel) {
        // Both parameters are checked, and a null in either one throws before the warn; neither
        // value is logged.
        Intrinsics.checkNotNull(blockadeDialogParamsEntity, "blockadeDialogParamsEntity");
        Intrinsics.checkNotNull(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showNewBlockadeDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showNewBlockadeDialog called");
    }

    @Override
    public void stopRouteCalculation() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showStopRouteCalculationDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showStopRouteCalculationDialog called");
    }

    @Override
    public void showMarketForAppRate() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showMarketForAppRate called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showMarketForAppRate called");
    }

    @Override
    public void startFlutterActivityFromIntent(Intent intent) {
        // The intent is checked for null, then only warned about; nothing is written to
        // Crashlytics, and the intent is not started.
        Intrinsics.checkNotNull(intent, "intent");

        if (fallbackHandler != null) {
            fallbackHandler.warn("startFlutterActivityFromIntent called but not implemented");
        }
    }

    @Override
    public void showDeliveriesRoutePromptDialog(String routeId, FlutterNavigator flutterAppNavigatorChannel) {
        Intrinsics.checkNotNull(routeId, "routeId");
        Intrinsics.checkNotNull(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showDeliveriesRoutePromptDialog called but not implemented");
        }

        // The routeId is appended as given, so the breadcrumb names the exact route the call
        // referred to.
        String logMessage = "showDeliveriesRoutePromptDialog called with routeId: " + routeId;
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    @Override
    public void showDialogFromMapView(DialogEntity it, FlutterNavigator flutterAppNavigatorChannel) {
        Intrinsics.checkNotNull(it, "it");
        Intrinsics.checkNotNull(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showDialogFromMapView called but not implemented");
        }

        // Like showDialog, only the entity's simple class name is logged; the channel is checked
        // above but not recorded.
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showDialogFromMapView called with " + it.getClass().getSimpleName());
    }

    @Override
    public void openStoreStorageSettings() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("openStoreStorageSettings called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: openStoreStorageSettings called");
    }

    @Override
    public void showLicenseExpiredDialogMapView(FlutterNavigator flutterAppNavigatorChannel) {
        // The channel is checked for null even though nothing is sent through it.
        Intrinsics.checkNotNull(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showLicenseExpiredDialogMapView called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showLicenseExpiredDialogMapView called");
    }

    @Override
    public void showEditFavoriteWithFavoriteDialogParams(FavoriteDialogParams favoriteDialogParams) {
        // The favorite parameters are checked and then dropped, so the breadcrumb does not show
        // which favorite was meant.
        Intrinsics.checkNotNull(favoriteDialogParams, "favoriteDialogParams");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showEditFavoriteWithFavoriteDialogParams called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showEditFavoriteWithFavoriteDialogParams called");
    }

    @Override
    public void showPointOptionsBarMenuWithFavorite(FavoriteDialogParams favoriteDialogParams) {
        Intrinsics.checkNotNull(favoriteDialogParams, "favoriteDialogParams");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showPointOptionsBarMenuWithFavorite called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showPointOptionsBarMenuWithFavorite called");
    }

    @Override
    public void openWelcome(Intent formerIntent) {
        // formerIntent must be non-null; this method reports as showWelcome, unlike showWelcome
        // itself.
        Intrinsics.checkNotNull(formerIntent, "formerIntent");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showWelcome called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showWelcome called");
    }

    @Override
    public void showUsingUnsupportedMapDialog() {
        if (fallbackHandler != null) {
            // The warn is the only output: there is no Crashlytics line for this dialog.
            fallbackHandler.warn("showUsingUnsupportedMapDialog called but not implemented");
        }
    }

    @Override
    public void openPointOptionsBarMenu() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showPointOptionsBarMenu called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showPointOptionsBarMenu called");
    }

    @Override
    public void showOfflineSearch(OfflineSearchParams params) {
        // Only a null check on params; the search request is not logged.
        Intrinsics.checkNotNull(params, "params");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showOfflineSearch called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showOfflineSearch called");
    }

    @Override
    public void showBlockadeDialog(BlockadeParametersDialogParams blockadeParametersDialogParams) {
        Intrinsics.checkNotNull(blockadeParametersDialogParams, "blockadeParametersDialogParams");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showBlockadeParametersDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showBlockadeParametersDialog called");
    }

    @Override
    public void showAddNavigationPointToFavorites() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showAddNavigationPointToFavorites called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showAddNavigationPointToFavorites called");
    }

    public void showTab(int speedLimit) {
        // showTab reports under the name showSpeedUpdate and logs its int argument; 50 gives
        // "...showSpeedUpdate called with speed limit: 50".
        if (fallbackHandler != null) {
            fallbackHandler.warn("showSpeedUpdate called but not implemented");
        }

        String logMessage = "showSpeedUpdate called with speed limit: " + speedLimit;
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    @Override
    public void purchaseSubscription(String arguments) {
        Intrinsics.checkNotNull(arguments, "arguments");

        if (fallbackHandler != null) {
            fallbackHandler.warn("purchaseSubscription called but not implemented");
        }

        // The whole arguments string is appended to the breadcrumb without being parsed or
        // shortened.
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: purchaseSubscription called with arguments: " + arguments);
    }

    @Override
    public void showRemoveDetourDialog() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showRemoveDetourDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showRemoveDetourDialog called");
    }

    @Override
    public void openNightlyUpdateError() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showNightlyUpdateErrorDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showNightlyUpdateErrorDialog called");
    }

    @Override
    public void openNightlyUpdateSuccess() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showNightlyUpdateSuccessDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showNightlyUpdateSuccessDialog called");
    }

    @Override
    public void showAfterUpdateMapDialog(CountryUpgradeEntity countryUpgradeEntity, FlutterNavigator flutterAppNavigatorChannel) {
        Intrinsics.checkNotNull(countryUpgradeEntity, "countryUpgradeEntity");
        Intrinsics.checkNotNull(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showAfterUpdateMapDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showAfterUpdateMapDialog called");
    }

    @Override
    public void openHwidRequest(Bundle bundle) {
        // bundle is neither null-checked nor logged, and only the warn runs; no Crashlytics line
        // is written.
        if (fallbackHandler != null) {
            fallbackHandler.warn("showHWIDRequest called but not implemented");
        }
    }

    @Override
    public void showObtainLicenseForPhoneNumber(String phoneNumber) {
        Intrinsics.checkNotNull(phoneNumber, "phoneNumber");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showObtainLicenseForPhoneNumber called but not implemented");
        }

        // The phone number string is appended exactly as received.
        String logMessage = "showObtainLicenseForPhoneNumber called with phone: " + phoneNumber;
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    @Override
    public void showPoiList() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showPoiList called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showPoiList called");
    }

    @Override
    public void openAppSettings() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showPreferences called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showPreferences called");
    }

    public void showNightlyUpdateDialog() {
        if (fallbackHandler != null) {
            fallbackHandler.warn("showNightlyUpdateDialog called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showNightlyUpdateDialog called");
    }

    public void showRouteCalculationErrorDialog(String message, FlutterNavigator flutterAppNavigatorChannel) {
        // Only message is checked; flutterAppNavigatorChannel is accepted even when null because
        // it is never read.
        Intrinsics.checkNotNull(message, "message");

        if (fallbackHandler != null) {
            fallbackHandler.warn("showRouteCalculationErrorDialog called but not implemented");
        }

        String logMessage = "showRouteCalculationErrorDialog called with message: " + message;
        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + logMessage);
    }

    @Override
    public void showDownload() {
        if (fallbackHandler != null) {
            // This is the last method that spells out its own warn and log lines; the methods
            // after it call the shared helper.
            fallbackHandler.warn("showDownload called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: showDownload called");
    }

    /**
     * The screens below do not exist under Android Auto either: each call is logged the same way.
     */
    private static void notImplemented(String name) {
        // With name "openEula" this warns "openEula called but not implemented" and logs
        // "AndroidAutoApplicationNavigator: openEula called", the same shape as the hand-written
        // methods. Here the logged name always equals the calling method's name.
        if (fallbackHandler != null) {
            fallbackHandler.warn(name + " called but not implemented");
        }

        FirebaseCrashlytics.getInstance().log("AndroidAutoApplicationNavigator: " + name + " called");
    }

    /**
     * None of the delegating methods below check or log their parameters; only the fixed name
     * string reaches the log, so null arguments pass through without error.
     */
    @Override
    public void openRoutePointSearch(RoutePointItemElements elements) { notImplemented("openRoutePointSearch"); }

    @Override
    public void openOfflineSearch(SearchRequest params) { notImplemented("openOfflineSearch"); }

    @Override
    public void openAddressSelectionFromRunnable() { notImplemented("openAddressSelectionFromRunnable"); }

    @Override
    public void openSettings(boolean openingFromMainMenu) { notImplemented("openSettings"); }

    @Override
    public void openPoiConfig() { notImplemented("openPoiConfig"); }

    @Override
    public void openPoiConfigMain() { notImplemented("openPoiConfigMain"); }

    @Override
    public void openVisibleLayers() { notImplemented("openVisibleLayers"); }

    @Override
    public void openInstall() { notImplemented("openInstall"); }

    @Override
    public void openEula() { notImplemented("openEula"); }

    @Override
    public void openLicenses() { notImplemented("openLicenses"); }

    @Override
    public void openAutoradar() { notImplemented("openAutoradar"); }

    @Override
    public void openBillingWrongTime() { notImplemented("openBillingWrongTime"); }

    @Override
    public void openGpsNeededDialog() { notImplemented("openGpsNeededDialog"); }

    @Override
    public void openSoundOffDialog() { notImplemented("openSoundOffDialog"); }

    @Override
    public void openSoundOffPromotionDialog() { notImplemented("openSoundOffPromotionDialog"); }

    @Override
    public void openGpsFavoriteAdd() { notImplemented("openGpsFavoriteAdd"); }

    /**
     * descr is not null-checked here, unlike the showDialog overload that takes a
     * FavoriteDescriptor.
     */
    @Override
    public void openGpsFavoriteEdit(FavoriteDescription descr) { notImplemented("openGpsFavoriteEdit"); }

    @Override
    public void openFavoriteEditor(int id, FavoriteDescription descr) { notImplemented("openFavoriteEditor"); }

    /**
     * segmentInfo and navigationInfo are accepted unchecked, while showMapFeedback checks the same
     * types for null.
     */
    @Override
    public void openTrackingMenu(SegmentRoadPointInfo segmentInfo, NavigationInfo navigationInfo) { notImplemented("openTrackingMenu"); }

    @Override
    public void openContextMenuNotes(SegmentRoadPointInfo segmentInfo, NavigationInfo navigationInfo) { notImplemented("openContextMenuNotes"); }

    @Override
    public void openDeliveriesRoutePrompt() { notImplemented("openDeliveriesRoutePrompt"); }

    @Override
    public void openDeliveryRoutePoint(String url, int idx, boolean fullScreen) { notImplemented("openDeliveryRoutePoint"); }

    /**
     * routeChanged is a boxed Integer, so null is a possible value; it is ignored either way.
     */
    @Override
    public void openDeliveries(Integer routeChanged) { notImplemented("openDeliveries"); }

    @Override
    public void openDeliveryNotes() { notImplemented("openDeliveryNotes"); }

    @Override
    public void openUserData(Intent startIntent) { notImplemented("openUserData"); }

    @Override
    public void openOperatorLicenseManagement() { notImplemented("openOperatorLicenseManagement"); }

    /**
     * Neither monthsAfterMapUpdate nor mapUpdateAvailable is recorded, whereas openRemoveVia and
     * showTab append their int arguments.
     */
    @Override
    public void openOutdatedMap(int monthsAfterMapUpdate, boolean mapUpdateAvailable) { notImplemented("openOutdatedMap"); }

    @Override
    public void openDownloadMaps() { notImplemented("openDownloadMaps"); }

    @Override
    public void openOfflineMaps(MapDownloadManager mapsStatusRepository) { notImplemented("openOfflineMaps"); }

    @Override
    public void openDownloadVoices() { notImplemented("openDownloadVoices"); }

    /**
     * The update list is never read, so a null, empty or full list all give the same breadcrumb.
     */
    @Override
    public void openDownloadUpdates(ArrayList<UpdateInfo> bunchOfUpdateInfo) { notImplemented("openDownloadUpdates"); }

    @Override
    public void openOptions() { notImplemented("openOptions"); }

    @Override
    public void showRouteCalculationError(String message) { notImplemented("showRouteCalculationError"); }

    /**
     * No screens are closed; the call is only warned about and logged like the others.
     */
    @Override
    public void closeAll() { notImplemented("closeAll"); }

    @Override
    public void openHome() { notImplemented("openHome"); }

    @Override
    public void openRouteSelection() { notImplemented("openRouteSelection"); }

    @Override
    public void openSpeedCamsInfo() { notImplemented("openSpeedCamsInfo"); }

    @Override
    public void showLicenseExpiredDialog() { notImplemented("showLicenseExpiredDialog"); }

    /**
     * Nothing is released here; the call produces only the standard warn and breadcrumb.
     */
    @Override
    public void releaseGpsUpdates() { notImplemented("releaseGpsUpdates"); }

    @Override
    public void showTitle(String title) { notImplemented("showTitle"); }

    /**
     * The route string is dropped, so every call logs "navigateTo called" whatever the
     * destination.
     */
    @Override
    public void navigateTo(String route) { notImplemented("navigateTo"); }

    /**
     * Private has two constructors so that callers can pass a DefaultConstructorMarker; the marker
     * is ignored and both end in the same empty object.
     */
    public static final class Private {
        public Private(DefaultConstructorMarker marker) {
            // Delegating to the no-argument constructor keeps both construction paths identical,
            // which is why Companion can pass null as the marker.
            this();
        }

        public Private() {}
    }
}
