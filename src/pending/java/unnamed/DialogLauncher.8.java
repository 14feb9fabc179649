package unnamed;

import java.util.Arrays;

/**
 * Sends one analytics event for each screen or dialog shown; nothing here opens UI itself. Every
 * method reads the id and name pair of its Screens entry, requires both to be non-null, and then
 * hands an AnalyticsEvent to EventBroadcaster.applySettings.
 */
public final class DialogLauncher {
    /**
     * The class has no other fields, so each call depends only on its Screens entry and its
     * arguments.
     */
    public static final DialogLauncher INSTANCE = new DialogLauncher();

    public final void showWelcomeDialog() {
        Object first = Screens.WELCOME.first;
        // This check comes before the cast and intValue below, which would otherwise reach a null
        // first directly.
        Preconditions6.checkNotNull(first, "first");
        // first must hold a Number, or the cast throws ClassCastException. intValue drops the high
        // bits of a wider value, so a Long of 2^32 + 5 becomes 5.
        int id = ((Number) first).intValue();
        Object second = Screens.WELCOME.second;
        // second is cast to String below, so it must be a String as well as non-null.
        Preconditions6.checkNotNull(second, "second");
        // Mask 8 sets only the bit for the fourth argument, so the title passed third is kept.
        // Mask 12 (8 + 4) also sets the bit for the third, which drops the title, as in
        // showDefaultMessage.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Welcome", null, 8, null));
    }

    public final void showRoutePointSummary10() {
        Object first = Screens.ROUTE_POINT_SUMMARY.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.ROUTE_POINT_SUMMARY.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Route point summary", null, 8, null));
    }

    public final void showCategoriesWarningsList7() {
        Object first = Screens.CATEGORIES_WARNINGS_LIST.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.CATEGORIES_WARNINGS_LIST.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Categories Warnings List", null, 8, null));
    }

    /**
     * showPlaySubscriptionSecond, Third and Fourth send this same title. Each reads its own
     * Screens entry, so only the id and name tell the four events apart.
     */
    public final void showPlaySubscription5() {
        Object first = Screens.PLAY_SUBSCRIPTION.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.PLAY_SUBSCRIPTION.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    public final void showSpeedUpdateDialog4() {
        Object first = Screens.SPEED_UPDATE_DIALOG.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.SPEED_UPDATE_DIALOG.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Speed update dialog", null, 8, null));
    }

    public final void showSpeedUpdateDialogAlt2() {
        Object first = Screens.SPEED_UPDATE_DIALOG_ALT.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.SPEED_UPDATE_DIALOG_ALT.second;
        Preconditions6.checkNotNull(second, "second");
        // Shares the title "Speed update dialog" with showSpeedUpdateDialog4. Only the id and name
        // from SPEED_UPDATE_DIALOG_ALT separate the two events.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Speed update dialog", null, 8, null));
    }

    public final void showAutoRadar3() {
        Object first = Screens.AUTO_RADAR.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.AUTO_RADAR.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "AutoRadar", null, 8, null));
    }

    public final void showPlaySubscriptionSecond() {
        Object first = Screens.PLAY_SUBSCRIPTION_SECOND.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.PLAY_SUBSCRIPTION_SECOND.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    public final void showPlaySubscriptionThird() {
        Object first = Screens.PLAY_SUBSCRIPTION_THIRD.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.PLAY_SUBSCRIPTION_THIRD.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    public final void showRouteSettings2() {
        Object first = Screens.ROUTE_SETTINGS.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.ROUTE_SETTINGS.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Route Settings", null, 8, null));
    }

    public final void showMap3() {
        Object first = Screens.MAP.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.MAP.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Map", null, 8, null));
    }

    public final void showPoiWarningsConfig10() {
        Object first = Screens.POI_WARNINGS_CONFIG.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.POI_WARNINGS_CONFIG.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Warnings Config", null, 8, null));
    }

    public final void showRemoveDiskWithMainDir2() {
        Object first = Screens.REMOVE_DISK_WITH_MAIN_DIR.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.REMOVE_DISK_WITH_MAIN_DIR.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Remove Disk With Main Dir", null, 8, null));
    }

    public final void showBlockadeContextMenu3() {
        Object first = Screens.BLOCKADE_CONTEXT_MENU.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.BLOCKADE_CONTEXT_MENU.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Blockade Context Menu", null, 8, null));
    }

    public final void showNavigation() {
        Object first = Screens.NAVIGATION.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.NAVIGATION.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Navigation", null, 8, null));
    }

    public final void showPoiDisplayConfig8() {
        Object first = Screens.POI_DISPLAY_CONFIG.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.POI_DISPLAY_CONFIG.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Display Config", null, 8, null));
    }

    public final void showGeneralSettings5() {
        Object first = Screens.GENERAL_SETTINGS.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.GENERAL_SETTINGS.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "General Settings", null, 8, null));
    }

    public final void showSplashScreen7() {
        Object first = Screens.SPLASH_SCREEN.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.SPLASH_SCREEN.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Splash Screen", null, 8, null));
    }

    public final void showContextMenuMoreDialog5() {
        Object first = Screens.CONTEXT_MENU_MORE_DIALOG.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.CONTEXT_MENU_MORE_DIALOG.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Context Menu More Dialog", null, 8, null));
    }

    public final void showContextMenuAddEditFavoriteDialog() {
        Object first = Screens.CONTEXT_MENU_ADD_EDIT_FAVORITE_DIALOG.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.CONTEXT_MENU_ADD_EDIT_FAVORITE_DIALOG.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Context Menu Add Edit Favorite Dialog", null, 8, null));
    }

    public final void showRoutePointSummaryAlt() {
        Object first = Screens.ROUTE_POINT_SUMMARY_ALT.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.ROUTE_POINT_SUMMARY_ALT.second;
        Preconditions6.checkNotNull(second, "second");
        // Same title as showRoutePointSummary10. The two events differ only in the Screens entry
        // they read.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Route point summary", null, 8, null));
    }

    public final void showDefaultMessage() {
        Object first = Screens.DEFAULT_MESSAGE.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.DEFAULT_MESSAGE.second;
        Preconditions6.checkNotNull(second, "second");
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
            Preconditions6.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.GPS_COORDS_SEARCH.second;
            Preconditions6.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof FavoriteLocationScreen) {
            Object first = Screens.FAVORITE_LOCATION_SEARCH.first;
            Preconditions6.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.FAVORITE_LOCATION_SEARCH.second;
            Preconditions6.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof LocationIndexHolder) {
            Object first = Screens.LOCATION_INDEX_SEARCH.first;
            Preconditions6.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.LOCATION_INDEX_SEARCH.second;
            Preconditions6.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof LocationUpdateCommand) {
            Object first = Screens.LOCATION_UPDATE_SEARCH.first;
            Preconditions6.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.LOCATION_UPDATE_SEARCH.second;
            Preconditions6.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof SoundMessagesSettingsBase) {
            Object first = Screens.SOUND_MESSAGES_SEARCH.first;
            Preconditions6.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.SOUND_MESSAGES_SEARCH.second;
            Preconditions6.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else {
            // The VoiceSearchScreen test runs only after the five types above. An object that is
            // also one of those types never reaches the voice split.
            VoiceSearchScreen voiceSearchScreen = strategy instanceof VoiceSearchScreen ? (VoiceSearchScreen) strategy : null;
            if (voiceSearchScreen != null) {
                if (voiceSearchScreen.isVoiceSearch()) {
                    Object first = Screens.VOICE_SEARCH.first;
                    Preconditions6.checkNotNull(first, "first");
                    int id = ((Number) first).intValue();
                    Object second = Screens.VOICE_SEARCH.second;
                    Preconditions6.checkNotNull(second, "second");
                    EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
                    // Returning here keeps the OTHER_SEARCH event below from being sent as well.
                    return;
                } else {
                    Object first = Screens.NON_VOICE_SEARCH.first;
                    Preconditions6.checkNotNull(first, "first");
                    int id = ((Number) first).intValue();
                    Object second = Screens.NON_VOICE_SEARCH.second;
                    Preconditions6.checkNotNull(second, "second");
                    EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
                    return;
                }
            }
            // Reached for a null strategy and for any strategy that matches none of the types
            // above.
            Object first = Screens.OTHER_SEARCH.first;
            Preconditions6.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = Screens.OTHER_SEARCH.second;
            Preconditions6.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        }
    }

    public final void showPoiDisplayConfigAlt() {
        Object first = Screens.POI_DISPLAY_CONFIG_ALT.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.POI_DISPLAY_CONFIG_ALT.second;
        Preconditions6.checkNotNull(second, "second");
        // Same title as showPoiDisplayConfig8; the Screens entry is the only difference.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Display Config", null, 8, null));
    }

    public final void showPoiMain4() {
        Object first = Screens.POI_MAIN.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.POI_MAIN.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Main", null, 8, null));
    }

    public final void showInstallMap3() {
        Object first = Screens.INSTALL_MAP.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.INSTALL_MAP.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Install map", null, 8, null));
    }

    /**
     * As in showDefaultMessage, mask 12 leaves both the third and fourth arguments to their
     * defaults, so the null passed as the title is not used.
     */
    public final void showNullTitleDialog() {
        Object first = Screens.NULL_TITLE_DIALOG.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.NULL_TITLE_DIALOG.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, null, null, 12, null));
    }

    public final void showNightlyUpdate() {
        Object first = Screens.NIGHTLY_UPDATE.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.NIGHTLY_UPDATE.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Nightly Update", null, 8, null));
    }

    public final void showRemoveDetourDialog2() {
        Object first = Screens.REMOVE_DETOUR_DIALOG.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.REMOVE_DETOUR_DIALOG.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Remove Detour Dialog", null, 8, null));
    }

    /**
     * reason must be non-null. It is appended to the screen name rather than replacing it.
     */
    public final void showEnterToMap(String reason) {
        Preconditions6.checkParameterNotNull(reason, "reason");
        Object first = Screens.ENTER_TO_MAP.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        // Builds "<name> - <reason>": a name of "Map" and a reason of "deeplink" give "Map -
        // deeplink". Here second is not cast to String, so %s accepts any object through its
        // toString.
        String formatted = String.format("%s - %s", Arrays.copyOf(new Object[]{Screens.ENTER_TO_MAP.second, reason}, 2));
        Preconditions6.checkNotNull(formatted, "format(...)");
        // The event carries the combined text in place of the bare name, while the title stays
        // "Enter to map".
        EventBroadcaster.applySettings(new AnalyticsEvent(id, formatted, "Enter to map", null, 8, null));
    }

    public final void showUpdater3() {
        Object first = Screens.UPDATER.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.UPDATER.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Updater", null, 8, null));
    }

    public final void showSearch() {
        Object first = Screens.SEARCH.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.SEARCH.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
    }

    public final void showPoiWarningsConfigAlt() {
        Object first = Screens.POI_WARNINGS_CONFIG_ALT.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.POI_WARNINGS_CONFIG_ALT.second;
        Preconditions6.checkNotNull(second, "second");
        // Same title as showPoiWarningsConfig10; the Screens entry is the only difference.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Warnings Config", null, 8, null));
    }

    public final void showPlaySubscriptionFourth() {
        Object first = Screens.PLAY_SUBSCRIPTION_FOURTH.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.PLAY_SUBSCRIPTION_FOURTH.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    public final void showAutomapa3() {
        Object first = Screens.AUTOMAPA.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.AUTOMAPA.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Automapa", null, 8, null));
    }

    public final void showDetoursBelt3() {
        Object first = Screens.DETOURS_BELT.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.DETOURS_BELT.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Show detours belt", null, 8, null));
    }

    public final void showAutoRadarDialog4() {
        Object first = Screens.AUTO_RADAR_DIALOG.first;
        Preconditions6.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = Screens.AUTO_RADAR_DIALOG.second;
        Preconditions6.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "AutoRadar dialog", null, 8, null));
    }
}
