/*
 * Declares what a presenter or navigator can ask of the main map screen: switching its states,
 * opening dialogs and panels, driving search and tabs, and running actions through runOnUi. It
 * holds no state of its own. Apart from the three static helpers at the end, every method is
 * abstract. Each helper takes the screen explicitly as its first parameter, then the arguments, a
 * bitmask and a marker. A mask bit set to 1, 2, 4, 8 or 16 stands for the first, second, third,
 * fourth or fifth argument after the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams;

/**
 * The static $default helpers below fill in omitted arguments, then call the instance method.
 */
public interface MainScreenView {

    void showEnd();

    void hideEnd();

    void showSpeed(OfflineSearchParams params);

    void showRoutes();

    void showContent();

    void hideProgress();

    void showRetry();

    void showNoNetwork();

    void showEmpty();

    void showOffline();

    void showTrial();

    void showCrash();

    void refreshView();

    void resumeView();

    void showBusy();

    void hideBusy();

    void launchIntent(Intent intent);

    void showError(String message);

    void clearSearch();

    void showSearchOnVoiceSearch(String address, String query, boolean hideSearch, boolean hideRecords, boolean hideMenu);

    void hideSearch();

    void showRecords();

    void hideRecords();

    void showWelcome();

    void showMenuItem(DialogEntity dialog, FlutterNavigator channel);

    void showAddressDialog(String address, FlutterNavigator channel);

    void showRouteCalculationErrorDialog(String message, FlutterNavigator channel);

    void showNotification(String title, String text, int id, FlutterNavigator channel);

    void showTitleText(String text);

    void showToast(String text);

    void showSwitch(BlockadeDialogParams params, FlutterNavigator channel);

    void showFavorite(FavoriteDialogParams params);

    void setMenu(FlutterNavigator channel);

    void showSplash(boolean first, boolean second, boolean third);

    void showMap();

    void showPointOptionsBar(PointOptionsBarMenuParams model);

    void showCompass();

    void hideCompass();

    void showNavigation();

    void showRouteInfo(SegmentRoadPointInfo segmentRoadPointInfo, NavigationInfo navigationInfo, RouteDistancesBasingOnNewRoutePoint routeDistancesBasingOnNewRoutePoint);

    void showPanel(DialogEntity dialog);

    void showPlaces(BlockadeParametersDialogParams params);

    void showPermissions();

    void showPoint(CountryUpgradeEntity entity, FlutterNavigator channel);

    void showDialog(FavoriteDescriptor descriptor);

    void dismissDialog();

    void saveFavorite(FavoriteDialogParams favDialog);

    void runOnUi(Runnable action);

    void hideSplash();

    void restoreState(Bundle state);

    boolean isReady();

    void setLoading(boolean loading);

    void showLogin();

    void clearView();

    void finishScreen();

    void getContentView();

    void openIntent(Intent intent);

    void selectTab(int index);

    void showTab(int index);

    void hideKeyboard();

    void showMessage(String message);

    void showEmptyState();

    void showTitle(String title);

    void hidePanel();

    void hideOverlay();

    /**
     * Bit 2 of mask marks channel as omitted, giving null; message is always passed as given. A
     * non-null marker means a super call and is rejected.
     */
    static void showRouteCalculationErrorDialog$default(MainScreenView navigator, String message, FlutterNavigator channel, int mask, Object marker) {
        // The marker is tested before the mask is read, so in that case the navigator's method is
        // not reached at all, whatever mask is passed.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRouteCalculationErrorDialog");
        } else {
            // Only bit 2 is tested. Mask 3 still passes message unchanged and sets channel to
            // null, while mask 1 changes nothing.
            if ((mask & 2) != 0) {
                channel = null;
            }

            // Calls through the navigator parameter because a static interface method has no
            // receiver of its own.
            navigator.showRouteCalculationErrorDialog(message, channel);
        }
    }

    /**
     * Bits 1, 2, 4, 8 and 16 match the five arguments in order. Omitted strings become null and
     * omitted flags become false. Mask 6 defaults only query and hideSearch.
     */
    static void showSearchOnVoiceSearch$default(MainScreenView navigator, String address, String query, boolean hideSearch, boolean hideRecords, boolean hideMenu, int mask, Object marker) {
        // A non-null marker is always rejected before any defaulting.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSearchOnVoiceSearch");
        } else {
            // Each bit is tested on its own, so mask 31 (1+2+4+8+16) forwards null, null, false,
            // false, false.
            if ((mask & 1) != 0) {
                address = null;
            }

            if ((mask & 2) != 0) {
                query = null;
            }

            // Defaulting only ever resets a flag to false; a flag passed as true keeps its value
            // unless its bit is set.
            if ((mask & 4) != 0) {
                hideSearch = false;
            }

            if ((mask & 8) != 0) {
                hideRecords = false;
            }

            if ((mask & 16) != 0) {
                hideMenu = false;
            }

            // Bits above 16 are never tested, so mask 32 forwards every argument exactly as
            // passed.
            navigator.showSearchOnVoiceSearch(address, query, hideSearch, hideRecords, hideMenu);
        }
    }

    /**
     * Each bit defaults one flag to false, in order. Mask 7 sets all three to false; mask 0 keeps
     * the values passed.
     */
    static void showSplash$default(MainScreenView navigator, boolean first, boolean second, boolean third, int mask, Object marker) {
        // A non-null marker is always rejected before any defaulting.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSplash");
        } else {
            // Mask 5 (1+4) sets first and third to false and keeps second as passed.
            if ((mask & 1) != 0) {
                first = false;
            }

            if ((mask & 2) != 0) {
                second = false;
            }

            if ((mask & 4) != 0) {
                third = false;
            }

            // All three flags reach the navigator's showSplash in their original order.
            navigator.showSplash(first, second, third);
        }
    }
}
