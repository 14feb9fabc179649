/*
 * Declares the app-wide entry points that code calls to open screens, dialogs and Flutter pages,
 * as well as a few actions such as restarting the app, stopping route calculation and releasing
 * GPS updates. Every method returns nothing except isReady, which returns a boolean. Several
 * dialog methods take a FlutterNavigator channel alongside their own parameters. showMapFeedback
 * comes in two overloads, one with the segment, navigation and route distance data and one with
 * only a flag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;

/**
 * Opens the app's screens and dialogs from code (ApplicationNavigatorImpl): search, settings,
 * favourites, route and map screens, downloads and the Flutter pages.
 */
public interface SearchNavigator {

    void openSearchFromMap();

    void openFavoritesSearch(String location);

    /**
     * Takes the place name and location together with three flags: whether the request came from a
     * deep link, whether a launch mode may be applied, and whether it came from a voice command.
     */
    void openPlaces(String placeName, String location, boolean fromDeepLink, boolean allowLaunchMode, boolean fromVoiceCommand);

    void openRoutePointSearch(RoutePointItemElements elements);

    void openOfflineSearch(SearchRequest params);

    void openAddressSelectionFromRunnable();

    void openSettings(boolean openingFromMainMenu);

    void openAppSettings();

    void openPoiConfig();

    void openPoiConfigMain();

    void openVisibleLayers();

    void openRecommend();

    void openInstall();

    void openEula();

    void openLicenses();

    void openTraces();

    void openAutoradar();

    void openBillingWrongTime();

    void openGpsNeededDialog();

    void openSoundOffDialog();

    void openSoundOffPromotionDialog();

    void openGpsFavoriteAdd();

    /**
     * Takes only the description, while openFavoriteEditor also takes an int id.
     */
    void openGpsFavoriteEdit(FavoriteDescription descr);

    void openFavoriteEditor(int id, FavoriteDescription descr);

    void openTrackingMenu(SegmentRoadPointInfo segmentInfo, NavigationInfo navigationInfo);

    void openContextMenuNotes(SegmentRoadPointInfo segmentInfo, NavigationInfo navigationInfo);

    void openRemoveVia(int indexOfVia);

    void closeRemoveVia();

    void openDeliveriesRoutePrompt();

    void openSpeedCamsOnOff(String message);

    void openDeliveryRoutePoint(String url, int idx, boolean fullScreen);

    /**
     * The Integer may be null, unlike the primitive ints used elsewhere.
     */
    void openDeliveries(Integer routeChanged);

    void openDeliveryNotes();

    void openUserData(Intent startIntent);

    void openWelcome(Intent formerIntent);

    void openBuyUpdate();

    void openOperatorLicenseManagement();

    void openPrivacyPolicy();

    void openOutdatedMap(int monthsAfterMapUpdate, boolean mapUpdateAvailable);

    void openDownloadMaps();

    /**
     * The caller passes the MapDownloadManager that the offline maps screen is to use.
     */
    void openOfflineMaps(MapDownloadManager mapsStatusRepository);

    void openDownloadVoices();

    /**
     * Takes a list of UpdateInfo entries rather than a single one.
     */
    void openDownloadUpdates(ArrayList<UpdateInfo> bunchOfUpdateInfo);

    void openOptions();

    void openHwidRequest(Bundle extra);

    void openPointOptionsBarMenu();

    void showPointOptionsBarMenu(PointOptionsBarMenuParams pointOptionsBarMenuParams);

    void showRouteCalculationError(String message);

    void closeAll();

    void openHome();

    void openMap();

    void refreshMap();

    void openRouteSelection();

    void openRouteSummary();

    void openSpeedCamsInfo();

    void showLicenseExpiredDialog();

    void openNightlyUpdateSuccess();

    void openNightlyUpdateError();

    void showBlockadeDialog(BlockadeParametersDialogParams blockadeParametersDialogParams);

    void stopRouteCalculation();

    void openBlockadeList();

    void releaseGpsUpdates();

    /**
     * Takes three independent flags: whether to load the map, whether the call comes after the map
     * has loaded, and whether to clear the back stack.
     */
    void showSplashScreen(boolean loadMap, boolean afterLoadMap, boolean clearBackStack);

    /**
     * The only query in this interface.
     */
    boolean isReady();

    void showDialog(DialogEntity dialog);

    void showSystemSettingsGps();

    void startFlutterActivityFromIntent(Intent intent);

    void showRemoveDetourDialog();

    void quickRestartApplication();

    void restartApplication();

    /**
     * Takes the segment and navigation info together with the route distances; the overload below
     * takes only a flag for going back to the map on destroy.
     */
    void showMapFeedback(SegmentRoadPointInfo segmentInfo, NavigationInfo navigationInfo, RouteDistancesBasingOnNewRoutePoint routeDistances);

    void showEditFavoriteWithFavoriteDialogParams(FavoriteDialogParams favoriteDialogParams);

    void showAddNavigationPointToFavorites();

    void showUsingUnsupportedMapDialog();

    void showNoInternetConnectionJavaDialog();

    /**
     * The elapsed time arrives as a String of seconds, not as a number.
     */
    void showBillingRecentPurchaseDialog(String timeElapsedSincePurchasingInSeconds);

    void showTitle(String title);

    /** Opens the Flutter screen of the given route name (RouteChannel, from the navigation repository). */
    void navigateTo(String route);

    void showPointOptionsBarMenuWithFavorite(FavoriteDialogParams favoriteDialogParams);

    /**
     * Like showDialog, but also takes the FlutterNavigator channel.
     */
    void showDialogFromMapView(DialogEntity dialog, FlutterNavigator flutterAppNavigatorChannel);

    void showNewBlockadeDialog(BlockadeDialogParams blockadeDialogParams, FlutterNavigator flutterAppNavigatorChannel);

    void showLoginToMapCloud();

    void showLicenseExpiredDialogMapView(FlutterNavigator flutterAppNavigatorChannel);

    void showDeliveriesRoutePromptDialog(String routeId, FlutterNavigator flutterAppNavigatorChannel);

    void showAfterUpdateMapDialog(CountryUpgradeEntity countryUpgradeEntity, FlutterNavigator flutterAppNavigatorChannel);

    /**
     * Takes the delivery's address, url and position in the list together with the channel.
     */
    void showDeliveryDialog(String address, String url, int position, FlutterNavigator flutterAppNavigatorChannel);

    void showMapFeedback(boolean backToMapAfterDestroy);

    /**
     * The subscription arguments arrive as a single String.
     */
    void purchaseSubscription(String arguments);

    void showPurchase();

    void showObtainLicenseForPhoneNumber(String phoneNumber);

    void showPurchaseLicense();

    void showAppUpdate();

    void showDownload();

    void showPoiList();

    void showOfflineSearch(OfflineSearchParams params);

    void openStoreStorageSettings();

    void showMarketForAppRate();

    /**
     * The caller passes the permission request as a Runnable, so the dialog shown here can run it.
     */
    void showRecordAudioPermissionReasonDialog(Runnable askForPermission);
}
