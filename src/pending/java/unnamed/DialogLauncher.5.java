package unnamed;

import java.util.Arrays;

// Reports screen and dialog events; the last two constructor arguments are Kotlin default-argument masks.
public final class DialogLauncher {
    /**
     * No method reads or writes a field, so this single shared instance can serve every caller.
     */
    public static final DialogLauncher INSTANCE = new DialogLauncher();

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
}
