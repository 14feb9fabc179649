package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

/**
 * Stateless launcher. Every show method reads one ScreenRegistry pair, checks both halves for
 * null, and passes a DialogRequest built from them to DialogHost.applySettings. To add a screen,
 * copy one method and change only the registry entry and the title.
 */
public final class DialogLauncher {
    /**
     * Shared instance for callers. The class has no fields, so any other instance would behave
     * exactly the same.
     */
    public static final DialogLauncher INSTANCE = new DialogLauncher();

    public final void showPoiConfigMain() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        // first and second come from the same registry entry. Reading them from different entries
        // would pair the id of one screen with the string of another.
        Object obj = ScreenRegistry.POI_CONFIG_MAIN.first;
        // Runs before the cast and before DialogHost sees anything. A missing registry entry
        // therefore stops here, with "first" named in the call.
        Intrinsics.checkNotNull(obj, "first");
        // first must be a Number, or the cast throws ClassCastException. intValue() narrows wider
        // or fractional values, so a Long beyond the int range wraps and 3.9 becomes 3.
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_CONFIG_MAIN.second;
        // The check on second guards more than the one on first. Casting null to String succeeds,
        // so without this check a null second would go into the request unnoticed. A null first
        // would fail anyway at intValue().
        Intrinsics.checkNotNull(obj2, "second");
        // The title is only a label passed to the request. Several registry entries share one
        // title, so the title does not tell two screens apart; the registry pair does.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Config Main", null, 8, null));
    }

    public final void showPoiConfigMainSecondary() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_CONFIG_MAIN_SECONDARY.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_CONFIG_MAIN_SECONDARY.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Same title as showPoiConfigMain. Only the registry entry read above distinguishes the
        // two requests.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Config Main", null, 8, null));
    }

    public final void showBlockadeDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLOCKADE_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLOCKADE_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Blockade Dialog", null, 8, null));
    }

    public final void showPoiDisplayConfig() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_DISPLAY_CONFIG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_DISPLAY_CONFIG.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void showMap() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.MAP.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.MAP.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Map", null, 8, null));
    }

    public final void showRoutePointSummary() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Five route point summary methods, plus the one with a value, all send this same title.
        // Change them together if the label changes.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showOptionsList() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.OPTIONS_LIST.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.OPTIONS_LIST.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Options List", null, 8, null));
    }

    public final void showAutoRadarDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.AUTO_RADAR_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.AUTO_RADAR_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "AutoRadar dialog", null, 8, null));
    }

    public final void showPoiWarningsConfig() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showCategoriesWarningsList() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CATEGORIES_WARNINGS_LIST.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CATEGORIES_WARNINGS_LIST.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    public final void showPlaceSelection() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.PLACE_SELECTION.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.PLACE_SELECTION.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Place Selection", null, 8, null));
    }

    public final void showRoutePointSummary2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Same title as showRoutePointSummary; the ROUTE_POINT_SUMMARY_2 entry is what differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showGeneralSettings() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.GENERAL_SETTINGS.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.GENERAL_SETTINGS.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "General Settings", null, 8, null));
    }

    public final void showSplashScreen() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SPLASH_SCREEN.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SPLASH_SCREEN.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    public final void showQuestShowSpeedCamsOnOffDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.QUEST_SHOW_SPEED_CAMS_ON_OFF_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.QUEST_SHOW_SPEED_CAMS_ON_OFF_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Quest Show Speed Cams On Off Dialog", null, 8, null));
    }

    public final void showPoiDisplayConfig2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_DISPLAY_CONFIG_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_DISPLAY_CONFIG_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Same title as showPoiDisplayConfig and showPoiDisplayConfig3; only the registry entry
        // differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void showRoutePointSummary3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showBlockadeContextMenu() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLOCKADE_CONTEXT_MENU.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLOCKADE_CONTEXT_MENU.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Blockade Context Menu", null, 8, null));
    }

    public final void showContextMenuNotesDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONTEXT_MENU_NOTES_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONTEXT_MENU_NOTES_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Context Menu Notes Dialog", null, 8, null));
    }

    public final void showRemoveDiskWithMainDir() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.REMOVE_DISK_WITH_MAIN_DIR.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.REMOVE_DISK_WITH_MAIN_DIR.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Remove Disk With Main Dir", null, 8, null));
    }

    public final void showBlankDialog2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLANK_DIALOG_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLANK_DIALOG_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Unlike the titled dialogs, the blank ones pass no title and 12 where the others pass 8.
        // Keep this method and showBlankDialog in step if either changes.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, null, null, 12, null));
    }

    public final void showBlankDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLANK_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLANK_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Same arguments as showBlankDialog2, namely no title and 12. The two differ only in the
        // registry entry they read.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, null, null, 12, null));
    }

    public final void showPoiDisplayConfig3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_DISPLAY_CONFIG_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_DISPLAY_CONFIG_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void showWelcome() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.WELCOME.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.WELCOME.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Welcome", null, 8, null));
    }

    public final void showCategoriesWarningsList2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CATEGORIES_WARNINGS_LIST_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CATEGORIES_WARNINGS_LIST_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Same title as showCategoriesWarningsList and showCategoriesWarningsList3; only the
        // registry entry differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    public final void showSoundSettings() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SOUND_SETTINGS.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SOUND_SETTINGS.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Sound Settings", null, 8, null));
    }

    public final void showBuyOrPurchaseDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BUY_OR_PURCHASE_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BUY_OR_PURCHASE_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Buy or Purchase Dialog", null, 8, null));
    }

    public final void showPoiWarningsConfig2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        // POI_WARNINGS_CONFIG through POI_WARNINGS_CONFIG_5 all send this one title. Only the
        // registry entry tells them apart.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showRoutePointSummary4() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_4.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_4.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showContextMenuFavoriteDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Context Menu Favorite Dialog", null, 8, null));
    }

    public final void showPoiWarningsConfig3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showPoiWarningsConfig4() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_4.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_4.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showSplashScreen2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SPLASH_SCREEN_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SPLASH_SCREEN_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Same title as showSplashScreen and showSplashScreen3; only the registry entry differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    public final void showAutoRadarDialog2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.AUTO_RADAR_DIALOG_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.AUTO_RADAR_DIALOG_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Same title as showAutoRadarDialog; only the AUTO_RADAR_DIALOG_2 entry differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "AutoRadar dialog", null, 8, null));
    }

    public final void showConfigurationEula() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONFIGURATION_EULA.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONFIGURATION_EULA.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Configuration EULA", null, 8, null));
    }

    public final void showPoiWarningsConfig5() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_5.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_5.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showRoutePointSummary5() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_5.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_5.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showGpsSettings() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.GPS_SETTINGS.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.GPS_SETTINGS.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Gps Settings", null, 8, null));
    }

    public final void showUpdater() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.UPDATER.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.UPDATER.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Updater", null, 8, null));
    }

    public final void showUnsupportedMapDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.UNSUPPORTED_MAP_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.UNSUPPORTED_MAP_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        // This title is passed exactly as written. Unlike the others, it is not a spaced, readable
        // label.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "USING_UNSUPPORTED_MAP_DIALOG", null, 8, null));
    }

    public final void showContextMenuMoreDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Context Menu More Dialog", null, 8, null));
    }

    public final void showCategoriesWarningsList3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CATEGORIES_WARNINGS_LIST_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CATEGORIES_WARNINGS_LIST_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    /**
     * value is boxed and passed through unchanged. Nothing here checks its range, so NaN,
     * infinities and negatives reach the request as given.
     */
    public final void showRoutePointSummaryWithValue(double value) {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Only this method uses the four-argument DialogRequest constructor, with the boxed value
        // in the last slot. The others use the six-argument form with null, 8, null.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", Double.valueOf(value)));
    }

    public final void showSplashScreen3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SPLASH_SCREEN_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SPLASH_SCREEN_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    public final void trackPlaySubscription() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.PLAY_SUBSCRIPTION;
        Object obj = pair.first;
        // A null first fails at the latest in the intValue() call below, so no event is broadcast
        // without an id.
        NullChecks.requireValueNotNull(obj, "first");
        // The cast requires first to be a Number, and any other type throws ClassCastException.
        // intValue() narrows the value: a Long 4294967297 becomes 1, and a Double 12.9 becomes 12.
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        // A null second would pass the String cast below unchanged. This check is the only test
        // for it in this method.
        NullChecks.requireValueNotNull(obj2, "second");
        // The cast throws ClassCastException if second holds anything other than a String. In that
        // case nothing reaches EventBroadcaster.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Play Subscription", null, 8, null));
    }

    public final void trackPoiWarningsConfig() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_WARNINGS_CONFIG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // trackPoiWarningsConfig2 and 3 send the same label, so the label alone does not tell
        // these three apart.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void trackAutoRadar() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.AUTO_RADAR;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // "AutoRadar" is also the label of trackAutoRadar2 to 5, so the label alone does not tell
        // these calls apart. Only the values from each registry pair differ between the methods.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    public final void trackCategoriesWarningsList() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.CATEGORIES_WARNINGS_LIST;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    public final void trackSplashScreen() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.SPLASH_SCREEN;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    public final void trackProlongation(String result) {
        // The result is checked before the registry pair is read. A null result therefore stops
        // the call before anything is formatted or sent.
        NullChecks.requireParameterNotNull(result, "result");
        Object companion = AnalyticsEvent.INSTANCE;
        Object[] objArr = new Object[2];
        ScreenPair pair = ScreenRegistry.PROLONGATION;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        // A null first fails here in intValue(), before the name is built.
        int intValue = ((Number) obj).intValue();
        StringFormatter stringFormatter = StringFormatter.INSTANCE;
        objArr[0] = pair.second;
        objArr[1] = result;
        // Arrays.copyOf gives a fresh two-element array that becomes the varargs. With second "X"
        // and result "renewed", the name is "X - renewed". This method does not null-check second,
        // and %s writes a null second as the text "null".
        String format = String.format("%s - %s", Arrays.copyOf(objArr, 2));
        NullChecks.requireValueNotNull(format, "format(...)");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, format, "Prolongation", null, 8, null));
    }

    public final void trackRoutePointSummary(double d) {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.ROUTE_POINT_SUMMARY;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // This is the only method that uses the four-argument constructor, and it passes d boxed
        // as a Double, so NaN and infinities go out as they are. It shares its label with
        // trackRoutePointSummary2 to 4, which send no value.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", Double.valueOf(d)));
    }

    public final void trackRoutePointSummary2() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.ROUTE_POINT_SUMMARY_2;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // trackRoutePointSummary, 3 and 4 share this label. Only trackRoutePointSummary also
        // carries a numeric value.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void trackAutoRadar2() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.AUTO_RADAR_2;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    public final void trackPoiMain() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_MAIN;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Main", null, 8, null));
    }

    public final void trackRouteSettings() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.ROUTE_SETTINGS;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route Settings", null, 8, null));
    }

    public final void trackGpsSettings() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.GPS_SETTINGS;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // trackGpsSettings2 sends the same label from a different registry pair.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Gps Settings", null, 8, null));
    }

    public final void trackAutoRadar3() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.AUTO_RADAR_3;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    public final void trackContextMenuMoreDialog() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // trackContextMenuMoreDialog2 sends the same label from a different registry pair.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu More Dialog", null, 8, null));
    }

    public final void trackRoutePointSummary3() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.ROUTE_POINT_SUMMARY_3;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void trackContextMenuByTypeDialog() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.CONTEXT_MENU_BY_TYPE_DIALOG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu By Type Dialog", null, 8, null));
    }

    public final void trackPoiDisplayConfig() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_DISPLAY_CONFIG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // trackPoiDisplayConfig2 to 5 send the same label, so only the registry pair values
        // distinguish the five calls.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void trackContextMenuMoreDialog2() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG_2;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu More Dialog", null, 8, null));
    }

    public final void trackAutoRadarDialog() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.AUTO_RADAR_DIALOG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // This label differs from the shared "AutoRadar" label by its " dialog" suffix. Changing
        // either one would merge or split the two groups of events.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar dialog", null, 8, null));
    }

    public final void trackTracesList() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.TRACES_LIST;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // trackTracesList2 sends the same label from a different registry pair.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Traces List", null, 8, null));
    }

    public final void trackRouteAllCalculations(int count) {
        Object companion = AnalyticsEvent.INSTANCE;
        Object[] objArr = new Object[2];
        ScreenPair pair = ScreenRegistry.ROUTE_ALL_CALCULATIONS;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        StringFormatter stringFormatter = StringFormatter.INSTANCE;
        objArr[0] = pair.second;
        objArr[1] = Integer.valueOf(count);
        // With second "X" and count 5, the name is "X - 5", and a count of -3 gives "X - -3".
        // String.format uses the default locale here, so the digits follow that locale's zero
        // digit. This method does not null-check second either, and %s prints a null second as
        // "null".
        String format = String.format("%s - %d", Arrays.copyOf(objArr, 2));
        NullChecks.requireValueNotNull(format, "format(...)");
        // The count travels only inside the name string. It is not a separate value, unlike
        // trackRoutePointSummary, which passes its double through the four-argument constructor.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, format, "Route All Calculations", null, 8, null));
    }

    public final void trackShowPoiDialog() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.SHOW_POI_DIALOG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Show POI Dialog", null, 8, null));
    }

    public final void trackMap() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.MAP;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Map", null, 8, null));
    }

    public final void trackRecentPurchaseDialog() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.RECENT_PURCHASE_DIALOG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Recent Purchase Dialog", null, 8, null));
    }

    public final void trackPoiDisplayConfig2() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_DISPLAY_CONFIG_2;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void trackContextMenuFavoriteDialog() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu Favorite Dialog", null, 8, null));
    }

    public final void trackPoiDisplayConfig3() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_DISPLAY_CONFIG_3;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void trackPoiConfigMain() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_CONFIG_MAIN;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Config Main", null, 8, null));
    }

    public final void trackAutoRadar4() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.AUTO_RADAR_4;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    public final void trackMapSettings() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.MAP_SETTINGS;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Map Settings", null, 8, null));
    }

    public final void trackRoutePointSummary4() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.ROUTE_POINT_SUMMARY_4;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void trackOptionsList() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.OPTIONS_LIST;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Options List", null, 8, null));
    }

    public final void trackBlockadeDialog() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.BLOCKADE_DIALOG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Blockade Dialog", null, 8, null));
    }

    public final void trackPoiDisplayConfig4() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_DISPLAY_CONFIG_4;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void trackTracesList2() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.TRACES_LIST_2;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Traces List", null, 8, null));
    }

    public final void trackPoiWarningsConfig2() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_WARNINGS_CONFIG_2;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void trackGpsSettings2() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.GPS_SETTINGS_2;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Gps Settings", null, 8, null));
    }

    public final void trackUnlabeledScreen() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.UNLABELED_SCREEN;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        // This is the only call that passes a null label, and it passes 12 where every other
        // five-argument call in this class passes 8. Both differences appear only together, here.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, null, null, 12, null));
    }

    public final void trackPoiWarningsConfig3() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_WARNINGS_CONFIG_3;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void trackSpeedUpdateDialog() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.SPEED_UPDATE_DIALOG;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Speed update dialog", null, 8, null));
    }

    public final void trackAutoRadar5() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.AUTO_RADAR_5;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    public final void trackRouteUserCalculations(int count) {
        Object companion = AnalyticsEvent.INSTANCE;
        Object[] objArr = new Object[2];
        ScreenPair pair = ScreenRegistry.ROUTE_USER_CALCULATIONS;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        StringFormatter stringFormatter = StringFormatter.INSTANCE;
        objArr[0] = pair.second;
        objArr[1] = Integer.valueOf(count);
        // This uses the same pattern as trackRouteAllCalculations, so count 12 with second "X"
        // gives "X - 12".
        String format = String.format("%s - %d", Arrays.copyOf(objArr, 2));
        NullChecks.requireValueNotNull(format, "format(...)");
        // The label differs from trackRouteAllCalculations, so the two counts are told apart by
        // label as well as by the registry pair.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, format, "Route User Calculations", null, 8, null));
    }

    public final void trackPoiDisplayConfig5() {
        Object companion = AnalyticsEvent.INSTANCE;
        ScreenPair pair = ScreenRegistry.POI_DISPLAY_CONFIG_5;
        Object obj = pair.first;
        NullChecks.requireValueNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        NullChecks.requireValueNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void showContextMenuFavoriteDialog2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair contextMenuFavorite = ScreenRegistry.contextMenuFavoriteDialog;
        Object first = contextMenuFavorite.first;
        // Without this check, a null id would throw NullPointerException at intValue below.
        NullGuard.checkNotNull(first, "first");
        // intValue narrows any Number to an int, so a Long or Double id is truncated rather than
        // rejected.
        int id = ((Number) first).intValue();
        Object second = contextMenuFavorite.second;
        // Casting null to String succeeds, so this is the only null test on the name before it
        // reaches the event.
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        // Titled events pass 8 as the fifth argument. The untitled methods pass 12 with a null
        // title, so keep the title and that value together when copying a method.
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu Favorite Dialog", null, 8, null));
    }

    public final void showPoiMain() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair poiMain = ScreenRegistry.poiMain;
        Object first = poiMain.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiMain.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Main", null, 8, null));
    }

    /**
     * Unlike the other methods, this one may send nothing. The event is skipped when the map id
     * equals the current mode read from SettingsManager.
     */
    public final void showMapDialog() {
        ScreenPair state = ScreenRegistry.mapState;
        // state.first is cast to Integer, not Number, so any other Number type throws
        // ClassCastException here before the comparison.
        Integer stateId = (Integer) state.first;
        // The mode is read on every call, so the comparison always uses the setting as it is at that
        // moment.
        int currentMode = SettingsManager.getSettings().getCurrentMode();
        // only reported when the map screen id differs from the current mode
        if (stateId == null || stateId.intValue() != currentMode) {
            Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
            Object first = state.first;
            NullGuard.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = state.second;
            NullGuard.checkNotNull(second, "second");
            String name = (String) second;
            SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map", null, 8, null));
        }

    }

    public final void showSpeedUpdateDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair speedUpdateDialog = ScreenRegistry.speedUpdateDialog;
        Object first = speedUpdateDialog.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = speedUpdateDialog.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Speed update dialog", null, 8, null));
    }

    public final void showContextMenuMoreDialog2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair contextMenuMore = ScreenRegistry.contextMenuMoreDialog;
        Object first = contextMenuMore.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuMore.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
    }

    /**
     * Uses the same title as showContextMenuMoreDialog2 and the C and D variants. Only the registry
     * entry, and with it the id and name, differs.
     */
    public final void showContextMenuMoreDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair contextMenuMoreB = ScreenRegistry.contextMenuMoreDialogB;
        Object first = contextMenuMoreB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuMoreB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
    }

    public final void showMapSettings() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair mapSettings = ScreenRegistry.mapSettings;
        Object first = mapSettings.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = mapSettings.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map Settings", null, 8, null));
    }

    /**
     * Uses the same title as showContextMenuFavoriteDialog2 but reads a different registry entry.
     */
    public final void showContextMenuFavoriteDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair contextMenuFavoriteB = ScreenRegistry.contextMenuFavoriteDialogB;
        Object first = contextMenuFavoriteB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuFavoriteB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu Favorite Dialog", null, 8, null));
    }

    public final void showContextMenuMoreDialogC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair contextMenuMoreC = ScreenRegistry.contextMenuMoreDialogC;
        Object first = contextMenuMoreC.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuMoreC.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
    }

    public final void showRoutePointSummary6() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair routePointSummary = ScreenRegistry.routePointSummary;
        Object first = routePointSummary.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = routePointSummary.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Route point summary", null, 8, null));
    }

    /**
     * Builds the name as "<screen name> <carrier> <PL|EU> <valid days>" and sends it with the title
     * "License". For a Google Play tariff in region PL valid for 30 days this gives "<screen name>
     * Google Play PL 30".
     */
    public final void showLicenseWithMarket(TariffInfo info) {
        NullGuard.checkNotNullParameter(info, "info");
        ScreenPair licenseWithMarket = ScreenRegistry.licenseWithMarket;
        // The screen name must be non-null here, because new StringBuilder(null) throws
        // NullPointerException.
        StringBuilder name = (new StringBuilder((String)licenseWithMarket.second)).append(" ");
        Object carrier = info.getCarrier();
        // A null carrier becomes "", which matches none of the branches below. No carrier text is
        // appended then, so the name keeps two adjacent spaces, for example "<screen name>  EU 30".
        if (carrier == null) {
            carrier = "";
        }

        // Enum constants are compared by identity. A carrier outside these seven values also appends
        // nothing, and gives the same double space as a null carrier.
        if (carrier == TariffInfo.Carrier.GP) {
            name.append("Google Play");
        } else if (carrier == TariffInfo.Carrier.PLAY) {
            name.append("Play");
        } else if (carrier == TariffInfo.Carrier.MOBILE) {
            name.append("Mobile");
        } else if (carrier == TariffInfo.Carrier.OTHER) {
            name.append("Other");
        } else if (carrier == TariffInfo.Carrier.T_MOBILE) {
            name.append("T-Mobile");
        } else if (carrier == TariffInfo.Carrier.PLUS) {
            name.append("Plus");
        } else if (carrier == TariffInfo.Carrier.ORANGE) {
            name.append("Orange");
        }

        // Every region other than PL, null included, is reported as "EU".
        name.append(" ").append(info.getRegion() == TariffInfo.Region.PL ? "PL" : "EU").append(" ").append(info.getValidDays());
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        Object first = licenseWithMarket.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        String label = name.toString();
        NullGuard.checkNotNull(label, "toString(...)");
        SettingsManager.applySettings(new AnalyticsEvent(id, label, "License", null, 8, null));
    }

    /**
     * Shares the "Map Settings" title with showMapSettings and reads its own registry entry.
     */
    public final void showMapSettingsB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair mapSettingsB = ScreenRegistry.mapSettingsB;
        Object first = mapSettingsB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = mapSettingsB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map Settings", null, 8, null));
    }

    public final void showPoiWarningsConfig6() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair poiWarningsConfig = ScreenRegistry.poiWarningsConfig;
        Object first = poiWarningsConfig.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiWarningsConfig.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Warnings Config", null, 8, null));
    }

    /**
     * Sends the same "Map" title as showMapDialog but has no mode check, so it always reports.
     * showMapC behaves the same way.
     */
    public final void showMapB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair mapB = ScreenRegistry.mapB;
        Object first = mapB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = mapB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map", null, 8, null));
    }

    /**
     * Shares the "Route point summary" title with showRoutePointSummary6.
     */
    public final void showRoutePointSummaryB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair routePointSummaryB = ScreenRegistry.routePointSummaryB;
        Object first = routePointSummaryB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = routePointSummaryB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Route point summary", null, 8, null));
    }

    /**
     * The name is the screen name, a space and the tariff's date string. StringBuilder appends a
     * null date string as the text "null". As in showLicenseWithMarket, a null screen name makes
     * the StringBuilder constructor throw NullPointerException.
     */
    public final void showLicenseWithVersion(TariffInfo info) {
        NullGuard.checkNotNullParameter(info, "info");
        ScreenPair licenseWithVersion = ScreenRegistry.licenseWithVersion;
        StringBuilder builder = (new StringBuilder((String)licenseWithVersion.second)).append(" ").append(info.getDateString());
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        Object first = licenseWithVersion.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        String label = builder.toString();
        NullGuard.checkNotNull(label, "toString(...)");
        SettingsManager.applySettings(new AnalyticsEvent(id, label, "License", null, 8, null));
    }

    public final void showPoiDisplayConfig4() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair poiDisplayConfig = ScreenRegistry.poiDisplayConfig;
        Object first = poiDisplayConfig.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiDisplayConfig.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Display Config", null, 8, null));
    }

    /**
     * Sends no title, only the id and the name, with 12 where titled events pass 8.
     * showUntitledDialogB and showUntitledDialogC follow the same form with their own registry
     * entries.
     */
    public final void showUntitledDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair untitledDialog = ScreenRegistry.untitledDialog;
        Object first = untitledDialog.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = untitledDialog.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, null, null, 12, null));
    }

    /**
     * Shares the "Blockade Dialog" title with showBlockadeDialog2 and showBlockadeDialogC. Only the
     * registry entry differs.
     */
    public final void showBlockadeDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair blockadeDialogB = ScreenRegistry.blockadeDialogB;
        Object first = blockadeDialogB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = blockadeDialogB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Blockade Dialog", null, 8, null));
    }

    public final void showQuestSpeedCamsToggleDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair questSpeedCamsToggle = ScreenRegistry.questSpeedCamsToggle;
        Object first = questSpeedCamsToggle.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = questSpeedCamsToggle.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Quest Show Speed Cams On Off Dialog", null, 8, null));
    }

    public final void showUntitledDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair untitledDialogB = ScreenRegistry.untitledDialogB;
        Object first = untitledDialogB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = untitledDialogB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, null, null, 12, null));
    }

    /**
     * This is the only method here that uses the four-argument constructor, which carries value as
     * the event amount. The int widens to double exactly, so 3 becomes 3.0, and is then boxed to a
     * Double.
     */
    public final void showDetoursBeltDialog(int value) {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair detoursBelt = ScreenRegistry.detoursBelt;
        Object first = detoursBelt.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = detoursBelt.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        Double amount = (double) value;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Show detours belt", amount));
    }

    public final void showVoicePlaceSelection() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair voicePlaceSelection = ScreenRegistry.voicePlaceSelection;
        Object first = voicePlaceSelection.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = voicePlaceSelection.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Voice Place Selection", null, 8, null));
    }

    /**
     * Shares the "Speed update dialog" title with showSpeedUpdateDialog.
     */
    public final void showSpeedUpdateDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair speedUpdateDialogB = ScreenRegistry.speedUpdateDialogB;
        Object first = speedUpdateDialogB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = speedUpdateDialogB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Speed update dialog", null, 8, null));
    }

    /**
     * One of three "POI Main" reporters, with showPoiMain and showPoiMainC. Each reads a different
     * registry entry.
     */
    public final void showPoiMainB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair poiMainB = ScreenRegistry.poiMainB;
        Object first = poiMainB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiMainB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Main", null, 8, null));
    }

    public final void showPoiMainC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair poiMainC = ScreenRegistry.poiMainC;
        Object first = poiMainC.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiMainC.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Main", null, 8, null));
    }

    public final void showPlaySubscription() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair playSubscription = ScreenRegistry.playSubscription;
        Object first = playSubscription.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = playSubscription.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Play Subscription", null, 8, null));
    }

    /**
     * Shares the "POI Warnings Config" title with showPoiWarningsConfig6.
     */
    public final void showPoiWarningsConfigB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair poiWarningsConfigB = ScreenRegistry.poiWarningsConfigB;
        Object first = poiWarningsConfigB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiWarningsConfigB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Warnings Config", null, 8, null));
    }

    public final void showContextMenuMoreDialogD() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair contextMenuMoreD = ScreenRegistry.contextMenuMoreDialogD;
        Object first = contextMenuMoreD.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuMoreD.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
    }

    public final void showBlockadeList() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair blockadeList = ScreenRegistry.blockadeList;
        Object first = blockadeList.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = blockadeList.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Blockade List", null, 8, null));
    }

    public final void showContextMenuByTypeDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair contextMenuByType = ScreenRegistry.contextMenuByType;
        Object first = contextMenuByType.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuByType.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu By Type Dialog", null, 8, null));
    }

    public final void showCheckInternetConnectionDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair checkInternetDialog = ScreenRegistry.checkInternetDialog;
        Object first = checkInternetDialog.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = checkInternetDialog.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Check Internet Connection Dialog", null, 8, null));
    }

    public final void showUntitledDialogC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair untitledDialogC = ScreenRegistry.untitledDialogC;
        Object first = untitledDialogC.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = untitledDialogC.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, null, null, 12, null));
    }

    /**
     * Shares the "POI Display Config" title with showPoiDisplayConfig4.
     */
    public final void showPoiDisplayConfigB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair poiDisplayConfigB = ScreenRegistry.poiDisplayConfigB;
        Object first = poiDisplayConfigB.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiDisplayConfigB.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Display Config", null, 8, null));
    }

    public final void showSearch() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair search = ScreenRegistry.search;
        Object first = search.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = search.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Search", null, 8, null));
    }

    public final void showBlockadeDialogC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair blockadeDialogC = ScreenRegistry.blockadeDialogC;
        Object first = blockadeDialogC.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = blockadeDialogC.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Blockade Dialog", null, 8, null));
    }

    public final void showMapC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair mapC = ScreenRegistry.mapC;
        Object first = mapC.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = mapC.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map", null, 8, null));
    }

    public final void showCategoriesWarningsList4() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenPair categoriesWarningsList = ScreenRegistry.categoriesWarningsList;
        Object first = categoriesWarningsList.first;
        NullGuard.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = categoriesWarningsList.second;
        NullGuard.checkNotNull(second, "second");
        String name = (String) second;
        SettingsManager.applySettings(new AnalyticsEvent(id, name, "Categories Warnings List", null, 8, null));
    }

    public final void showLicense(TariffInfo info) {
        // The info argument must not be null. The message is the registered text, one space, then
        // the expiry date as StringBuilder.append renders it, so a null date prints as "null".
        // Only this and showLocation change the registered text; the others send it unchanged.
        String message = new StringBuilder((String)ScreenRegistry.license.second).append(" ").append(info.getExpiryDate()).toString();
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.license.first).intValue(), message, "License", null, 8, null));
    }

    public final void showPoiMain2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.poiMain2.first).intValue(), (String)ScreenRegistry.poiMain2.second, "POI Main", null, 8, null));
    }

    public final void showPlaySubscription2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.playSubscription2.first).intValue(), (String)ScreenRegistry.playSubscription2.second, "Play Subscription", null, 8, null));
    }

    public final void showPlaceSelection2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.placeSelection2.first).intValue(), (String)ScreenRegistry.placeSelection2.second, "Place Selection", null, 8, null));
    }

    /**
     * The argument must not be null. Every path sends at least one event whose text is the
     * registered text, " - ", then the point. This holds even when location is disabled.
     */
    public final void showLocation(GeoOptions locationInfo) {
        if (locationInfo.getEnabled()) {
            if (locationInfo.getReverse()) {
                // Here second is joined by string concatenation, not cast, so it need not be a
                // String. A null point prints as "null".
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.reversedLocation.first).intValue(), ScreenRegistry.reversedLocation.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
                // The reversed case sends two events in this order. Both carry the same point, and
                // only their registry pairs differ.
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.reversedLocationFollowUp.first).intValue(), ScreenRegistry.reversedLocationFollowUp.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
            } else {
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.enabledLocation.first).intValue(), ScreenRegistry.enabledLocation.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
            }
        } else {
            // When enabled is false, the reverse flag is never read.
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.disabledLocation.first).intValue(), ScreenRegistry.disabledLocation.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
        }
    }

    /**
     * Branch order decides the event. A source that matches several of these types is reported
     * under the first match. A null source matches none and falls through to the default search
     * event.
     */
    public final void showSearchResult(ContextMenuStrategy2 source) {
        if (source instanceof GpsCoordsMenuStrategy) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.gpsCoordsSearch.first).intValue(), (String)ScreenRegistry.gpsCoordsSearch.second, "Search", null, 8, null));
        } else if (source instanceof FavoriteLocationScreen) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.favoriteLocationSearch.first).intValue(), (String)ScreenRegistry.favoriteLocationSearch.second, "Search", null, 8, null));
        } else if (source instanceof LocationIndexHolder) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.locationIndexSearch.first).intValue(), (String)ScreenRegistry.locationIndexSearch.second, "Search", null, 8, null));
        } else if (source instanceof LocationUpdateCommand) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.locationUpdateSearch.first).intValue(), (String)ScreenRegistry.locationUpdateSearch.second, "Search", null, 8, null));
        } else if (source instanceof SoundMessagesSettingsBase) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.soundMessagesSearch.first).intValue(), (String)ScreenRegistry.soundMessagesSearch.second, "Search", null, 8, null));
        } else if (source instanceof VoiceSearchScreen) {
            // The cast is safe because the instanceof check above succeeded. The voice flag only
            // picks which registered pair is used.
            VoiceSearchScreen vss = (VoiceSearchScreen)source;
            if (vss.isVoiceSearch()) {
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.voiceSearch.first).intValue(), (String)ScreenRegistry.voiceSearch.second, "Search", null, 8, null));
            } else {
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.voiceSearchInactive.first).intValue(), (String)ScreenRegistry.voiceSearchInactive.second, "Search", null, 8, null));
            }
        } else {
            // Sources of any unlisted type land here, so adding a type needs its own branch placed
            // above this one.
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.defaultSearch.first).intValue(), (String)ScreenRegistry.defaultSearch.second, "Search", null, 8, null));
        }
    }

    public final void showPlaceSelectionList() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.placeSelectionList.first).intValue(), (String)ScreenRegistry.placeSelectionList.second, "Place Selection", null, 8, null));
    }

    public final void showAutomapa() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.automapa.first).intValue(), (String)ScreenRegistry.automapa.second, "Automapa", null, 8, null));
    }

    public final void showRouteSelectionList() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.routeSelectionList.first).intValue(), (String)ScreenRegistry.routeSelectionList.second, "Route Selection List", null, 8, null));
    }

    public final void showPoiMain3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.poiMain3.first).intValue(), (String)ScreenRegistry.poiMain3.second, "POI Main", null, 8, null));
    }

    public final void showOptionsList2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.optionsList2.first).intValue(), (String)ScreenRegistry.optionsList2.second, "Options List", null, 8, null));
    }

    public final void showBlockadeDialog2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.blockadeDialog2.first).intValue(), (String)ScreenRegistry.blockadeDialog2.second, "Blockade Dialog", null, 8, null));
    }

    public final void showUntitledDialog2() {
        // This matches showUntitledDialog: no category name, and 12 instead of 8.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.untitledDialog2.first).intValue(), (String)ScreenRegistry.untitledDialog2.second, null, null, 12, null));
    }

    public final void showRemoveMapCloudAccountDialog() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.removeMapCloudAccountDialog.first).intValue(), (String)ScreenRegistry.removeMapCloudAccountDialog.second, "removeMapCloudAccountDialog", null, 8, null));
    }

    public final void showAutoRadar() {
        // Mask 8 is binary 1000, so only bit 3 is set. The label "AutoRadar" is kept and only the
        // value slot takes its default. The trailing null is the marker argument that selects
        // Kotlin's default-argument constructor. Most methods below repeat this shape. The id is
        // cast through Number, so any boxed numeric type is accepted. intValue drops any fraction.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.AUTO_RADAR.first).intValue(), (String)ScreenRegistry.AUTO_RADAR.second, "AutoRadar", (Double)null, 8, null));
    }

    public final void showBlockadeDialog4() {
        // This event has the same label as showBlockadeDialogAlt2, so only the numeric id from the
        // registry tells the two apart.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.BLOCKADE_DIALOG_4.first).intValue(), (String)ScreenRegistry.BLOCKADE_DIALOG_4.second, "Blockade Dialog", (Double)null, 8, null));
    }

    public final void showGeneralSettings3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.GENERAL_SETTINGS_3.first).intValue(), (String)ScreenRegistry.GENERAL_SETTINGS_3.second, "General Settings", (Double)null, 8, null));
    }

    public final void showConfigurationStorageList() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.CONFIGURATION_STORAGE_LIST.first).intValue(), (String)ScreenRegistry.CONFIGURATION_STORAGE_LIST.second, "Configuration Storage List", (Double)null, 8, null));
    }

    public final void showUntitledDialog3() {
        // Mask 12 is binary 1100, so bits 2 and 3 are set. Both the label and the value fall back
        // to their defaults, and the two nulls passed here are ignored. The other unlabeled
        // dialogs work the same way.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.UNTITLED_DIALOG_3.first).intValue(), (String)ScreenRegistry.UNTITLED_DIALOG_3.second, (String)null, (Double)null, 12, null));
    }

    public final void showBlockadeDialogAlt2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.BLOCKADE_DIALOG_ALT_2.first).intValue(), (String)ScreenRegistry.BLOCKADE_DIALOG_ALT_2.second, "Blockade Dialog", (Double)null, 8, null));
    }

    public final void showSearch3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SEARCH_3.first).intValue(), (String)ScreenRegistry.SEARCH_3.second, "Search", (Double)null, 8, null));
    }

    public final void showRoutingError(String firstLetters) {
        // This check runs before the format call. Without it, %s would print a null argument as
        // the text "null".
        Intrinsics.checkNotNullParameter(firstLetters, "firstLetters");
        // The text joins the registry prefix and the argument with " - ". For example, prefix "P"
        // and argument "AB" give "P - AB". Arrays.copyOf keeps the same two elements, so the
        // format gets exactly one argument for each %s.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTING_ERROR.first).intValue(), String.format("%s - %s", Arrays.copyOf(new Object[]{ScreenRegistry.ROUTING_ERROR_PREFIX.second, firstLetters}, 2)), "Routing error", (Double)null, 8, null));
    }

    public final void showAutoRadarDialog3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.AUTO_RADAR_DIALOG_3.first).intValue(), (String)ScreenRegistry.AUTO_RADAR_DIALOG_3.second, "AutoRadar dialog", (Double)null, 8, null));
    }

    public final void showDetoursBelt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.DETOURS_BELT.first).intValue(), (String)ScreenRegistry.DETOURS_BELT.second, "Show detours belt", (Double)null, 8, null));
    }

    public final void showPlaySubscription3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PLAY_SUBSCRIPTION_3.first).intValue(), (String)ScreenRegistry.PLAY_SUBSCRIPTION_3.second, "Play Subscription", (Double)null, 8, null));
    }

    public final void showProlongation() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PROLONGATION.first).intValue(), (String)ScreenRegistry.PROLONGATION.second, "Prolongation", (Double)null, 8, null));
    }

    public final void showPoiDisplayConfig6() {
        // This label is also used by showPoiDisplayConfigAlt and showPoiDisplayConfigSecond.
        // Downstream grouping by label merges all three, while grouping by id keeps them separate.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_DISPLAY_CONFIG_6.first).intValue(), (String)ScreenRegistry.POI_DISPLAY_CONFIG_6.second, "POI Display Config", (Double)null, 8, null));
    }

    public final void showSplashScreen5() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SPLASH_SCREEN_5.first).intValue(), (String)ScreenRegistry.SPLASH_SCREEN_5.second, "Splash Screen", (Double)null, 8, null));
    }

    public final void showProlongationResult(String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The text follows the same "%s - %s" pattern, with the result string after the registry
        // text and no trimming or escaping.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PROLONGATION_RESULT.first).intValue(), String.format("%s - %s", Arrays.copyOf(new Object[]{ScreenRegistry.PROLONGATION_RESULT.second, result}, 2)), "Prolongation", (Double)null, 8, null));
    }

    public final void showPoiWarningsConfig8() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_WARNINGS_CONFIG_8.first).intValue(), (String)ScreenRegistry.POI_WARNINGS_CONFIG_8.second, "POI Warnings Config", (Double)null, 8, null));
    }

    public final void showPoiWarningsConfigAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_WARNINGS_CONFIG_ALT.first).intValue(), (String)ScreenRegistry.POI_WARNINGS_CONFIG_ALT.second, "POI Warnings Config", (Double)null, 8, null));
    }

    public final void showPoiDisplayConfigAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_DISPLAY_CONFIG_ALT.first).intValue(), (String)ScreenRegistry.POI_DISPLAY_CONFIG_ALT.second, "POI Display Config", (Double)null, 8, null));
    }

    public final void showInternetConnectionDialog() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.INTERNET_CONNECTION_DIALOG.first).intValue(), (String)ScreenRegistry.INTERNET_CONNECTION_DIALOG.second, "Check Internet Connection Dialog", (Double)null, 8, null));
    }

    public final void showPoiConfigMain2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_CONFIG_MAIN_2.first).intValue(), (String)ScreenRegistry.POI_CONFIG_MAIN_2.second, "POI Config Main", (Double)null, 8, null));
    }

    public final void showPoiDisplayConfigSecond() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_DISPLAY_CONFIG_SECOND.first).intValue(), (String)ScreenRegistry.POI_DISPLAY_CONFIG_SECOND.second, "POI Display Config", (Double)null, 8, null));
    }

    public final void showRoutePointSummary8() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_8.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_8.second, "Route point summary", (Double)null, 8, null));
    }

    public final void showPlaySubscriptionAlt2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PLAY_SUBSCRIPTION_ALT_2.first).intValue(), (String)ScreenRegistry.PLAY_SUBSCRIPTION_ALT_2.second, "Play Subscription", (Double)null, 8, null));
    }

    public final void showPopupWelcomeDialog() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POPUP_WELCOME_DIALOG.first).intValue(), (String)ScreenRegistry.POPUP_WELCOME_DIALOG.second, "Popup Welcome Dialog", (Double)null, 8, null));
    }

    public final void showUntitledDialogAlt2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.UNTITLED_DIALOG_ALT_2.first).intValue(), (String)ScreenRegistry.UNTITLED_DIALOG_ALT_2.second, (String)null, (Double)null, 12, null));
    }

    public final void showKeepStart(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // The json string goes into the event text exactly as passed, so all of its content
        // becomes part of the reported name.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.KEEP_START.first).intValue(), String.format("%s - %s", Arrays.copyOf(new Object[]{ScreenRegistry.KEEP_START.second, json}, 2)), "Keep start", (Double)null, 8, null));
    }

    public final void showUntitledDialogSecond() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.UNTITLED_DIALOG_SECOND.first).intValue(), (String)ScreenRegistry.UNTITLED_DIALOG_SECOND.second, (String)null, (Double)null, 12, null));
    }

    public final void showInstallMap() {
        // "Install map" is shared by three methods. They differ only by registry entry, so
        // changing one entry does not affect the others.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.INSTALL_MAP.first).intValue(), (String)ScreenRegistry.INSTALL_MAP.second, "Install map", (Double)null, 8, null));
    }

    public final void showInstallMapAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.INSTALL_MAP_ALT.first).intValue(), (String)ScreenRegistry.INSTALL_MAP_ALT.second, "Install map", (Double)null, 8, null));
    }

    public final void showContinueNavigation(String analyticsContinueNavigation) {
        Intrinsics.checkNotNullParameter(analyticsContinueNavigation, "analyticsContinueNavigation");
        // The registry text and the caller's string are joined with " - ", as in the other
        // formatted events.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.CONTINUE_NAVIGATION.first).intValue(), String.format("%s - %s", Arrays.copyOf(new Object[]{ScreenRegistry.CONTINUE_NAVIGATION.second, analyticsContinueNavigation}, 2)), "Continue navigation", (Double)null, 8, null));
    }

    public final void showAutoRadarDialogAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.AUTO_RADAR_DIALOG_ALT.first).intValue(), (String)ScreenRegistry.AUTO_RADAR_DIALOG_ALT.second, "AutoRadar dialog", (Double)null, 8, null));
    }

    public final void showInstallMapSecond() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.INSTALL_MAP_SECOND.first).intValue(), (String)ScreenRegistry.INSTALL_MAP_SECOND.second, "Install map", (Double)null, 8, null));
    }

    /**
     * This is the only event here that carries a number. The double is boxed so it can fill the
     * nullable Double slot.
     */
    public final void showRoutePointSummaryWithValue2(double value) {
        Double boxedValue = value;
        // This call uses the four-argument constructor with no mask, so boxedValue is sent as
        // given and not replaced by a default.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE_2.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE_2.second, "Route point summary", boxedValue));
    }

    public final void showRecentPurchaseDialog() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.RECENT_PURCHASE_DIALOG.first).intValue(), (String)ScreenRegistry.RECENT_PURCHASE_DIALOG.second, "Recent Purchase Dialog", (Double)null, 8, null));
    }

    public final void showUntitledDialogThird() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.UNTITLED_DIALOG_THIRD.first).intValue(), (String)ScreenRegistry.UNTITLED_DIALOG_THIRD.second, (String)null, (Double)null, 12, null));
    }

    public final void showRoutePointSummaryAlt2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_ALT_2.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_ALT_2.second, "Route point summary", (Double)null, 8, null));
    }

    public final void showSpeedUpdateDialog2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SPEED_UPDATE_DIALOG_2.first).intValue(), (String)ScreenRegistry.SPEED_UPDATE_DIALOG_2.second, "Speed update dialog", (Double)null, 8, null));
    }

    public final void showRoutePointSummaryThird() {
        // This event, like the other "Route point summary" variants without a value, leaves the
        // value at its default. Only showRoutePointSummaryWithValue2 fills it.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_THIRD.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_THIRD.second, "Route point summary", (Double)null, 8, null));
    }

    public final void showOptionsList4() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.OPTIONS_LIST_4.first).intValue(), (String)ScreenRegistry.OPTIONS_LIST_4.second, "Options List", (Double)null, 8, null));
    }

    public final void showBlockadeContextMenu2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.BLOCKADE_CONTEXT_MENU_2.first).intValue(), (String)ScreenRegistry.BLOCKADE_CONTEXT_MENU_2.second, "Blockade Context Menu", (Double)null, 8, null));
    }

    public final void showSpeedUpdateDialogAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SPEED_UPDATE_DIALOG_ALT.first).intValue(), (String)ScreenRegistry.SPEED_UPDATE_DIALOG_ALT.second, "Speed update dialog", (Double)null, 8, null));
    }

    public final void showSplashScreen7() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SPLASH_SCREEN_7.first).intValue(), (String)ScreenRegistry.SPLASH_SCREEN_7.second, "Splash Screen", (Double)null, 8, null));
    }

    public final void showRoutePointSummaryFourth() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_FOURTH.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_FOURTH.second, "Route point summary", (Double)null, 8, null));
    }

    /**
     * This method only sends the analytics event to the broadcaster. Nothing in it shows a settings
     * screen or a dialog.
     */
    public final void openGpsSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // The pair is read from the registry field on every call and not held here, so the next call
        // sees any later change to that field. If the field itself is null, reading first throws
        // NullPointerException before either named check runs.
        Pair2 screen = ScreenRegistry.gpsSettings;
        Object value = screen.first;
        // This check runs before the cast so that a null id fails with the name "first" rather than
        // at the unboxing call. A value that is not a Number throws ClassCastException on the next
        // line. Both checks run before the event is built, so a bad registry entry means no event is
        // sent.
        Intrinsics.checkNotNull(value, "first");
        // intValue() narrows any Number, so a Long or Double in the pair is cut down to an int
        // rather than rejected. For example, a Double of 3.9 becomes id 3.
        int id = ((Number)value).intValue();
        value = screen.second;
        // A null second value would pass the (String) cast below without error, so this check is
        // what keeps a null screen name out of the event. A value that is not a String still fails
        // at the cast with ClassCastException, also before anything is broadcast.
        Intrinsics.checkNotNull(value, "second");
        // Every method that passes a title uses 8, and every method that passes null uses 12, which
        // is 8 plus 4. The fourth and sixth arguments are null in all of them. Keep the flag in step
        // with the title whenever a title is added to or removed from any screen.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Gps Settings", (Object)null, 8, (Object)null));
    }

    public final void openMap() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.map;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Map", (Object)null, 8, (Object)null));
    }

    public final void openPlaceSelection() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.placeSelection;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Place Selection", (Object)null, 8, (Object)null));
    }

    public final void openUntitledScreen() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This event carries the registry id and name but no title, so it can only be told apart
        // from other events by that id and name.
        Pair2 screen = ScreenRegistry.untitledScreen;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        // This is 12 rather than 8 because the title is null here. It is the same pairing used by
        // the other three untitled methods. If this screen gets a title, the 12 has to change with
        // it.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Object)null, 12, (Object)null));
    }

    public final void openContextMenuMoreDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.contextMenuMoreDialog;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu More Dialog", (Object)null, 8, (Object)null));
    }

    public final void openRouteSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.routeSettings;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route Settings", (Object)null, 8, (Object)null));
    }

    public final void openNavigation() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.navigation;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Navigation", (Object)null, 8, (Object)null));
    }

    public final void openSearch() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.search;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Search", (Object)null, 8, (Object)null));
    }

    public final void openCheckInternetConnectionDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.checkInternetConnectionDialog;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        // This title is sent as a plain string literal, with no lookup. Changing the text here
        // changes only the title that this one method reports.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Check Internet Connection Dialog", (Object)null, 8, (Object)null));
    }

    public final void openPoiWarningsConfig() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.poiWarningsConfig;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Warnings Config", (Object)null, 8, (Object)null));
    }

    public final void openCategoriesWarningsList() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.categoriesWarningsList;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Categories Warnings List", (Object)null, 8, (Object)null));
    }

    public final void openSpeedUpdateDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.speedUpdateDialog;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        // The title's letter case differs from most others here ("Speed update dialog" against "Map
        // Settings"). The string is passed exactly as written, so any match on it is case-sensitive
        // as far as this class goes.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Speed update dialog", (Object)null, 8, (Object)null));
    }

    public final void openAutomapa() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.automapa;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Automapa", (Object)null, 8, (Object)null));
    }

    public final void openSearchPanel() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.searchPanel;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        // The title "Search" is the same one openSearch sends. The two events differ only by the id
        // and name taken from their own registry entries, so anything keyed on the title alone
        // cannot tell them apart.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Search", (Object)null, 8, (Object)null));
    }

    public final void openUntitledScreenTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This method is untitled like openUntitledScreen, with null title and flag 12. Only its
        // registry entry differs.
        Pair2 screen = ScreenRegistry.untitledScreenTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Object)null, 12, (Object)null));
    }

    public final void openPlaySubscription() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.playSubscription;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Play Subscription", (Object)null, 8, (Object)null));
    }

    public final void openRoutePointSummary() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.routePointSummary;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        // This title is lower case after the first word, like "Speed update dialog" and "Install
        // map". It is sent exactly as written.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route point summary", (Object)null, 8, (Object)null));
    }

    public final void openBlockadeDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.blockadeDialog;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Blockade Dialog", (Object)null, 8, (Object)null));
    }

    public final void openAutoRadar() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.autoRadar;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "AutoRadar", (Object)null, 8, (Object)null));
    }

    public final void openPoiListSelection() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.poiListSelection;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI List Selection", (Object)null, 8, (Object)null));
    }

    public final void openPoiWarningsConfigTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // Three registry entries send "POI Warnings Config": this one, openPoiWarningsConfig and
        // openPoiWarningsConfigThree. Only the id and name from each pair separate them.
        Pair2 screen = ScreenRegistry.poiWarningsConfigTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Warnings Config", (Object)null, 8, (Object)null));
    }

    public final void openUntitledScreenThree() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This is untitled with null title and flag 12. Its identity comes only from
        // ScreenRegistry.untitledScreenThree.
        Pair2 screen = ScreenRegistry.untitledScreenThree;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Object)null, 12, (Object)null));
    }

    public final void openCategoriesWarningsListTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This sends the same "Categories Warnings List" title as openCategoriesWarningsList, using
        // a different registry pair.
        Pair2 screen = ScreenRegistry.categoriesWarningsListTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Categories Warnings List", (Object)null, 8, (Object)null));
    }

    public final void openPoiDisplayConfig() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.poiDisplayConfig;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Display Config", (Object)null, 8, (Object)null));
    }

    public final void openPoiWarningsConfigThree() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.poiWarningsConfigThree;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Warnings Config", (Object)null, 8, (Object)null));
    }

    public final void openRoutePointSummaryTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // "Route point summary" is sent from three registry entries: this one, openRoutePointSummary
        // and openRoutePointSummaryThree. The title is the same for all three.
        Pair2 screen = ScreenRegistry.routePointSummaryTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route point summary", (Object)null, 8, (Object)null));
    }

    public final void openSoundSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.soundSettings;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Sound Settings", (Object)null, 8, (Object)null));
    }

    public final void openTracesList() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.tracesList;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Traces List", (Object)null, 8, (Object)null));
    }

    public final void openRoutePointSummaryThree() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.routePointSummaryThree;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route point summary", (Object)null, 8, (Object)null));
    }

    public final void openMapSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.mapSettings;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Map Settings", (Object)null, 8, (Object)null));
    }

    public final void openMapSettingsTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This sends the same "Map Settings" title as openMapSettings but reads
        // ScreenRegistry.mapSettingsTwo. Renaming one title leaves the other unchanged.
        Pair2 screen = ScreenRegistry.mapSettingsTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Map Settings", (Object)null, 8, (Object)null));
    }

    public final void openContextMenuAddEditFavoriteDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.contextMenuAddEditFavoriteDialog;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu Add Edit Favorite Dialog", (Object)null, 8, (Object)null));
    }

    public final void openBlockadeContextMenu() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.blockadeContextMenu;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Blockade Context Menu", (Object)null, 8, (Object)null));
    }

    public final void openInstallMap() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.installMap;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Install map", (Object)null, 8, (Object)null));
    }

    public final void openContextMenuFavoriteDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.contextMenuFavoriteDialog;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu Favorite Dialog", (Object)null, 8, (Object)null));
    }

    public final void openGeneralSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.generalSettings;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "General Settings", (Object)null, 8, (Object)null));
    }

    public final void openPoiDisplayConfigTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // "POI Display Config" is sent by this method, openPoiDisplayConfig and
        // openPoiDisplayConfigThree. Each reads a different registry pair, so the id and name are
        // what distinguish the events.
        Pair2 screen = ScreenRegistry.poiDisplayConfigTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Display Config", (Object)null, 8, (Object)null));
    }

    public final void openPlaceSelectionTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This sends the same "Place Selection" title as openPlaceSelection, using a different
        // registry pair.
        Pair2 screen = ScreenRegistry.placeSelectionTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Place Selection", (Object)null, 8, (Object)null));
    }

    public final void openUntitledScreenFour() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This is untitled with null title and flag 12. Its identity comes only from
        // ScreenRegistry.untitledScreenFour.
        Pair2 screen = ScreenRegistry.untitledScreenFour;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Object)null, 12, (Object)null));
    }

    public final void openContextMenuFavoriteDialogTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This sends the same "Context Menu Favorite Dialog" title as openContextMenuFavoriteDialog,
        // using a different registry pair.
        Pair2 screen = ScreenRegistry.contextMenuFavoriteDialogTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu Favorite Dialog", (Object)null, 8, (Object)null));
    }

    public final void openSpeedUpdateDialogTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This sends the same "Speed update dialog" title as openSpeedUpdateDialog, using a
        // different registry pair.
        Pair2 screen = ScreenRegistry.speedUpdateDialogTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Speed update dialog", (Object)null, 8, (Object)null));
    }

    public final void openPlaySubscriptionTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This sends the same "Play Subscription" title as openPlaySubscription, using a different
        // registry pair.
        Pair2 screen = ScreenRegistry.playSubscriptionTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Play Subscription", (Object)null, 8, (Object)null));
    }

    public final void openBlockadeDialogTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // This sends the same "Blockade Dialog" title as openBlockadeDialog, using a different
        // registry pair.
        Pair2 screen = ScreenRegistry.blockadeDialogTwo;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Blockade Dialog", (Object)null, 8, (Object)null));
    }

    public final void openPoiDisplayConfigThree() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.poiDisplayConfigThree;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Display Config", (Object)null, 8, (Object)null));
    }

    public final void openWelcome() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Pair2 screen = ScreenRegistry.welcome;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        // This follows the same order as every other method: read the pair, check and unbox the id,
        // check and cast the name, then broadcast once. If any step throws, the broadcast is
        // skipped.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Welcome", (Object)null, 8, (Object)null));
    }

    /**
     * Shows the 'Welcome' screen.
     *
     * @see ScreenRegistry.WELCOME_3
     */
    public final void showWelcome3() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.WELCOME_3;
        // The cast goes through Number rather than Integer, so any numeric first value is accepted
        // and narrowed by intValue; a Long or Double above the int range is cut down, not
        // rejected. A non-numeric first value throws ClassCastException, and a null one throws
        // NullPointerException on unboxing, before any event is built.
        int id = ((Number) screen.first).intValue();
        // A null second value passes this cast and reaches the event as null. Any other non-String
        // value throws ClassCastException here, so nothing is broadcast for that screen.
        String string = (String) screen.second;
        // Titled screens always pass the title as the third argument and 8 as the fifth. Untitled
        // screens pass null and 12 instead. Keep that pairing when copying a method, since the
        // shown code never mixes a title with 12 or a null title with 8.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Welcome", null, 8, null);
        // The event is created anew on every call and is not kept here, so calling a launcher
        // twice broadcasts two separate events built from the same registry entry.
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows a screen that has no title.
     *
     * @see ScreenRegistry.UNTITLED_DIALOG_A
     */
    public final void showUntitledDialogA() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.UNTITLED_DIALOG_A;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // This untitled form, with a null title and 12, also appears in showUntitledDialogB2 and
        // showUntitledDialogC2. Only the registry field read on the line above tells these three
        // apart.
        AnalyticsEvent event = new AnalyticsEvent(id, string, null, null, 12, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Route point summary' screen.
     *
     * @see ScreenRegistry.ROUTE_POINT_SUMMARY_9
     */
    public final void showRoutePointSummary9() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.ROUTE_POINT_SUMMARY_9;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // The title "Route point summary" is also passed by showRoutePointSummaryB2 and
        // showRoutePointSummaryC. The title alone does not show which launcher ran; the id and
        // string from each method's own registry field do.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Route point summary", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Play Subscription' screen.
     *
     * @see ScreenRegistry.PLAY_SUBSCRIPTION_4
     */
    public final void showPlaySubscription4() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.PLAY_SUBSCRIPTION_4;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // The title "Play Subscription" is shared with showPlaySubscriptionB, C, D and E. Each
        // reads a different ScreenRegistry field, so renaming the title here does not change the
        // others.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Play Subscription", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Check Internet Connection Dialog' screen.
     *
     * @see ScreenRegistry.CHECK_INTERNET_CONNECTION_DIALOG_2
     */
    public final void showCheckInternetConnectionDialog2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.CHECK_INTERNET_CONNECTION_DIALOG_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // The same title is used by showCheckInternetConnectionDialogB with its own registry
        // field.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Check Internet Connection Dialog", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Speed update dialog' screen.
     *
     * @see ScreenRegistry.SPEED_UPDATE_DIALOG_3
     */
    public final void showSpeedUpdateDialog3() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.SPEED_UPDATE_DIALOG_3;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Speed update dialog", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Map Settings' screen.
     *
     * @see ScreenRegistry.MAP_SETTINGS_2
     */
    public final void showMapSettings2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.MAP_SETTINGS_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Map Settings", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Show detours belt' screen.
     *
     * @see ScreenRegistry.DETOURS_BELT_2
     */
    public final void showDetoursBelt2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.DETOURS_BELT_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Show detours belt", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Automapa' screen.
     *
     * @see ScreenRegistry.AUTOMAPA_2
     */
    public final void showAutomapa2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.AUTOMAPA_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // The same title is used by showAutomapaB, which reads AUTOMAPA_B instead.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Automapa", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'AutoRadar' screen.
     *
     * @see ScreenRegistry.AUTO_RADAR_2
     */
    public final void showAutoRadar2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.AUTO_RADAR_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // The same title is used by showAutoRadarB, which reads AUTO_RADAR_B instead.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "AutoRadar", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'POI Warnings Config' screen.
     *
     * @see ScreenRegistry.POI_WARNINGS_CONFIG_9
     */
    public final void showPoiWarningsConfig9() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.POI_WARNINGS_CONFIG_9;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "POI Warnings Config", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Splash Screen' screen.
     *
     * @see ScreenRegistry.SPLASH_SCREEN_6
     */
    public final void showSplashScreen6() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.SPLASH_SCREEN_6;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Splash Screen", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Configuration Map List' screen.
     *
     * @see ScreenRegistry.CONFIGURATION_MAP_LIST
     */
    public final void showConfigurationMapList() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.CONFIGURATION_MAP_LIST;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Configuration Map List", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Sound Settings' screen.
     *
     * @see ScreenRegistry.SOUND_SETTINGS_2
     */
    public final void showSoundSettings2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.SOUND_SETTINGS_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Sound Settings", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'General Settings' screen.
     *
     * @see ScreenRegistry.GENERAL_SETTINGS_4
     */
    public final void showGeneralSettings4() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.GENERAL_SETTINGS_4;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "General Settings", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Recent Purchase Dialog' screen.
     *
     * @see ScreenRegistry.RECENT_PURCHASE_DIALOG_2
     */
    public final void showRecentPurchaseDialog2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.RECENT_PURCHASE_DIALOG_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Recent Purchase Dialog", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Updater' screen.
     *
     * @see ScreenRegistry.UPDATER_2
     */
    public final void showUpdater2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.UPDATER_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Updater", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Context Menu More Dialog' screen.
     *
     * @see ScreenRegistry.CONTEXT_MENU_MORE_DIALOG_4
     */
    public final void showContextMenuMoreDialog4() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG_4;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Context Menu More Dialog", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Search' screen.
     *
     * @see ScreenRegistry.SEARCH_4
     */
    public final void showSearch4() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.SEARCH_4;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // The title "Search" is shared with showSearchB; only the registry field differs between
        // the two.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Search", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows a screen that has no title.
     *
     * @see ScreenRegistry.UNTITLED_DIALOG_B_2
     */
    public final void showUntitledDialogB2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.UNTITLED_DIALOG_B_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // This uses the same untitled form as showUntitledDialogA, a null title with 12, and
        // differs only in the registry field it reads.
        AnalyticsEvent event = new AnalyticsEvent(id, string, null, null, 12, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Play Subscription' screen.
     *
     * @see ScreenRegistry.PLAY_SUBSCRIPTION_B
     */
    public final void showPlaySubscriptionB() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.PLAY_SUBSCRIPTION_B;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Play Subscription", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Prolongation' screen.
     *
     * @see ScreenRegistry.PROLONGATION_2
     */
    public final void showProlongation2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.PROLONGATION_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Prolongation", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Map' screen.
     *
     * @see ScreenRegistry.MAP_2
     */
    public final void showMap2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.MAP_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Map", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Route Settings' screen.
     *
     * @see ScreenRegistry.ROUTE_SETTINGS
     */
    public final void showRouteSettings() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.ROUTE_SETTINGS;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Route Settings", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Route point summary' screen.
     *
     * @see ScreenRegistry.ROUTE_POINT_SUMMARY_B_2
     */
    public final void showRoutePointSummaryB2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.ROUTE_POINT_SUMMARY_B_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Route point summary", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Search' screen.
     *
     * @see ScreenRegistry.SEARCH_B
     */
    public final void showSearchB() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.SEARCH_B;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Search", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Categories Warnings List' screen.
     *
     * @see ScreenRegistry.CATEGORIES_WARNINGS_LIST_6
     */
    public final void showCategoriesWarningsList6() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.CATEGORIES_WARNINGS_LIST_6;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Categories Warnings List", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Check Internet Connection Dialog' screen.
     *
     * @see ScreenRegistry.CHECK_INTERNET_CONNECTION_DIALOG_B
     */
    public final void showCheckInternetConnectionDialogB() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.CHECK_INTERNET_CONNECTION_DIALOG_B;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Check Internet Connection Dialog", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Remove Detour Dialog' screen.
     *
     * @see ScreenRegistry.REMOVE_DETOUR_DIALOG
     */
    public final void showRemoveDetourDialog() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.REMOVE_DETOUR_DIALOG;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Remove Detour Dialog", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Play Subscription' screen.
     *
     * @see ScreenRegistry.PLAY_SUBSCRIPTION_C
     */
    public final void showPlaySubscriptionC() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.PLAY_SUBSCRIPTION_C;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Play Subscription", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'AutoRadar' screen.
     *
     * @see ScreenRegistry.AUTO_RADAR_B
     */
    public final void showAutoRadarB() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.AUTO_RADAR_B;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "AutoRadar", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'POI Display Config' screen.
     *
     * @see ScreenRegistry.POI_DISPLAY_CONFIG_7
     */
    public final void showPoiDisplayConfig7() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.POI_DISPLAY_CONFIG_7;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // The title "POI Display Config" is shared with showPoiDisplayConfigB2, which reads
        // POI_DISPLAY_CONFIG_B_2.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "POI Display Config", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Blockade Dialog' screen.
     *
     * @see ScreenRegistry.BLOCKADE_DIALOG_5
     */
    public final void showBlockadeDialog5() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.BLOCKADE_DIALOG_5;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Blockade Dialog", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Install map' screen.
     *
     * @see ScreenRegistry.INSTALL_MAP_2
     */
    public final void showInstallMap2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.INSTALL_MAP_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // The title "Install map" is shared with showInstallMapB, which reads INSTALL_MAP_B.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Install map", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'POI Display Config' screen.
     *
     * @see ScreenRegistry.POI_DISPLAY_CONFIG_B_2
     */
    public final void showPoiDisplayConfigB2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.POI_DISPLAY_CONFIG_B_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "POI Display Config", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Route point summary' screen.
     *
     * @see ScreenRegistry.ROUTE_POINT_SUMMARY_C
     */
    public final void showRoutePointSummaryC() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.ROUTE_POINT_SUMMARY_C;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Route point summary", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Automapa' screen.
     *
     * @see ScreenRegistry.AUTOMAPA_B
     */
    public final void showAutomapaB() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.AUTOMAPA_B;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Automapa", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows a screen that has no title.
     *
     * @see ScreenRegistry.UNTITLED_DIALOG_C_2
     */
    public final void showUntitledDialogC2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.UNTITLED_DIALOG_C_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // This is the third untitled launcher. Like the other two, it sends a null title with 12,
        // and only its registry field sets it apart.
        AnalyticsEvent event = new AnalyticsEvent(id, string, null, null, 12, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Play Subscription' screen.
     *
     * @see ScreenRegistry.PLAY_SUBSCRIPTION_D
     */
    public final void showPlaySubscriptionD() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.PLAY_SUBSCRIPTION_D;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Play Subscription", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Install map' screen.
     *
     * @see ScreenRegistry.INSTALL_MAP_B
     */
    public final void showInstallMapB() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.INSTALL_MAP_B;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Install map", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Play Subscription' screen.
     *
     * @see ScreenRegistry.PLAY_SUBSCRIPTION_E
     */
    public final void showPlaySubscriptionE() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.PLAY_SUBSCRIPTION_E;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Play Subscription", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Context Menu By Type Dialog' screen.
     *
     * @see ScreenRegistry.CONTEXT_MENU_BY_TYPE_DIALOG_2
     */
    public final void showContextMenuByTypeDialog2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.CONTEXT_MENU_BY_TYPE_DIALOG_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Context Menu By Type Dialog", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'POI Config Main' screen.
     *
     * @see ScreenRegistry.POI_CONFIG_MAIN_3
     */
    public final void showPoiConfigMain3() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.POI_CONFIG_MAIN_3;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "POI Config Main", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'POI Main' screen.
     *
     * @see ScreenRegistry.POI_MAIN_B_2
     */
    public final void showPoiMainB2() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.POI_MAIN_B_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "POI Main", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    public final void showWelcomeDialog() {
        Object first = Screens.WELCOME.first;
        // This check comes before the cast and intValue below, which would otherwise reach a null
        // first directly.
        Intrinsics.checkNotNull(first, "first");
        // first must hold a Number, or the cast throws ClassCastException. intValue drops the high
        // bits of a wider value, so a Long of 2^32 + 5 becomes 5.
        int id = ((Number) first).intValue();
        Object second = Screens.WELCOME.second;
        // second is cast to String below, so it must be a String as well as non-null.
        Intrinsics.checkNotNull(second, "second");
        // Mask 8 sets only the bit for the fourth argument, so the title passed third is kept.
        // Mask 12 (8 + 4) also sets the bit for the third, which drops the title, as in
        // showDefaultMessage.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Welcome", null, 8, null));
    }

    public final void showRoutePointSummary10() {
        Object first = Screens.ROUTE_POINT_SUMMARY.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.ROUTE_POINT_SUMMARY.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Route point summary", null, 8, null));
    }

    public final void showCategoriesWarningsList7() {
        Object first = Screens.CATEGORIES_WARNINGS_LIST.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.CATEGORIES_WARNINGS_LIST.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Categories Warnings List", null, 8, null));
    }

    /**
     * showPlaySubscriptionSecond, Third and Fourth send this same title. Each reads its own
     * Screens entry, so only the id and name tell the four events apart.
     */
    public final void showPlaySubscription5() {
        Object first = Screens.PLAY_SUBSCRIPTION.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.PLAY_SUBSCRIPTION.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    public final void showSpeedUpdateDialog4() {
        Object first = Screens.SPEED_UPDATE_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.SPEED_UPDATE_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Speed update dialog", null, 8, null));
    }

    public final void showSpeedUpdateDialogAlt2() {
        Object first = Screens.SPEED_UPDATE_DIALOG_ALT.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.SPEED_UPDATE_DIALOG_ALT.second;
        Intrinsics.checkNotNull(second, "second");
        // Shares the title "Speed update dialog" with showSpeedUpdateDialog4. Only the id and name
        // from SPEED_UPDATE_DIALOG_ALT separate the two events.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Speed update dialog", null, 8, null));
    }

    public final void showAutoRadar3() {
        Object first = Screens.AUTO_RADAR.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.AUTO_RADAR.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "AutoRadar", null, 8, null));
    }

    public final void showPlaySubscriptionSecond() {
        Object first = Screens.PLAY_SUBSCRIPTION_SECOND.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.PLAY_SUBSCRIPTION_SECOND.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    public final void showPlaySubscriptionThird() {
        Object first = Screens.PLAY_SUBSCRIPTION_THIRD.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.PLAY_SUBSCRIPTION_THIRD.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    public final void showRouteSettings2() {
        Object first = Screens.ROUTE_SETTINGS.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.ROUTE_SETTINGS.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Route Settings", null, 8, null));
    }

    public final void showMap3() {
        Object first = Screens.MAP.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.MAP.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Map", null, 8, null));
    }

    public final void showPoiWarningsConfig10() {
        Object first = Screens.POI_WARNINGS_CONFIG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.POI_WARNINGS_CONFIG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Warnings Config", null, 8, null));
    }

    public final void showRemoveDiskWithMainDir2() {
        Object first = Screens.REMOVE_DISK_WITH_MAIN_DIR.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.REMOVE_DISK_WITH_MAIN_DIR.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Remove Disk With Main Dir", null, 8, null));
    }

    public final void showBlockadeContextMenu3() {
        Object first = Screens.BLOCKADE_CONTEXT_MENU.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.BLOCKADE_CONTEXT_MENU.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Blockade Context Menu", null, 8, null));
    }

    public final void showNavigation() {
        Object first = Screens.NAVIGATION.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.NAVIGATION.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Navigation", null, 8, null));
    }

    public final void showPoiDisplayConfig8() {
        Object first = Screens.POI_DISPLAY_CONFIG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.POI_DISPLAY_CONFIG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Display Config", null, 8, null));
    }

    public final void showGeneralSettings5() {
        Object first = Screens.GENERAL_SETTINGS.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.GENERAL_SETTINGS.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "General Settings", null, 8, null));
    }

    public final void showContextMenuMoreDialog5() {
        Object first = Screens.CONTEXT_MENU_MORE_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.CONTEXT_MENU_MORE_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Context Menu More Dialog", null, 8, null));
    }

    public final void showContextMenuAddEditFavoriteDialog() {
        Object first = Screens.CONTEXT_MENU_ADD_EDIT_FAVORITE_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.CONTEXT_MENU_ADD_EDIT_FAVORITE_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Context Menu Add Edit Favorite Dialog", null, 8, null));
    }

    public final void showRoutePointSummaryAlt() {
        Object first = Screens.ROUTE_POINT_SUMMARY_ALT.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.ROUTE_POINT_SUMMARY_ALT.second;
        Intrinsics.checkNotNull(second, "second");
        // Same title as showRoutePointSummary10. The two events differ only in the Screens entry
        // they read.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Route point summary", null, 8, null));
    }

    public final void showDefaultMessage() {
        Object first = Screens.DEFAULT_MESSAGE.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.DEFAULT_MESSAGE.second;
        Intrinsics.checkNotNull(second, "second");
        // mask 12: the third and fourth arguments take their defaults
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, null, null, 12, null));
    }

    /**
     * Branch order matters because the first matching instanceof wins. A strategy that implements
     * several of these types is reported under the earliest one. Every branch sends the title
     * "Search", and only the Screens entry differs.
     */
    public final void showSearchFor(ContextMenuStrategy2 strategy) {
        if (strategy instanceof GpsCoordsMenuStrategy) {
            Object first = Screens.GPS_COORDS_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.GPS_COORDS_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof FavoriteLocationScreen) {
            Object first = Screens.FAVORITE_LOCATION_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.FAVORITE_LOCATION_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof LocationIndexHolder) {
            Object first = Screens.LOCATION_INDEX_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.LOCATION_INDEX_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof LocationUpdateCommand) {
            Object first = Screens.LOCATION_UPDATE_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.LOCATION_UPDATE_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof SoundMessagesSettingsBase) {
            Object first = Screens.SOUND_MESSAGES_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.SOUND_MESSAGES_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else {
            // The VoiceSearchScreen test runs only after the five types above. An object that is
            // also one of those types never reaches the voice split.
            VoiceSearchScreen voiceSearchScreen = strategy instanceof VoiceSearchScreen ? (VoiceSearchScreen) strategy : null;
            if (voiceSearchScreen != null) {
                if (voiceSearchScreen.isVoiceSearch()) {
                    Object first = Screens.VOICE_SEARCH.first;
                    Intrinsics.checkNotNull(first, "first");
                    int id = ((Number) first).intValue();
                    Object second = Screens.VOICE_SEARCH.second;
                    Intrinsics.checkNotNull(second, "second");
                    EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
                    // Returning here keeps the OTHER_SEARCH event below from being sent as well.
                    return;
                } else {
                    Object first = Screens.NON_VOICE_SEARCH.first;
                    Intrinsics.checkNotNull(first, "first");
                    int id = ((Number) first).intValue();
                    Object second = Screens.NON_VOICE_SEARCH.second;
                    Intrinsics.checkNotNull(second, "second");
                    EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
                    return;
                }
            }
            // Reached for a null strategy and for any strategy that matches none of the types
            // above.
            Object first = Screens.OTHER_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.OTHER_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        }
    }

    public final void showPoiMain4() {
        Object first = Screens.POI_MAIN.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.POI_MAIN.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Main", null, 8, null));
    }

    public final void showInstallMap3() {
        Object first = Screens.INSTALL_MAP.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.INSTALL_MAP.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Install map", null, 8, null));
    }

    /**
     * As in showDefaultMessage, mask 12 leaves both the third and fourth arguments to their
     * defaults, so the null passed as the title is not used.
     */
    public final void showNullTitleDialog() {
        Object first = Screens.NULL_TITLE_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.NULL_TITLE_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, null, null, 12, null));
    }

    public final void showNightlyUpdate() {
        Object first = Screens.NIGHTLY_UPDATE.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.NIGHTLY_UPDATE.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Nightly Update", null, 8, null));
    }

    public final void showRemoveDetourDialog2() {
        Object first = Screens.REMOVE_DETOUR_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.REMOVE_DETOUR_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Remove Detour Dialog", null, 8, null));
    }

    /**
     * reason must be non-null. It is appended to the screen name rather than replacing it.
     */
    public final void showEnterToMap(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Object first = Screens.ENTER_TO_MAP.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        // Builds "<name> - <reason>": a name of "Map" and a reason of "deeplink" give "Map -
        // deeplink". Here second is not cast to String, so %s accepts any object through its
        // toString.
        String formatted = String.format("%s - %s", Arrays.copyOf(new Object[]{Screens.ENTER_TO_MAP.second, reason}, 2));
        Intrinsics.checkNotNull(formatted, "format(...)");
        // The event carries the combined text in place of the bare name, while the title stays
        // "Enter to map".
        EventBroadcaster.applySettings(new AnalyticsEvent(id, formatted, "Enter to map", null, 8, null));
    }

    public final void showUpdater3() {
        Object first = Screens.UPDATER.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.UPDATER.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Updater", null, 8, null));
    }

    public final void showPlaySubscriptionFourth() {
        Object first = Screens.PLAY_SUBSCRIPTION_FOURTH.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.PLAY_SUBSCRIPTION_FOURTH.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    public final void showAutomapa3() {
        Object first = Screens.AUTOMAPA.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.AUTOMAPA.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Automapa", null, 8, null));
    }

    public final void showDetoursBelt3() {
        Object first = Screens.DETOURS_BELT.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.DETOURS_BELT.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Show detours belt", null, 8, null));
    }

    public final void showAutoRadarDialog4() {
        Object first = Screens.AUTO_RADAR_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.AUTO_RADAR_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "AutoRadar dialog", null, 8, null));
    }
}
