package unnamed;

/**
 * Every method here follows one shape: it reads a Pair2 from ScreenRegistry, unpacks an int id
 * from its first slot and a String from its second, builds a fresh AnalyticsEvent and hands it to
 * EventBroadcaster.applySettings. The class holds no fields, so no call depends on an earlier one.
 * A new screen added here needs a registry entry whose first value is a Number and whose second is
 * a String, or the casts below fail at run time.
 */
public final class DialogLauncher {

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
     * Shows the 'POI Main' screen.
     *
     * @see ScreenRegistry.POI_MAIN_3
     */
    public final void showPoiMain3() {
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        Pair2 screen = ScreenRegistry.POI_MAIN_3;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        // The title "POI Main" is shared with showPoiMainB2, which reads POI_MAIN_B_2.
        AnalyticsEvent event = new AnalyticsEvent(id, string, "POI Main", null, 8, null);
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
}
