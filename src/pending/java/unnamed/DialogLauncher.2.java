package unnamed;

import java.util.Arrays;

/**
 * Each public method reports one screen or dialog by reading an id and a name from a fixed
 * ScreenRegistry pair, then broadcasting an AnalyticsEvent with a fixed label through
 * EventBroadcaster.applySettings.
 */
public final class DialogLauncher {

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
}
