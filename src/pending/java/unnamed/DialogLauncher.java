package unnamed;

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
        Preconditions2.checkNotNull(obj, "first");
        // first must be a Number, or the cast throws ClassCastException. intValue() narrows wider
        // or fractional values, so a Long beyond the int range wraps and 3.9 becomes 3.
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_CONFIG_MAIN.second;
        // The check on second guards more than the one on first. Casting null to String succeeds,
        // so without this check a null second would go into the request unnoticed. A null first
        // would fail anyway at intValue().
        Preconditions2.checkNotNull(obj2, "second");
        // The title is only a label passed to the request. Several registry entries share one
        // title, so the title does not tell two screens apart; the registry pair does.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Config Main", null, 8, null));
    }

    public final void showPoiConfigMainSecondary() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_CONFIG_MAIN_SECONDARY.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_CONFIG_MAIN_SECONDARY.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Same title as showPoiConfigMain. Only the registry entry read above distinguishes the
        // two requests.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Config Main", null, 8, null));
    }

    public final void showBlockadeDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLOCKADE_DIALOG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLOCKADE_DIALOG.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Blockade Dialog", null, 8, null));
    }

    public final void showPoiDisplayConfig() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_DISPLAY_CONFIG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_DISPLAY_CONFIG.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void showMap() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.MAP.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.MAP.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Map", null, 8, null));
    }

    public final void showRoutePointSummary() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Five route point summary methods, plus the one with a value, all send this same title.
        // Change them together if the label changes.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showOptionsList() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.OPTIONS_LIST.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.OPTIONS_LIST.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Options List", null, 8, null));
    }

    public final void showAutoRadarDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.AUTO_RADAR_DIALOG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.AUTO_RADAR_DIALOG.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "AutoRadar dialog", null, 8, null));
    }

    public final void showPoiWarningsConfig() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showCategoriesWarningsList() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CATEGORIES_WARNINGS_LIST.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CATEGORIES_WARNINGS_LIST.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    public final void showPlaceSelection() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.PLACE_SELECTION.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.PLACE_SELECTION.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Place Selection", null, 8, null));
    }

    public final void showRoutePointSummary2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_2.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_2.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Same title as showRoutePointSummary; the ROUTE_POINT_SUMMARY_2 entry is what differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showGeneralSettings() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.GENERAL_SETTINGS.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.GENERAL_SETTINGS.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "General Settings", null, 8, null));
    }

    public final void showSplashScreen() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SPLASH_SCREEN.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SPLASH_SCREEN.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    public final void showQuestShowSpeedCamsOnOffDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.QUEST_SHOW_SPEED_CAMS_ON_OFF_DIALOG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.QUEST_SHOW_SPEED_CAMS_ON_OFF_DIALOG.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Quest Show Speed Cams On Off Dialog", null, 8, null));
    }

    public final void showPoiDisplayConfig2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_DISPLAY_CONFIG_2.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_DISPLAY_CONFIG_2.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Same title as showPoiDisplayConfig and showPoiDisplayConfig3; only the registry entry
        // differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void showRoutePointSummary3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_3.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_3.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showBlockadeContextMenu() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLOCKADE_CONTEXT_MENU.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLOCKADE_CONTEXT_MENU.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Blockade Context Menu", null, 8, null));
    }

    public final void showContextMenuNotesDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONTEXT_MENU_NOTES_DIALOG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONTEXT_MENU_NOTES_DIALOG.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Context Menu Notes Dialog", null, 8, null));
    }

    public final void showRemoveDiskWithMainDir() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.REMOVE_DISK_WITH_MAIN_DIR.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.REMOVE_DISK_WITH_MAIN_DIR.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Remove Disk With Main Dir", null, 8, null));
    }

    public final void showBlankDialog2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLANK_DIALOG_2.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLANK_DIALOG_2.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Unlike the titled dialogs, the blank ones pass no title and 12 where the others pass 8.
        // Keep this method and showBlankDialog in step if either changes.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, null, null, 12, null));
    }

    public final void showBlankDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLANK_DIALOG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLANK_DIALOG.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Same arguments as showBlankDialog2, namely no title and 12. The two differ only in the
        // registry entry they read.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, null, null, 12, null));
    }

    public final void showPoiDisplayConfig3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_DISPLAY_CONFIG_3.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_DISPLAY_CONFIG_3.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    public final void showWelcome() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.WELCOME.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.WELCOME.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Welcome", null, 8, null));
    }

    public final void showCategoriesWarningsList2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CATEGORIES_WARNINGS_LIST_2.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CATEGORIES_WARNINGS_LIST_2.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Same title as showCategoriesWarningsList and showCategoriesWarningsList3; only the
        // registry entry differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    public final void showSoundSettings() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SOUND_SETTINGS.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SOUND_SETTINGS.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Sound Settings", null, 8, null));
    }

    public final void showBuyOrPurchaseDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BUY_OR_PURCHASE_DIALOG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BUY_OR_PURCHASE_DIALOG.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Buy or Purchase Dialog", null, 8, null));
    }

    public final void showPoiWarningsConfig2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_2.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_2.second;
        Preconditions2.checkNotNull(obj2, "second");
        // POI_WARNINGS_CONFIG through POI_WARNINGS_CONFIG_5 all send this one title. Only the
        // registry entry tells them apart.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showRoutePointSummary4() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_4.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_4.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showContextMenuFavoriteDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Context Menu Favorite Dialog", null, 8, null));
    }

    public final void showPoiWarningsConfig3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_3.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_3.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showPoiWarningsConfig4() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_4.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_4.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showSplashScreen2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SPLASH_SCREEN_2.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SPLASH_SCREEN_2.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Same title as showSplashScreen and showSplashScreen3; only the registry entry differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    public final void showAutoRadarDialog2() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.AUTO_RADAR_DIALOG_2.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.AUTO_RADAR_DIALOG_2.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Same title as showAutoRadarDialog; only the AUTO_RADAR_DIALOG_2 entry differs.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "AutoRadar dialog", null, 8, null));
    }

    public final void showConfigurationEula() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONFIGURATION_EULA.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONFIGURATION_EULA.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Configuration EULA", null, 8, null));
    }

    public final void showPoiWarningsConfig5() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_5.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_5.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    public final void showRoutePointSummary5() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_5.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_5.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    public final void showGpsSettings() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.GPS_SETTINGS.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.GPS_SETTINGS.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Gps Settings", null, 8, null));
    }

    public final void showUpdater() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.UPDATER.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.UPDATER.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Updater", null, 8, null));
    }

    public final void showUnsupportedMapDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.UNSUPPORTED_MAP_DIALOG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.UNSUPPORTED_MAP_DIALOG.second;
        Preconditions2.checkNotNull(obj2, "second");
        // This title is passed exactly as written. Unlike the others, it is not a spaced, readable
        // label.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "USING_UNSUPPORTED_MAP_DIALOG", null, 8, null));
    }

    public final void showContextMenuMoreDialog() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Context Menu More Dialog", null, 8, null));
    }

    public final void showCategoriesWarningsList3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CATEGORIES_WARNINGS_LIST_3.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CATEGORIES_WARNINGS_LIST_3.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    /**
     * value is boxed and passed through unchanged. Nothing here checks its range, so NaN,
     * infinities and negatives reach the request as given.
     */
    public final void showRoutePointSummaryWithValue(double value) {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE.second;
        Preconditions2.checkNotNull(obj2, "second");
        // Only this method uses the four-argument DialogRequest constructor, with the boxed value
        // in the last slot. The others use the six-argument form with null, 8, null.
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Route point summary", Double.valueOf(value)));
    }

    public final void showSplashScreen3() {
        Object dialogRequest = DialogRequest.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SPLASH_SCREEN_3.first;
        Preconditions2.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SPLASH_SCREEN_3.second;
        Preconditions2.checkNotNull(obj2, "second");
        DialogHost.applySettings(new DialogRequest(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }
}
