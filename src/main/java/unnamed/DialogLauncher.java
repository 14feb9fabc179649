/*
 * Publishes analytics events for screens, dialogs and menu actions. Nearly every public method
 * reads one ScreenRegistry constant, narrows its first half (a Number) to an int id, and casts its
 * second half to a String label. It pairs these with a fixed title and passes the new
 * AnalyticsEvent to the static EventBroadcaster.applySettings. A few methods extend the label with
 * caller text as '<label> - <text>', carry a Double value, or choose the registry entry by
 * branching on flags or on an argument's runtime type. The class keeps no fields beyond INSTANCE,
 * so its calls need no particular order; showMapDialog alone reads shared broadcaster state and
 * may send nothing, and showLocation can send two events. Many methods read the same entry with
 * the same title and therefore produce identical events.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Stateless launcher. Every show method reads one ScreenRegistry pair, checks both halves for
 * null, and passes a DialogRequest built from them to EventBroadcaster.applySettings. To add a screen,
 * copy one method and change only the registry entry and the title.
 */
public final class DialogLauncher {
    /**
     * The one shared instance. The class has no instance fields, so every call through INSTANCE
     * behaves the same; results differ only through the registry constants and broadcaster state
     * the methods read.
     */
    public static final DialogLauncher INSTANCE = new DialogLauncher();

    /**
     * Reads POI_CONFIG_MAIN. The first half must be a Number and the second a String; a null half
     * stops at the matching checkNotNull before any event is built. trackPoiConfigMain reads the
     * same entry with the same title, so the two calls send identical events.
     */
    public final void showPoiConfigMain() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_CONFIG_MAIN.first;
        // Runs before the cast, so a null first half fails with the message 'first' rather than as
        // a bare failure inside intValue.
        Intrinsics.checkNotNull(obj, "first");
        // intValue narrows any Number. An Integer passes unchanged, a Double is truncated (7.9
        // becomes 7), and a Long of 4294967297 becomes 1 because only its low 32 bits survive.
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_CONFIG_MAIN.second;
        // The check comes before the String cast below. A null label is stopped here with the
        // message 'second', while a non-String value would pass this check and fail at the cast
        // with ClassCastException.
        Intrinsics.checkNotNull(obj2, "second");
        // Mask 8 with the trailing null leaves the fourth, numeric argument to the constructor's
        // default, so only the id, label and title are supplied by this call.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Config Main", null, 8, null));
    }

    /**
     * Differs from showPoiConfigMain only in reading POI_CONFIG_MAIN_SECONDARY. The title stays
     * 'POI Config Main', so a consumer can tell the two events apart only by the registry id and
     * label.
     */
    public final void showPoiConfigMainSecondary() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_CONFIG_MAIN_SECONDARY.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_CONFIG_MAIN_SECONDARY.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Config Main", null, 8, null));
    }

    /**
     * Reads BLOCKADE_DIALOG with the 'Blockade Dialog' title, the same pair used by
     * trackBlockadeDialog and openBlockadeDialog, so any of the three yields an identical event.
     * Editing the title in one of them leaves the other two unchanged.
     */
    public final void showBlockadeDialog() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLOCKADE_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLOCKADE_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Blockade Dialog", null, 8, null));
    }

    /**
     * Reads POI_DISPLAY_CONFIG. trackPoiDisplayConfig, showPoiDisplayConfig4, openPoiDisplayConfig
     * and showPoiDisplayConfig8 read the same entry with the same title, so five methods produce
     * the same event.
     */
    public final void showPoiDisplayConfig() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_DISPLAY_CONFIG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_DISPLAY_CONFIG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    /**
     * Reads MAP rather than MAP_STATE and publishes unconditionally, without the comparison
     * against the broadcaster's current eventId that showMapDialog makes. trackMap, openMap and
     * showMap3 send this same event.
     */
    public final void showMap() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.MAP.first;
        Intrinsics.checkNotNull(obj, "first");
        // The id is taken before the label is read. If the first half fails its check, the second
        // half is never looked at.
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.MAP.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Map", null, 8, null));
    }

    /**
     * Publishes ROUTE_POINT_SUMMARY with the numeric slot left to its default.
     * trackRoutePointSummary reads the same entry but passes its double through the four-argument
     * constructor, so the two events differ only in that value.
     */
    public final void showRoutePointSummary() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    /**
     * Sends the same event as trackOptionsList. OPTIONS_LIST_2, _3, _4 and _ALT are separate
     * entries that other methods report under the same 'Options List' title.
     */
    public final void showOptionsList() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.OPTIONS_LIST.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.OPTIONS_LIST.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Options List", null, 8, null));
    }

    /**
     * The title here ends in ' dialog', unlike the title that the AUTO_RADAR entries use.
     * trackAutoRadarDialog and showAutoRadarDialog4 read the same AUTO_RADAR_DIALOG entry and send
     * this same event.
     */
    public final void showAutoRadarDialog() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.AUTO_RADAR_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.AUTO_RADAR_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar dialog", null, 8, null));
    }

    /**
     * One of five methods that read POI_WARNINGS_CONFIG with this title; the others are
     * trackPoiWarningsConfig, showPoiWarningsConfig6, openPoiWarningsConfig and
     * showPoiWarningsConfig10. All five stay interchangeable only while none of them changes.
     */
    public final void showPoiWarningsConfig() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    /**
     * Shares CATEGORIES_WARNINGS_LIST and its title with trackCategoriesWarningsList,
     * showCategoriesWarningsList4, openCategoriesWarningsList and showCategoriesWarningsList7. The
     * numbered _2, _3, _6 and _TWO entries are separate.
     */
    public final void showCategoriesWarningsList() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CATEGORIES_WARNINGS_LIST.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CATEGORIES_WARNINGS_LIST.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    /**
     * Sends the same event as openPlaceSelection. PLACE_SELECTION_2, _3, _ALT, _TWO and
     * PLACE_SELECTION_LIST are distinct entries that reuse the 'Place Selection' title.
     */
    public final void showPlaceSelection() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.PLACE_SELECTION.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.PLACE_SELECTION.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Place Selection", null, 8, null));
    }

    /**
     * Reads ROUTE_POINT_SUMMARY_2, the same entry as trackRoutePointSummary2. Despite its number,
     * this method shares nothing with showRoutePointSummaryWithValue2, which reads
     * ROUTE_POINT_SUMMARY_WITH_VALUE_2.
     */
    public final void showRoutePointSummary2() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    /**
     * Sends the same GENERAL_SETTINGS event as openGeneralSettings and showGeneralSettings5.
     * showGeneralSettings2, 3 and 4 each read their own numbered entry under this title.
     */
    public final void showGeneralSettings() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.GENERAL_SETTINGS.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.GENERAL_SETTINGS.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "General Settings", null, 8, null));
    }

    /**
     * Sends the same event as trackSplashScreen. SPLASH_SCREEN_2, _3, _5, _6 and _7 are separate
     * entries that share the 'Splash Screen' title.
     */
    public final void showSplashScreen() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SPLASH_SCREEN.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SPLASH_SCREEN.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    /**
     * Its title matches showQuestSpeedCamsToggleDialog, which reads QUEST_SPEED_CAMS_TOGGLE
     * instead, so only the registry id and label distinguish the two events.
     */
    public final void showQuestShowSpeedCamsOnOffDialog() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.QUEST_SHOW_SPEED_CAMS_ON_OFF_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.QUEST_SHOW_SPEED_CAMS_ON_OFF_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Quest Show Speed Cams On Off Dialog", null, 8, null));
    }

    /**
     * Sends the same POI_DISPLAY_CONFIG_2 event as trackPoiDisplayConfig2. openPoiDisplayConfigTwo
     * reads POI_DISPLAY_CONFIG_TWO, which is a different entry.
     */
    public final void showPoiDisplayConfig2() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_DISPLAY_CONFIG_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_DISPLAY_CONFIG_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    /**
     * Sends the same ROUTE_POINT_SUMMARY_3 event as trackRoutePointSummary3.
     * ROUTE_POINT_SUMMARY_THREE and ROUTE_POINT_SUMMARY_THIRD are different entries.
     */
    public final void showRoutePointSummary3() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    /**
     * Sends the same BLOCKADE_CONTEXT_MENU event as openBlockadeContextMenu and
     * showBlockadeContextMenu3. The onBlockadeMenu* handlers report other entries under this
     * title.
     */
    public final void showBlockadeContextMenu() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLOCKADE_CONTEXT_MENU.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLOCKADE_CONTEXT_MENU.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Blockade Context Menu", null, 8, null));
    }

    /**
     * The only method that reads CONTEXT_MENU_NOTES_DIALOG. trackNotes reports the NOTES entry
     * under the 'Context Menu More Dialog' title instead.
     */
    public final void showContextMenuNotesDialog() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONTEXT_MENU_NOTES_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONTEXT_MENU_NOTES_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu Notes Dialog", null, 8, null));
    }

    /**
     * Sends the same REMOVE_DISK_WITH_MAIN_DIR event as showRemoveDiskWithMainDir2. Both check
     * each half for null before building the event.
     */
    public final void showRemoveDiskWithMainDir() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.REMOVE_DISK_WITH_MAIN_DIR.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.REMOVE_DISK_WITH_MAIN_DIR.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Remove Disk With Main Dir", null, 8, null));
    }

    /**
     * Passes a null title with mask 12, so the constructor fills both the title and the numeric
     * slot. The event carries only BLANK_DIALOG_2's id and label.
     */
    public final void showBlankDialog2() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLANK_DIALOG_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLANK_DIALOG_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, null, null, 12, null));
    }

    /**
     * Same shape as showBlankDialog2, but for BLANK_DIALOG. With no title, two such events can be
     * told apart only by their registry id and label.
     */
    public final void showBlankDialog() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BLANK_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BLANK_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, null, null, 12, null));
    }

    /**
     * Sends the same POI_DISPLAY_CONFIG_3 event as trackPoiDisplayConfig3.
     * openPoiDisplayConfigThree reads POI_DISPLAY_CONFIG_THREE instead.
     */
    public final void showPoiDisplayConfig3() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_DISPLAY_CONFIG_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_DISPLAY_CONFIG_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    /**
     * Sends the same WELCOME event as openWelcome and showWelcomeDialog. showWelcome3,
     * showWelcomeDeviceMemory and showWelcomeSdCard read other entries under the 'Welcome' title.
     */
    public final void showWelcome() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.WELCOME.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.WELCOME.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Welcome", null, 8, null));
    }

    /**
     * The only method that reads CATEGORIES_WARNINGS_LIST_2. No track or open method here reads
     * that entry.
     */
    public final void showCategoriesWarningsList2() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CATEGORIES_WARNINGS_LIST_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CATEGORIES_WARNINGS_LIST_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    /**
     * Sends the same event as openSoundSettings. SOUND_SETTINGS_2 is reported separately by
     * showSoundSettings2.
     */
    public final void showSoundSettings() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SOUND_SETTINGS.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SOUND_SETTINGS.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Sound Settings", null, 8, null));
    }

    /**
     * The only method that reads BUY_OR_PURCHASE_DIALOG. The title is a fixed literal written here
     * and is not derived from the registry label.
     */
    public final void showBuyOrPurchaseDialog() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.BUY_OR_PURCHASE_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.BUY_OR_PURCHASE_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Buy or Purchase Dialog", null, 8, null));
    }

    /**
     * Sends the same POI_WARNINGS_CONFIG_2 event as trackPoiWarningsConfig2.
     * POI_WARNINGS_CONFIG_TWO, read by openPoiWarningsConfigTwo, is a separate entry.
     */
    public final void showPoiWarningsConfig2() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    /**
     * Sends the same ROUTE_POINT_SUMMARY_4 event as trackRoutePointSummary4.
     * ROUTE_POINT_SUMMARY_FOURTH is a separate entry.
     */
    public final void showRoutePointSummary4() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_4.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_4.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    /**
     * Four methods read CONTEXT_MENU_FAVORITE_DIALOG with this title: this one,
     * trackContextMenuFavoriteDialog, showContextMenuFavoriteDialog2 and
     * openContextMenuFavoriteDialog.
     */
    public final void showContextMenuFavoriteDialog() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu Favorite Dialog", null, 8, null));
    }

    /**
     * Sends the same POI_WARNINGS_CONFIG_3 event as trackPoiWarningsConfig3.
     * POI_WARNINGS_CONFIG_THREE is a different entry, read by openPoiWarningsConfigThree.
     */
    public final void showPoiWarningsConfig3() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    /**
     * The only method that reads POI_WARNINGS_CONFIG_4. It shares its title with about a dozen
     * other POI warnings entries.
     */
    public final void showPoiWarningsConfig4() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_4.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_4.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    /**
     * Reads SPLASH_SCREEN_2 under the shared 'Splash Screen' title. No other method here reads
     * this entry.
     */
    public final void showSplashScreen2() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SPLASH_SCREEN_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SPLASH_SCREEN_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    /**
     * Reads AUTO_RADAR_DIALOG_2. trackAutoRadar2 and showAutoRadar2 read AUTO_RADAR_2, which is a
     * different entry reported under a different title.
     */
    public final void showAutoRadarDialog2() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.AUTO_RADAR_DIALOG_2.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.AUTO_RADAR_DIALOG_2.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar dialog", null, 8, null));
    }

    /**
     * The only method that reads CONFIGURATION_EULA, and the only one that sends this title.
     */
    public final void showConfigurationEula() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONFIGURATION_EULA.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONFIGURATION_EULA.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Configuration EULA", null, 8, null));
    }

    /**
     * The only method that reads POI_WARNINGS_CONFIG_5.
     */
    public final void showPoiWarningsConfig5() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.POI_WARNINGS_CONFIG_5.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.POI_WARNINGS_CONFIG_5.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    /**
     * The only method that reads ROUTE_POINT_SUMMARY_5. The event leaves its numeric slot to the
     * default.
     */
    public final void showRoutePointSummary5() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_5.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_5.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    /**
     * Sends the same GPS_SETTINGS event as trackGpsSettings and openGpsSettings. trackGpsSettings2
     * reads GPS_SETTINGS_2 instead.
     */
    public final void showGpsSettings() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.GPS_SETTINGS.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.GPS_SETTINGS.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Gps Settings", null, 8, null));
    }

    /**
     * Sends the same UPDATER event as showUpdater3. showUpdater2 reads the separate UPDATER_2
     * entry.
     */
    public final void showUpdater() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.UPDATER.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.UPDATER.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Updater", null, 8, null));
    }

    /**
     * The title is an upper-case, constant-style literal rather than spaced words.
     * showUnsupportedMapDialog2 sends the same spelling for UNSUPPORTED_MAP_DIALOG_2, so a
     * consumer that matches on title must accept this exact form.
     */
    public final void showUnsupportedMapDialog() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.UNSUPPORTED_MAP_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.UNSUPPORTED_MAP_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "USING_UNSUPPORTED_MAP_DIALOG", null, 8, null));
    }

    /**
     * Five methods read CONTEXT_MENU_MORE_DIALOG with this title: this one,
     * trackContextMenuMoreDialog, showContextMenuMoreDialog2, openContextMenuMoreDialog and
     * showContextMenuMoreDialog5. The _2, _4, _B, _C and _D entries are separate.
     */
    public final void showContextMenuMoreDialog() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu More Dialog", null, 8, null));
    }

    /**
     * The only method that reads CATEGORIES_WARNINGS_LIST_3.
     */
    public final void showCategoriesWarningsList3() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.CATEGORIES_WARNINGS_LIST_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.CATEGORIES_WARNINGS_LIST_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    /**
     * Uses the four-argument constructor with no mask, so the boxed value travels in the event. A
     * value of 12.5 arrives as Double 12.5, and NaN or an infinity passes through unchecked.
     */
    public final void showRoutePointSummaryWithValue(double value) {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE.second;
        Intrinsics.checkNotNull(obj2, "second");
        // Double.valueOf boxes the primitive here, so the fourth argument is never null on this
        // path.
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", Double.valueOf(value)));
    }

    /**
     * The only method that reads SPLASH_SCREEN_3.
     */
    public final void showSplashScreen3() {
        Object dialogRequest = AnalyticsEvent.DEFAULT_INSTANCE;
        Object obj = ScreenRegistry.SPLASH_SCREEN_3.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = ScreenRegistry.SPLASH_SCREEN_3.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    /**
     * Sends the same PLAY_SUBSCRIPTION event as showPlaySubscription, openPlaySubscription and
     * showPlaySubscription5. The many lettered and numbered PLAY_SUBSCRIPTION entries are
     * separate.
     */
    public final void trackPlaySubscription() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        // Holding the constant in a local lets both halves be read from the same entry without
        // naming it twice.
        ScreenRegistry pair = ScreenRegistry.PLAY_SUBSCRIPTION;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Play Subscription", null, 8, null));
    }

    /**
     * Identical in effect to showPoiWarningsConfig. The track prefix changes nothing in the event
     * that is sent.
     */
    public final void trackPoiWarningsConfig() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_WARNINGS_CONFIG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    /**
     * Sends the same AUTO_RADAR event as showAutoRadar, openAutoRadar and showAutoRadar3. The _2
     * to _5 and _B entries are separate.
     */
    public final void trackAutoRadar() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.AUTO_RADAR;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    /**
     * Sends the same event as showCategoriesWarningsList and the three other methods that read
     * CATEGORIES_WARNINGS_LIST with this title.
     */
    public final void trackCategoriesWarningsList() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.CATEGORIES_WARNINGS_LIST;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Categories Warnings List", null, 8, null));
    }

    /**
     * Sends the same SPLASH_SCREEN event as showSplashScreen.
     */
    public final void trackSplashScreen() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.SPLASH_SCREEN;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Splash Screen", null, 8, null));
    }

    /**
     * Builds the label as the registry label, then ' - ', then result; a result of 'ok' gives
     * '<label> - ok'. showProlongation reads the same PROLONGATION entry without the suffix, so
     * one id carries two label forms.
     */
    public final void trackProlongation(String result) {
        // Rejects a null result up front, before the id is read or any label is formatted.
        Intrinsics.checkNotNullParameter(result, "result");
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        Object[] objArr = new Object[2];
        ScreenRegistry pair = ScreenRegistry.PROLONGATION;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
        // Unlike the id, the label half is not null-checked. A null second is formatted by %s as
        // the text null.
        objArr[0] = pair.second;
        objArr[1] = result;
        // Arrays.copyOf(objArr, 2) returns a same-length copy, so the varargs receive exactly the
        // two slots filled above, in order: label first, result second.
        String format = String.format("%s - %s", Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNull(format, "format(...)");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, format, "Prolongation", null, 8, null));
    }

    /**
     * Unlike showRoutePointSummary, this passes d through the four-argument constructor, so the
     * event carries the number; d = 3 arrives as Double 3.0.
     */
    public final void trackRoutePointSummary(double d) {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.ROUTE_POINT_SUMMARY;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", Double.valueOf(d)));
    }

    /**
     * Sends the same ROUTE_POINT_SUMMARY_2 event as showRoutePointSummary2.
     */
    public final void trackRoutePointSummary2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.ROUTE_POINT_SUMMARY_2;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    /**
     * Sends the same AUTO_RADAR_2 event as showAutoRadar2, which reads the entry without null
     * checks.
     */
    public final void trackAutoRadar2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.AUTO_RADAR_2;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    /**
     * Sends the same POI_MAIN event as showPoiMain and showPoiMain4. The eight on*Clicked POI
     * handlers report other entries under the same 'POI Main' title.
     */
    public final void trackPoiMain() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_MAIN;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Main", null, 8, null));
    }

    /**
     * Four methods read ROUTE_SETTINGS with this title: this one, openRouteSettings,
     * showRouteSettings and showRouteSettings2.
     */
    public final void trackRouteSettings() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.ROUTE_SETTINGS;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route Settings", null, 8, null));
    }

    /**
     * Sends the same event as showGpsSettings and openGpsSettings.
     */
    public final void trackGpsSettings() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.GPS_SETTINGS;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Gps Settings", null, 8, null));
    }

    /**
     * The only method that reads AUTO_RADAR_3.
     */
    public final void trackAutoRadar3() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.AUTO_RADAR_3;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    /**
     * Sends the same CONTEXT_MENU_MORE_DIALOG event as showContextMenuMoreDialog.
     */
    public final void trackContextMenuMoreDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu More Dialog", null, 8, null));
    }

    /**
     * Sends the same event as showRoutePointSummary3.
     */
    public final void trackRoutePointSummary3() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.ROUTE_POINT_SUMMARY_3;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    /**
     * Reads CONTEXT_MENU_BY_TYPE_DIALOG, whereas showContextMenuByTypeDialog reads
     * CONTEXT_MENU_BY_TYPE. The titles match, so the two events differ only in id and label.
     */
    public final void trackContextMenuByTypeDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.CONTEXT_MENU_BY_TYPE_DIALOG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu By Type Dialog", null, 8, null));
    }

    /**
     * Sends the same POI_DISPLAY_CONFIG event as showPoiDisplayConfig.
     */
    public final void trackPoiDisplayConfig() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_DISPLAY_CONFIG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    /**
     * The only method that reads CONTEXT_MENU_MORE_DIALOG_2. showContextMenuMoreDialog2 does not
     * read this entry; it reads the unsuffixed CONTEXT_MENU_MORE_DIALOG.
     */
    public final void trackContextMenuMoreDialog2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG_2;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu More Dialog", null, 8, null));
    }

    /**
     * Sends the same AUTO_RADAR_DIALOG event as showAutoRadarDialog and showAutoRadarDialog4.
     */
    public final void trackAutoRadarDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.AUTO_RADAR_DIALOG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar dialog", null, 8, null));
    }

    /**
     * Sends the same TRACES_LIST event as openTracesList. onTraceFileRequested reports a different
     * entry under the same title.
     */
    public final void trackTracesList() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.TRACES_LIST;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Traces List", null, 8, null));
    }

    /**
     * Formats count with %d after the registry label. A count of 3 gives '<label> - 3', and a
     * negative count keeps its minus sign. The label half is not null-checked, so a null prints as
     * null.
     */
    public final void trackRouteAllCalculations(int count) {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        Object[] objArr = new Object[2];
        ScreenRegistry pair = ScreenRegistry.ROUTE_ALL_CALCULATIONS;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
        objArr[0] = pair.second;
        // Boxed to Integer because %d accepts only integral arguments. A String in this slot would
        // make String.format throw IllegalFormatConversionException.
        objArr[1] = Integer.valueOf(count);
        String format = String.format("%s - %d", Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNull(format, "format(...)");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, format, "Route All Calculations", null, 8, null));
    }

    /**
     * The only method that reads POI_DIALOG. Its title is distinct from the 'POI Main' title that
     * the POI_MAIN entries use.
     */
    public final void trackShowPoiDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_DIALOG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Show POI Dialog", null, 8, null));
    }

    /**
     * Sends the same MAP event as showMap, and likewise makes no comparison with the broadcaster's
     * eventId, unlike showMapDialog.
     */
    public final void trackMap() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.MAP;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Map", null, 8, null));
    }

    /**
     * Sends the same event as showRecentPurchaseDialog. showRecentPurchaseDialog2 reads the
     * separate RECENT_PURCHASE_DIALOG_2 entry.
     */
    public final void trackRecentPurchaseDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.RECENT_PURCHASE_DIALOG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Recent Purchase Dialog", null, 8, null));
    }

    /**
     * Sends the same event as showPoiDisplayConfig2.
     */
    public final void trackPoiDisplayConfig2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_DISPLAY_CONFIG_2;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    /**
     * Sends the same event as showContextMenuFavoriteDialog.
     */
    public final void trackContextMenuFavoriteDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Context Menu Favorite Dialog", null, 8, null));
    }

    /**
     * Sends the same event as showPoiDisplayConfig3.
     */
    public final void trackPoiDisplayConfig3() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_DISPLAY_CONFIG_3;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    /**
     * Sends the same event as showPoiConfigMain.
     */
    public final void trackPoiConfigMain() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_CONFIG_MAIN;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Config Main", null, 8, null));
    }

    /**
     * The only method that reads AUTO_RADAR_4.
     */
    public final void trackAutoRadar4() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.AUTO_RADAR_4;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    /**
     * Sends the same MAP_SETTINGS event as showMapSettings and openMapSettings.
     */
    public final void trackMapSettings() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.MAP_SETTINGS;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Map Settings", null, 8, null));
    }

    /**
     * Sends the same event as showRoutePointSummary4.
     */
    public final void trackRoutePointSummary4() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.ROUTE_POINT_SUMMARY_4;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Route point summary", null, 8, null));
    }

    /**
     * Sends the same event as showOptionsList.
     */
    public final void trackOptionsList() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.OPTIONS_LIST;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Options List", null, 8, null));
    }

    /**
     * Sends the same event as showBlockadeDialog and openBlockadeDialog.
     */
    public final void trackBlockadeDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.BLOCKADE_DIALOG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Blockade Dialog", null, 8, null));
    }

    /**
     * Reads POI_DISPLAY_CONFIG_4, which is not the entry showPoiDisplayConfig4 reads; that method
     * reads the unsuffixed POI_DISPLAY_CONFIG.
     */
    public final void trackPoiDisplayConfig4() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_DISPLAY_CONFIG_4;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    /**
     * The only method that reads TRACES_LIST_2.
     */
    public final void trackTracesList2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.TRACES_LIST_2;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Traces List", null, 8, null));
    }

    /**
     * Sends the same event as showPoiWarningsConfig2.
     */
    public final void trackPoiWarningsConfig2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_WARNINGS_CONFIG_2;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    /**
     * The only method that reads GPS_SETTINGS_2. The 'Gps Settings' title is shared with the
     * unsuffixed entry.
     */
    public final void trackGpsSettings2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.GPS_SETTINGS_2;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Gps Settings", null, 8, null));
    }

    /**
     * A title-less event: a null title with mask 12, so only UNLABELED_SCREEN's id and label
     * identify it.
     */
    public final void trackUnlabeledScreen() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.UNLABELED_SCREEN;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, null, null, 12, null));
    }

    /**
     * Sends the same event as showPoiWarningsConfig3.
     */
    public final void trackPoiWarningsConfig3() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_WARNINGS_CONFIG_3;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Warnings Config", null, 8, null));
    }

    /**
     * Sends the same SPEED_UPDATE_DIALOG event as showSpeedUpdateDialog, openSpeedUpdateDialog and
     * showSpeedUpdateDialog4.
     */
    public final void trackSpeedUpdateDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.SPEED_UPDATE_DIALOG;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "Speed update dialog", null, 8, null));
    }

    /**
     * The only method that reads AUTO_RADAR_5.
     */
    public final void trackAutoRadar5() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.AUTO_RADAR_5;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "AutoRadar", null, 8, null));
    }

    /**
     * Formats like trackRouteAllCalculations, but with ROUTE_USER_CALCULATIONS and its own title.
     * A count of 12 gives '<label> - 12', and the label half is again not null-checked.
     */
    public final void trackRouteUserCalculations(int count) {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        Object[] objArr = new Object[2];
        ScreenRegistry pair = ScreenRegistry.ROUTE_USER_CALCULATIONS;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
        objArr[0] = pair.second;
        objArr[1] = Integer.valueOf(count);
        String format = String.format("%s - %d", Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNull(format, "format(...)");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, format, "Route User Calculations", null, 8, null));
    }

    /**
     * Reads POI_DISPLAY_CONFIG_5, while showPoiDisplayConfig5 reports SHOW_POI_DISPLAY_CONFIG_5
     * through report. The method names line up, but the entries do not.
     */
    public final void trackPoiDisplayConfig5() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry pair = ScreenRegistry.POI_DISPLAY_CONFIG_5;
        Object obj = pair.first;
        Intrinsics.checkNotNull(obj, "first");
        int intValue = ((Number) obj).intValue();
        Object obj2 = pair.second;
        Intrinsics.checkNotNull(obj2, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(intValue, (String) obj2, "POI Display Config", null, 8, null));
    }

    /**
     * Reads CONTEXT_MENU_FAVORITE_DIALOG, the same entry as showContextMenuFavoriteDialog, not a
     * _2 entry. showContextMenuFavoriteDialogB is the method that reads the _B entry.
     */
    public final void showContextMenuFavoriteDialog2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry contextMenuFavorite = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG;
        Object first = contextMenuFavorite.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuFavorite.second;
        Intrinsics.checkNotNull(second, "second");
        // The cast comes after the null check. A non-String second fails here with
        // ClassCastException, before the broadcaster sees anything.
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Context Menu Favorite Dialog", null, 8, null));
    }

    /**
     * Sends the same POI_MAIN event as trackPoiMain and showPoiMain4. The B, C, 2, 3 and B_2
     * variants each read their own entry.
     */
    public final void showPoiMain() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry poiMain = ScreenRegistry.POI_MAIN;
        Object first = poiMain.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiMain.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "POI Main", null, 8, null));
    }

    /**
     * The only method that reads broadcaster state before publishing. It compares MAP_STATE's id
     * with EventBroadcaster.settings.eventId: with eventId 5 and an id of 5 nothing is sent, while
     * an id of 7 sends a 'Map' event.
     */
    public final void showMapDialog() {
        ScreenRegistry state = ScreenRegistry.MAP_STATE;
        // Cast to Integer rather than Number, so this entry's first half must be an Integer or
        // null. A Long here fails with ClassCastException before any comparison is made.
        Integer stateId = (Integer) state.first;
        // Read once before the test. The value is whatever the shared settings hold when this line
        // runs, so the outcome depends on what earlier code stored there.
        int currentMode = EventBroadcaster.settings.eventId;
        // only reported when the map screen id differs from the current mode
        if (stateId == null || stateId.intValue() != currentMode) {
            Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
            // A null id also enters this branch, where checkNotNull then stops with the message
            // 'first', so a null id never produces an event.
            Object first = state.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = state.second;
            Intrinsics.checkNotNull(second, "second");
            String name = (String) second;
            EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Map", null, 8, null));
        }

    }

    /**
     * Sends the same SPEED_UPDATE_DIALOG event as trackSpeedUpdateDialog, openSpeedUpdateDialog
     * and showSpeedUpdateDialog4.
     */
    public final void showSpeedUpdateDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry speedUpdateDialog = ScreenRegistry.SPEED_UPDATE_DIALOG;
        Object first = speedUpdateDialog.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = speedUpdateDialog.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Speed update dialog", null, 8, null));
    }

    /**
     * Reads CONTEXT_MENU_MORE_DIALOG, not CONTEXT_MENU_MORE_DIALOG_2 (which only
     * trackContextMenuMoreDialog2 reads), so it sends the same event as showContextMenuMoreDialog.
     */
    public final void showContextMenuMoreDialog2() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry contextMenuMore = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG;
        Object first = contextMenuMore.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuMore.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
    }

    /**
     * The only method that reads CONTEXT_MENU_MORE_DIALOG_B.
     */
    public final void showContextMenuMoreDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry contextMenuMoreB = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG_B;
        Object first = contextMenuMoreB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuMoreB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
    }

    /**
     * Sends the same MAP_SETTINGS event as trackMapSettings and openMapSettings.
     */
    public final void showMapSettings() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry mapSettings = ScreenRegistry.MAP_SETTINGS;
        Object first = mapSettings.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = mapSettings.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Map Settings", null, 8, null));
    }

    /**
     * The only method that reads CONTEXT_MENU_FAVORITE_DIALOG_B.
     */
    public final void showContextMenuFavoriteDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry contextMenuFavoriteB = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG_B;
        Object first = contextMenuFavoriteB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuFavoriteB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Context Menu Favorite Dialog", null, 8, null));
    }

    /**
     * The only method that reads CONTEXT_MENU_MORE_DIALOG_C.
     */
    public final void showContextMenuMoreDialogC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry contextMenuMoreC = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG_C;
        Object first = contextMenuMoreC.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuMoreC.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
    }

    /**
     * Reads the unsuffixed ROUTE_POINT_SUMMARY, so it sends the same event as
     * showRoutePointSummary, openRoutePointSummary and showRoutePointSummary10.
     */
    public final void showRoutePointSummary6() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry routePointSummary = ScreenRegistry.ROUTE_POINT_SUMMARY;
        Object first = routePointSummary.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = routePointSummary.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Route point summary", null, 8, null));
    }

    /**
     * Builds the label '<label> <carrier> <region> <days>'. With the OTHER carrier, region PL and
     * 30 valid days, the label is '<label> Other PL 30'. A null carrier, or one matching none of
     * the seven constants, appends nothing, which leaves two spaces in a row.
     */
    public final void showLicenseWithMarket(TariffInfo info) {
        // A null info is rejected before the registry or the builder is touched.
        Intrinsics.checkNotNullParameter(info, "info");
        ScreenRegistry licenseWithMarket = ScreenRegistry.LICENSE_WITH_MARKET;
        // The label half goes into the StringBuilder without a null check. A null second makes the
        // StringBuilder constructor throw NullPointerException.
        StringBuilder name = (new StringBuilder((String)licenseWithMarket.second)).append(" ");
        Object carrier = info.getCarrier();
        // The fallback is a String, so none of the identity comparisons below can match it, and it
        // behaves like an unknown carrier.
        if (carrier == null) {
            carrier = "";
        }

        // The carrier is compared by identity, which works for enum constants. Each constant
        // appends one fixed label, and at most one branch runs.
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

        // Any region other than PL, including null, is labelled EU. The valid-days value is
        // appended in its string form, so 30 becomes the digits 30.
        name.append(" ").append(info.getRegion() == TariffInfo.Region.PL ? "PL" : "EU").append(" ").append(info.getValidDays());
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        Object first = licenseWithMarket.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        String label = name.toString();
        Intrinsics.checkNotNull(label, "toString(...)");
        // The id comes from the same LICENSE_WITH_MARKET entry whose second half started the
        // label, so the id and label stay paired.
        EventBroadcaster.applySettings(new AnalyticsEvent(id, label, "License", null, 8, null));
    }

    /**
     * The only method that reads MAP_SETTINGS_B.
     */
    public final void showMapSettingsB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry mapSettingsB = ScreenRegistry.MAP_SETTINGS_B;
        Object first = mapSettingsB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = mapSettingsB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Map Settings", null, 8, null));
    }

    /**
     * Reads the unsuffixed POI_WARNINGS_CONFIG, so it sends the same event as
     * showPoiWarningsConfig and its three other readers.
     */
    public final void showPoiWarningsConfig6() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry poiWarningsConfig = ScreenRegistry.POI_WARNINGS_CONFIG;
        Object first = poiWarningsConfig.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiWarningsConfig.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "POI Warnings Config", null, 8, null));
    }

    /**
     * The only method that reads MAP_B.
     */
    public final void showMapB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry mapB = ScreenRegistry.MAP_B;
        Object first = mapB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = mapB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Map", null, 8, null));
    }

    /**
     * The only method that reads ROUTE_POINT_SUMMARY_B.
     */
    public final void showRoutePointSummaryB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry routePointSummaryB = ScreenRegistry.ROUTE_POINT_SUMMARY_B;
        Object first = routePointSummaryB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = routePointSummaryB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Route point summary", null, 8, null));
    }

    /**
     * The label is the registry label, one space, then info.getDateString(). StringBuilder.append
     * renders a null date as the text null.
     */
    public final void showLicenseWithVersion(TariffInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        ScreenRegistry licenseWithVersion = ScreenRegistry.LICENSE_WITH_VERSION;
        // The registry label is not null-checked here. A null second throws NullPointerException
        // from the StringBuilder constructor before the date is read.
        StringBuilder builder = (new StringBuilder((String)licenseWithVersion.second)).append(" ").append(info.getDateString());
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        Object first = licenseWithVersion.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        String label = builder.toString();
        Intrinsics.checkNotNull(label, "toString(...)");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, label, "License", null, 8, null));
    }

    /**
     * Reads the unsuffixed POI_DISPLAY_CONFIG, not POI_DISPLAY_CONFIG_4, so it sends the same
     * event as showPoiDisplayConfig.
     */
    public final void showPoiDisplayConfig4() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry poiDisplayConfig = ScreenRegistry.POI_DISPLAY_CONFIG;
        Object first = poiDisplayConfig.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiDisplayConfig.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "POI Display Config", null, 8, null));
    }

    /**
     * Title-less: a null title with mask 12 leaves the event identified by UNTITLED_DIALOG's id
     * and label alone.
     */
    public final void showUntitledDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry untitledDialog = ScreenRegistry.UNTITLED_DIALOG;
        Object first = untitledDialog.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = untitledDialog.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, null, null, 12, null));
    }

    /**
     * The only method that reads BLOCKADE_DIALOG_B.
     */
    public final void showBlockadeDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry blockadeDialogB = ScreenRegistry.BLOCKADE_DIALOG_B;
        Object first = blockadeDialogB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = blockadeDialogB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Blockade Dialog", null, 8, null));
    }

    /**
     * Shares its title with showQuestShowSpeedCamsOnOffDialog, which reads
     * QUEST_SHOW_SPEED_CAMS_ON_OFF_DIALOG; only the registry half separates the two events.
     */
    public final void showQuestSpeedCamsToggleDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry questSpeedCamsToggle = ScreenRegistry.QUEST_SPEED_CAMS_TOGGLE;
        Object first = questSpeedCamsToggle.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = questSpeedCamsToggle.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Quest Show Speed Cams On Off Dialog", null, 8, null));
    }

    /**
     * Title-less event for UNTITLED_DIALOG_B, which is a separate entry from UNTITLED_DIALOG_B_2.
     */
    public final void showUntitledDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry untitledDialogB = ScreenRegistry.UNTITLED_DIALOG_B;
        Object first = untitledDialogB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = untitledDialogB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, null, null, 12, null));
    }

    /**
     * Widens value to double and boxes it for the four-argument constructor, so 3 arrives as 3.0.
     * Every int converts exactly, because a double holds all 32-bit integers. showDetoursBelt and
     * showDetoursBelt3 read the same DETOURS_BELT entry without a value.
     */
    public final void showDetoursBeltDialog(int value) {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry detoursBelt = ScreenRegistry.DETOURS_BELT;
        Object first = detoursBelt.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = detoursBelt.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        Double amount = (double) value;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Show detours belt", amount));
    }

    /**
     * The only method that reads VOICE_PLACE_SELECTION. Its title differs from the plain 'Place
     * Selection' title.
     */
    public final void showVoicePlaceSelection() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry voicePlaceSelection = ScreenRegistry.VOICE_PLACE_SELECTION;
        Object first = voicePlaceSelection.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = voicePlaceSelection.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Voice Place Selection", null, 8, null));
    }

    /**
     * The only method that reads SPEED_UPDATE_DIALOG_B.
     */
    public final void showSpeedUpdateDialogB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry speedUpdateDialogB = ScreenRegistry.SPEED_UPDATE_DIALOG_B;
        Object first = speedUpdateDialogB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = speedUpdateDialogB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Speed update dialog", null, 8, null));
    }

    /**
     * The only method that reads POI_MAIN_B. POI_MAIN_B_2 is a separate entry.
     */
    public final void showPoiMainB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry poiMainB = ScreenRegistry.POI_MAIN_B;
        Object first = poiMainB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiMainB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "POI Main", null, 8, null));
    }

    /**
     * The only method that reads POI_MAIN_C.
     */
    public final void showPoiMainC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry poiMainC = ScreenRegistry.POI_MAIN_C;
        Object first = poiMainC.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiMainC.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "POI Main", null, 8, null));
    }

    /**
     * Sends the same PLAY_SUBSCRIPTION event as trackPlaySubscription, openPlaySubscription and
     * showPlaySubscription5.
     */
    public final void showPlaySubscription() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry playSubscription = ScreenRegistry.PLAY_SUBSCRIPTION;
        Object first = playSubscription.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = playSubscription.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Play Subscription", null, 8, null));
    }

    /**
     * The only method that reads POI_WARNINGS_CONFIG_B.
     */
    public final void showPoiWarningsConfigB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry poiWarningsConfigB = ScreenRegistry.POI_WARNINGS_CONFIG_B;
        Object first = poiWarningsConfigB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiWarningsConfigB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "POI Warnings Config", null, 8, null));
    }

    /**
     * The only method that reads CONTEXT_MENU_MORE_DIALOG_D.
     */
    public final void showContextMenuMoreDialogD() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry contextMenuMoreD = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG_D;
        Object first = contextMenuMoreD.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuMoreD.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
    }

    /**
     * Reads BLOCKADE_LIST. onBlockadeListItemClick reports a different entry under the same
     * 'Blockade List' title.
     */
    public final void showBlockadeList() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry blockadeList = ScreenRegistry.BLOCKADE_LIST;
        Object first = blockadeList.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = blockadeList.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Blockade List", null, 8, null));
    }

    /**
     * Reads CONTEXT_MENU_BY_TYPE. trackContextMenuByTypeDialog reads CONTEXT_MENU_BY_TYPE_DIALOG
     * and showContextMenuByTypeDialog2 reads CONTEXT_MENU_BY_TYPE_DIALOG_2, all under this title.
     */
    public final void showContextMenuByTypeDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry contextMenuByType = ScreenRegistry.CONTEXT_MENU_BY_TYPE;
        Object first = contextMenuByType.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = contextMenuByType.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Context Menu By Type Dialog", null, 8, null));
    }

    /**
     * Reads CHECK_INTERNET_DIALOG. openCheckInternetConnectionDialog reads
     * CHECK_INTERNET_CONNECTION_DIALOG and showInternetConnectionDialog reads
     * INTERNET_CONNECTION_DIALOG; all three use this title.
     */
    public final void showCheckInternetConnectionDialog() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry checkInternetDialog = ScreenRegistry.CHECK_INTERNET_DIALOG;
        Object first = checkInternetDialog.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = checkInternetDialog.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Check Internet Connection Dialog", null, 8, null));
    }

    /**
     * Title-less event for UNTITLED_DIALOG_C. UNTITLED_DIALOG_C_2 and _C_3 are other entries.
     */
    public final void showUntitledDialogC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry untitledDialogC = ScreenRegistry.UNTITLED_DIALOG_C;
        Object first = untitledDialogC.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = untitledDialogC.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, null, null, 12, null));
    }

    /**
     * The only method that reads POI_DISPLAY_CONFIG_B.
     */
    public final void showPoiDisplayConfigB() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry poiDisplayConfigB = ScreenRegistry.POI_DISPLAY_CONFIG_B;
        Object first = poiDisplayConfigB.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = poiDisplayConfigB.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "POI Display Config", null, 8, null));
    }

    /**
     * Sends the same SEARCH event as openSearch. showSearchResult and showSearchFor use their own
     * entries under this title.
     */
    public final void showSearch() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry search = ScreenRegistry.SEARCH;
        Object first = search.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = search.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Search", null, 8, null));
    }

    /**
     * The only method that reads BLOCKADE_DIALOG_C.
     */
    public final void showBlockadeDialogC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry blockadeDialogC = ScreenRegistry.BLOCKADE_DIALOG_C;
        Object first = blockadeDialogC.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = blockadeDialogC.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Blockade Dialog", null, 8, null));
    }

    /**
     * The only method that reads MAP_C. It publishes without the eventId comparison that
     * showMapDialog makes.
     */
    public final void showMapC() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry mapC = ScreenRegistry.MAP_C;
        Object first = mapC.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = mapC.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Map", null, 8, null));
    }

    /**
     * Reads the unsuffixed CATEGORIES_WARNINGS_LIST, so it sends the same event as
     * showCategoriesWarningsList.
     */
    public final void showCategoriesWarningsList4() {
        Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry categoriesWarningsList = ScreenRegistry.CATEGORIES_WARNINGS_LIST;
        Object first = categoriesWarningsList.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = categoriesWarningsList.second;
        Intrinsics.checkNotNull(second, "second");
        String name = (String) second;
        EventBroadcaster.applySettings(new AnalyticsEvent(id, name, "Categories Warnings List", null, 8, null));
    }

    /**
     * Builds '<label> <expiry date>' from LICENSE. info is not checked first, so a null info
     * throws NullPointerException at getExpiryDate. A null label half throws from the
     * StringBuilder constructor.
     */
    public final void showLicense(TariffInfo info) {
        String message = new StringBuilder((String)ScreenRegistry.LICENSE.second).append(" ").append(info.getExpiryDate()).toString();
        // The halves are cast directly with no named check, so a null first throws from intValue.
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.LICENSE.first).intValue(), message, "License", null, 8, null));
    }

    /**
     * The compact form has no checkNotNull. A null first throws NullPointerException from
     * intValue, while a null second is passed on to the constructor as null.
     */
    public final void showPoiMain2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_MAIN_2.first).intValue(), (String)ScreenRegistry.POI_MAIN_2.second, "POI Main", null, 8, null));
    }

    /**
     * Reads PLAY_SUBSCRIPTION_2. openPlaySubscriptionTwo reads PLAY_SUBSCRIPTION_TWO, which is a
     * separate entry despite the similar name.
     */
    public final void showPlaySubscription2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PLAY_SUBSCRIPTION_2.first).intValue(), (String)ScreenRegistry.PLAY_SUBSCRIPTION_2.second, "Play Subscription", null, 8, null));
    }

    /**
     * Reads PLACE_SELECTION_2, which is separate from PLACE_SELECTION_TWO, the entry
     * openPlaceSelectionTwo reads.
     */
    public final void showPlaceSelection2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PLACE_SELECTION_2.first).intValue(), (String)ScreenRegistry.PLACE_SELECTION_2.second, "Place Selection", null, 8, null));
    }

    /**
     * Chooses among four entries using two flags. Disabled gives DISABLED_LOCATION. Enabled and
     * reversed gives two events, REVERSED_LOCATION then REVERSED_LOCATION_FOLLOW_UP. Enabled alone
     * gives ENABLED_LOCATION. Each label is '<label> - <point>'.
     */
    public final void showLocation(GeoOptions locationInfo) {
        if (locationInfo.getEnabled()) {
            // Reverse is consulted only when enabled is true, so a location that is both disabled
            // and reversed still takes the DISABLED_LOCATION branch.
            if (locationInfo.getReverse()) {
                // String concatenation turns a null label or point into the text null, giving for
                // example '<label> - null', rather than failing.
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.REVERSED_LOCATION.first).intValue(), ScreenRegistry.REVERSED_LOCATION.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
                // Sent second, after the first reversed-location event and with the same point.
                // Both reach applySettings in this order during one call.
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.REVERSED_LOCATION_FOLLOW_UP.first).intValue(), ScreenRegistry.REVERSED_LOCATION_FOLLOW_UP.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
            } else {
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ENABLED_LOCATION.first).intValue(), ScreenRegistry.ENABLED_LOCATION.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
            }
        } else {
            // The point is appended even when location is disabled, so a disabled event still
            // records it.
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.DISABLED_LOCATION.first).intValue(), ScreenRegistry.DISABLED_LOCATION.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
        }
    }

    /**
     * Picks the entry from source's runtime type, testing types in a fixed order. An object that
     * is an instance of several listed types reports the earliest match. A null source fails every
     * instanceof test and falls to DEFAULT_SEARCH.
     */
    public final void showSearchResult(ContextMenuStrategy2 source) {
        if (source instanceof GpsCoordsMenuStrategy) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.GPS_COORDS_SEARCH.first).intValue(), (String)ScreenRegistry.GPS_COORDS_SEARCH.second, "Search", null, 8, null));
        } else if (source instanceof FavoriteLocationScreen) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.FAVORITE_LOCATION_SEARCH.first).intValue(), (String)ScreenRegistry.FAVORITE_LOCATION_SEARCH.second, "Search", null, 8, null));
        } else if (source instanceof LocationIndexHolder) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.LOCATION_INDEX_SEARCH.first).intValue(), (String)ScreenRegistry.LOCATION_INDEX_SEARCH.second, "Search", null, 8, null));
        } else if (source instanceof LocationUpdateCommand) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.LOCATION_UPDATE_SEARCH.first).intValue(), (String)ScreenRegistry.LOCATION_UPDATE_SEARCH.second, "Search", null, 8, null));
        } else if (source instanceof SoundMessagesSettingsBase) {
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SOUND_MESSAGES_SEARCH.first).intValue(), (String)ScreenRegistry.SOUND_MESSAGES_SEARCH.second, "Search", null, 8, null));
        } else if (source instanceof VoiceSearchScreen) {
            // The cast follows the instanceof test, so it cannot fail. isVoiceSearch then splits
            // this type into VOICE_SEARCH and VOICE_SEARCH_INACTIVE.
            VoiceSearchScreen vss = (VoiceSearchScreen)source;
            if (vss.isVoiceSearch()) {
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.VOICE_SEARCH.first).intValue(), (String)ScreenRegistry.VOICE_SEARCH.second, "Search", null, 8, null));
            } else {
                EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.VOICE_SEARCH_INACTIVE.first).intValue(), (String)ScreenRegistry.VOICE_SEARCH_INACTIVE.second, "Search", null, 8, null));
            }
        } else {
            // Every other source type, and null, ends here. showSearchFor reports OTHER_SEARCH for
            // the same case.
            EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.DEFAULT_SEARCH.first).intValue(), (String)ScreenRegistry.DEFAULT_SEARCH.second, "Search", null, 8, null));
        }
    }

    /**
     * The only method that reads PLACE_SELECTION_LIST. It shares the 'Place Selection' title.
     */
    public final void showPlaceSelectionList() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PLACE_SELECTION_LIST.first).intValue(), (String)ScreenRegistry.PLACE_SELECTION_LIST.second, "Place Selection", null, 8, null));
    }

    /**
     * Reads the same entry with the same title as openAutomapa and showAutomapa3. AUTOMAPA_2 and
     * AUTOMAPA_B are separate.
     */
    public final void showAutomapa() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.AUTOMAPA.first).intValue(), (String)ScreenRegistry.AUTOMAPA.second, "Automapa", null, 8, null));
    }

    /**
     * The only method that reads ROUTE_SELECTION_LIST, and the only one that sends its title.
     */
    public final void showRouteSelectionList() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_SELECTION_LIST.first).intValue(), (String)ScreenRegistry.ROUTE_SELECTION_LIST.second, "Route Selection List", null, 8, null));
    }

    /**
     * The only method that reads POI_MAIN_3.
     */
    public final void showPoiMain3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_MAIN_3.first).intValue(), (String)ScreenRegistry.POI_MAIN_3.second, "POI Main", null, 8, null));
    }

    /**
     * The only method that reads OPTIONS_LIST_2.
     */
    public final void showOptionsList2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.OPTIONS_LIST_2.first).intValue(), (String)ScreenRegistry.OPTIONS_LIST_2.second, "Options List", null, 8, null));
    }

    /**
     * Reads BLOCKADE_DIALOG_2. openBlockadeDialogTwo reads BLOCKADE_DIALOG_TWO and
     * showBlockadeDialogAlt2 reads BLOCKADE_DIALOG_ALT_2; these are three separate entries.
     */
    public final void showBlockadeDialog2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.BLOCKADE_DIALOG_2.first).intValue(), (String)ScreenRegistry.BLOCKADE_DIALOG_2.second, "Blockade Dialog", null, 8, null));
    }

    /**
     * Title-less event for UNTITLED_DIALOG_2.
     */
    public final void showUntitledDialog2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.UNTITLED_DIALOG_2.first).intValue(), (String)ScreenRegistry.UNTITLED_DIALOG_2.second, null, null, 12, null));
    }

    /**
     * The title is a camel-case literal, unlike the spaced titles used elsewhere. A consumer that
     * matches titles must use this exact form.
     */
    public final void showRemoveMapCloudAccountDialog() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.REMOVE_MAP_CLOUD_ACCOUNT_DIALOG.first).intValue(), (String)ScreenRegistry.REMOVE_MAP_CLOUD_ACCOUNT_DIALOG.second, "removeMapCloudAccountDialog", null, 8, null));
    }

    /**
     * Sends the same AUTO_RADAR event as trackAutoRadar. The (Double) cast on null only selects
     * the constructor overload; it adds no value.
     */
    public final void showAutoRadar() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.AUTO_RADAR.first).intValue(), (String)ScreenRegistry.AUTO_RADAR.second, "AutoRadar", (Double)null, 8, null));
    }

    /**
     * The only method that reads BLOCKADE_DIALOG_4.
     */
    public final void showBlockadeDialog4() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.BLOCKADE_DIALOG_4.first).intValue(), (String)ScreenRegistry.BLOCKADE_DIALOG_4.second, "Blockade Dialog", (Double)null, 8, null));
    }

    /**
     * The only method that reads GENERAL_SETTINGS_3.
     */
    public final void showGeneralSettings3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.GENERAL_SETTINGS_3.first).intValue(), (String)ScreenRegistry.GENERAL_SETTINGS_3.second, "General Settings", (Double)null, 8, null));
    }

    /**
     * The only method that reads CONFIGURATION_STORAGE_LIST. Its title differs from the one used
     * for CONFIGURATION_MAP_LIST.
     */
    public final void showConfigurationStorageList() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.CONFIGURATION_STORAGE_LIST.first).intValue(), (String)ScreenRegistry.CONFIGURATION_STORAGE_LIST.second, "Configuration Storage List", (Double)null, 8, null));
    }

    /**
     * The casts on the two nulls only pick the constructor overload. Mask 12 leaves both the title
     * and the value to their defaults.
     */
    public final void showUntitledDialog3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.UNTITLED_DIALOG_3.first).intValue(), (String)ScreenRegistry.UNTITLED_DIALOG_3.second, (String)null, (Double)null, 12, null));
    }

    /**
     * The only method that reads BLOCKADE_DIALOG_ALT_2.
     */
    public final void showBlockadeDialogAlt2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.BLOCKADE_DIALOG_ALT_2.first).intValue(), (String)ScreenRegistry.BLOCKADE_DIALOG_ALT_2.second, "Blockade Dialog", (Double)null, 8, null));
    }

    /**
     * The only method that reads SEARCH_3.
     */
    public final void showSearch3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SEARCH_3.first).intValue(), (String)ScreenRegistry.SEARCH_3.second, "Search", (Double)null, 8, null));
    }

    /**
     * The id comes from ROUTING_ERROR but the label from ROUTING_ERROR_PREFIX, two different
     * entries. With firstLetters 'abc', the label is '<prefix label> - abc'.
     */
    public final void showRoutingError(String firstLetters) {
        // A null firstLetters is rejected here, before either registry entry is touched.
        Intrinsics.checkNotNullParameter(firstLetters, "firstLetters");
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTING_ERROR.first).intValue(), String.format("%s - %s", Arrays.copyOf(new Object[]{ScreenRegistry.ROUTING_ERROR_PREFIX.second, firstLetters}, 2)), "Routing error", (Double)null, 8, null));
    }

    /**
     * The only method that reads AUTO_RADAR_DIALOG_3.
     */
    public final void showAutoRadarDialog3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.AUTO_RADAR_DIALOG_3.first).intValue(), (String)ScreenRegistry.AUTO_RADAR_DIALOG_3.second, "AutoRadar dialog", (Double)null, 8, null));
    }

    /**
     * Reads the same DETOURS_BELT entry as showDetoursBeltDialog but leaves the value to its
     * default. showDetoursBelt3 sends this same event.
     */
    public final void showDetoursBelt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.DETOURS_BELT.first).intValue(), (String)ScreenRegistry.DETOURS_BELT.second, "Show detours belt", (Double)null, 8, null));
    }

    /**
     * The only method that reads PLAY_SUBSCRIPTION_3.
     */
    public final void showPlaySubscription3() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PLAY_SUBSCRIPTION_3.first).intValue(), (String)ScreenRegistry.PLAY_SUBSCRIPTION_3.second, "Play Subscription", (Double)null, 8, null));
    }

    /**
     * Sends a plain PROLONGATION event. trackProlongation reads the same entry but appends a
     * result, so the two produce different labels for one id.
     */
    public final void showProlongation() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PROLONGATION.first).intValue(), (String)ScreenRegistry.PROLONGATION.second, "Prolongation", (Double)null, 8, null));
    }

    /**
     * The only method that reads POI_DISPLAY_CONFIG_6.
     */
    public final void showPoiDisplayConfig6() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_DISPLAY_CONFIG_6.first).intValue(), (String)ScreenRegistry.POI_DISPLAY_CONFIG_6.second, "POI Display Config", (Double)null, 8, null));
    }

    /**
     * The only method that reads SPLASH_SCREEN_5.
     */
    public final void showSplashScreen5() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SPLASH_SCREEN_5.first).intValue(), (String)ScreenRegistry.SPLASH_SCREEN_5.second, "Splash Screen", (Double)null, 8, null));
    }

    /**
     * Reads PROLONGATION_RESULT for both the id and the label, unlike trackProlongation, which
     * uses PROLONGATION. A result of 'failed' yields '<label> - failed'.
     */
    public final void showProlongationResult(String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PROLONGATION_RESULT.first).intValue(), String.format("%s - %s", Arrays.copyOf(new Object[]{ScreenRegistry.PROLONGATION_RESULT.second, result}, 2)), "Prolongation", (Double)null, 8, null));
    }

    /**
     * The only method that reads POI_WARNINGS_CONFIG_8.
     */
    public final void showPoiWarningsConfig8() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_WARNINGS_CONFIG_8.first).intValue(), (String)ScreenRegistry.POI_WARNINGS_CONFIG_8.second, "POI Warnings Config", (Double)null, 8, null));
    }

    /**
     * The only method that reads POI_WARNINGS_CONFIG_ALT.
     */
    public final void showPoiWarningsConfigAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_WARNINGS_CONFIG_ALT.first).intValue(), (String)ScreenRegistry.POI_WARNINGS_CONFIG_ALT.second, "POI Warnings Config", (Double)null, 8, null));
    }

    /**
     * The only method that reads POI_DISPLAY_CONFIG_ALT.
     */
    public final void showPoiDisplayConfigAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_DISPLAY_CONFIG_ALT.first).intValue(), (String)ScreenRegistry.POI_DISPLAY_CONFIG_ALT.second, "POI Display Config", (Double)null, 8, null));
    }

    /**
     * Reads INTERNET_CONNECTION_DIALOG under the same title that CHECK_INTERNET_DIALOG and
     * CHECK_INTERNET_CONNECTION_DIALOG use.
     */
    public final void showInternetConnectionDialog() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.INTERNET_CONNECTION_DIALOG.first).intValue(), (String)ScreenRegistry.INTERNET_CONNECTION_DIALOG.second, "Check Internet Connection Dialog", (Double)null, 8, null));
    }

    /**
     * The only method that reads POI_CONFIG_MAIN_2. POI_CONFIG_MAIN_3 is read by
     * showPoiConfigMain3.
     */
    public final void showPoiConfigMain2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_CONFIG_MAIN_2.first).intValue(), (String)ScreenRegistry.POI_CONFIG_MAIN_2.second, "POI Config Main", (Double)null, 8, null));
    }

    /**
     * The only method that reads POI_DISPLAY_CONFIG_SECOND.
     */
    public final void showPoiDisplayConfigSecond() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POI_DISPLAY_CONFIG_SECOND.first).intValue(), (String)ScreenRegistry.POI_DISPLAY_CONFIG_SECOND.second, "POI Display Config", (Double)null, 8, null));
    }

    /**
     * The only method that reads ROUTE_POINT_SUMMARY_8.
     */
    public final void showRoutePointSummary8() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_8.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_8.second, "Route point summary", (Double)null, 8, null));
    }

    /**
     * Reads PLAY_SUBSCRIPTION_ALT_2, not PLAY_SUBSCRIPTION_ALT, which showPlaySubscriptionAlt
     * reads through report.
     */
    public final void showPlaySubscriptionAlt2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.PLAY_SUBSCRIPTION_ALT_2.first).intValue(), (String)ScreenRegistry.PLAY_SUBSCRIPTION_ALT_2.second, "Play Subscription", (Double)null, 8, null));
    }

    /**
     * Its title differs from the 'Welcome' title of the WELCOME entries. Only this method reads
     * POPUP_WELCOME_DIALOG.
     */
    public final void showPopupWelcomeDialog() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.POPUP_WELCOME_DIALOG.first).intValue(), (String)ScreenRegistry.POPUP_WELCOME_DIALOG.second, "Popup Welcome Dialog", (Double)null, 8, null));
    }

    /**
     * Title-less event for UNTITLED_DIALOG_ALT_2. UNTITLED_DIALOG_ALT goes through report instead.
     */
    public final void showUntitledDialogAlt2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.UNTITLED_DIALOG_ALT_2.first).intValue(), (String)ScreenRegistry.UNTITLED_DIALOG_ALT_2.second, (String)null, (Double)null, 12, null));
    }

    /**
     * Appends json verbatim after ' - '. For example, {"a":1} gives '<label> - {"a":1}', with no
     * escaping or length limit applied here.
     */
    public final void showKeepStart(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.KEEP_START.first).intValue(), String.format("%s - %s", Arrays.copyOf(new Object[]{ScreenRegistry.KEEP_START.second, json}, 2)), "Keep start", (Double)null, 8, null));
    }

    /**
     * Title-less event for UNTITLED_DIALOG_SECOND.
     */
    public final void showUntitledDialogSecond() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.UNTITLED_DIALOG_SECOND.first).intValue(), (String)ScreenRegistry.UNTITLED_DIALOG_SECOND.second, (String)null, (Double)null, 12, null));
    }

    /**
     * Sends the same INSTALL_MAP event as openInstallMap and showInstallMap3.
     */
    public final void showInstallMap() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.INSTALL_MAP.first).intValue(), (String)ScreenRegistry.INSTALL_MAP.second, "Install map", (Double)null, 8, null));
    }

    /**
     * The only method that reads INSTALL_MAP_ALT.
     */
    public final void showInstallMapAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.INSTALL_MAP_ALT.first).intValue(), (String)ScreenRegistry.INSTALL_MAP_ALT.second, "Install map", (Double)null, 8, null));
    }

    /**
     * The label is '<label> - <text>', taken from CONTINUE_NAVIGATION and the argument. A null
     * argument is rejected before formatting.
     */
    public final void showContinueNavigation(String analyticsContinueNavigation) {
        Intrinsics.checkNotNullParameter(analyticsContinueNavigation, "analyticsContinueNavigation");
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.CONTINUE_NAVIGATION.first).intValue(), String.format("%s - %s", Arrays.copyOf(new Object[]{ScreenRegistry.CONTINUE_NAVIGATION.second, analyticsContinueNavigation}, 2)), "Continue navigation", (Double)null, 8, null));
    }

    /**
     * The only method that reads AUTO_RADAR_DIALOG_ALT.
     */
    public final void showAutoRadarDialogAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.AUTO_RADAR_DIALOG_ALT.first).intValue(), (String)ScreenRegistry.AUTO_RADAR_DIALOG_ALT.second, "AutoRadar dialog", (Double)null, 8, null));
    }

    /**
     * The only method that reads INSTALL_MAP_SECOND.
     */
    public final void showInstallMapSecond() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.INSTALL_MAP_SECOND.first).intValue(), (String)ScreenRegistry.INSTALL_MAP_SECOND.second, "Install map", (Double)null, 8, null));
    }

    /**
     * Works like showRoutePointSummaryWithValue, but for ROUTE_POINT_SUMMARY_WITH_VALUE_2. The
     * assignment autoboxes value, so 2.5 travels as Double 2.5.
     */
    public final void showRoutePointSummaryWithValue2(double value) {
        Double boxedValue = value;
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE_2.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_WITH_VALUE_2.second, "Route point summary", boxedValue));
    }

    /**
     * Sends the same event as trackRecentPurchaseDialog.
     */
    public final void showRecentPurchaseDialog() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.RECENT_PURCHASE_DIALOG.first).intValue(), (String)ScreenRegistry.RECENT_PURCHASE_DIALOG.second, "Recent Purchase Dialog", (Double)null, 8, null));
    }

    /**
     * Title-less event for UNTITLED_DIALOG_THIRD.
     */
    public final void showUntitledDialogThird() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.UNTITLED_DIALOG_THIRD.first).intValue(), (String)ScreenRegistry.UNTITLED_DIALOG_THIRD.second, (String)null, (Double)null, 12, null));
    }

    /**
     * Reads ROUTE_POINT_SUMMARY_ALT_2. showRoutePointSummaryAlt reads ROUTE_POINT_SUMMARY_ALT.
     */
    public final void showRoutePointSummaryAlt2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_ALT_2.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_ALT_2.second, "Route point summary", (Double)null, 8, null));
    }

    /**
     * Reads SPEED_UPDATE_DIALOG_2, which is separate from the SPEED_UPDATE_DIALOG_TWO entry used
     * by openSpeedUpdateDialogTwo.
     */
    public final void showSpeedUpdateDialog2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SPEED_UPDATE_DIALOG_2.first).intValue(), (String)ScreenRegistry.SPEED_UPDATE_DIALOG_2.second, "Speed update dialog", (Double)null, 8, null));
    }

    /**
     * Reads ROUTE_POINT_SUMMARY_THIRD, which is distinct from ROUTE_POINT_SUMMARY_THREE
     * (openRoutePointSummaryThree) and from ROUTE_POINT_SUMMARY_3.
     */
    public final void showRoutePointSummaryThird() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_THIRD.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_THIRD.second, "Route point summary", (Double)null, 8, null));
    }

    /**
     * The only method that reads OPTIONS_LIST_4.
     */
    public final void showOptionsList4() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.OPTIONS_LIST_4.first).intValue(), (String)ScreenRegistry.OPTIONS_LIST_4.second, "Options List", (Double)null, 8, null));
    }

    /**
     * The only method that reads BLOCKADE_CONTEXT_MENU_2.
     */
    public final void showBlockadeContextMenu2() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.BLOCKADE_CONTEXT_MENU_2.first).intValue(), (String)ScreenRegistry.BLOCKADE_CONTEXT_MENU_2.second, "Blockade Context Menu", (Double)null, 8, null));
    }

    /**
     * Sends the same SPEED_UPDATE_DIALOG_ALT event as showSpeedUpdateDialogAlt2.
     */
    public final void showSpeedUpdateDialogAlt() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SPEED_UPDATE_DIALOG_ALT.first).intValue(), (String)ScreenRegistry.SPEED_UPDATE_DIALOG_ALT.second, "Speed update dialog", (Double)null, 8, null));
    }

    /**
     * The only method that reads SPLASH_SCREEN_7.
     */
    public final void showSplashScreen7() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.SPLASH_SCREEN_7.first).intValue(), (String)ScreenRegistry.SPLASH_SCREEN_7.second, "Splash Screen", (Double)null, 8, null));
    }

    /**
     * The only method that reads ROUTE_POINT_SUMMARY_FOURTH.
     */
    public final void showRoutePointSummaryFourth() {
        EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.ROUTE_POINT_SUMMARY_FOURTH.first).intValue(), (String)ScreenRegistry.ROUTE_POINT_SUMMARY_FOURTH.second, "Route point summary", (Double)null, 8, null));
    }

    /**
     * Sends the same GPS_SETTINGS event as showGpsSettings and trackGpsSettings. The single local
     * value holds first the id source and then the label.
     */
    public final void openGpsSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.GPS_SETTINGS;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        // Reassigning value drops the first half once the id is taken, so the String cast on the
        // last line applies to the second half.
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Gps Settings", (Double)null, 8, null));
    }

    /**
     * Sends the same MAP event as showMap, trackMap and showMap3.
     */
    public final void openMap() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.MAP;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Map", (Double)null, 8, null));
    }

    /**
     * Sends the same PLACE_SELECTION event as showPlaceSelection.
     */
    public final void openPlaceSelection() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PLACE_SELECTION;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Place Selection", (Double)null, 8, null));
    }

    /**
     * Title-less event for UNTITLED_SCREEN. The _TWO, _THREE and _FOUR entries are separate.
     */
    public final void openUntitledScreen() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.UNTITLED_SCREEN;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Double)null, 12, null));
    }

    /**
     * Sends the same event as showContextMenuMoreDialog.
     */
    public final void openContextMenuMoreDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu More Dialog", (Double)null, 8, null));
    }

    /**
     * Sends the same ROUTE_SETTINGS event as trackRouteSettings.
     */
    public final void openRouteSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.ROUTE_SETTINGS;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route Settings", (Double)null, 8, null));
    }

    /**
     * Sends the same NAVIGATION event as showNavigation.
     */
    public final void openNavigation() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.NAVIGATION;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Navigation", (Double)null, 8, null));
    }

    /**
     * Sends the same SEARCH event as showSearch.
     */
    public final void openSearch() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SEARCH;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Search", (Double)null, 8, null));
    }

    /**
     * Reads CHECK_INTERNET_CONNECTION_DIALOG, not the CHECK_INTERNET_DIALOG entry that
     * showCheckInternetConnectionDialog reads.
     */
    public final void openCheckInternetConnectionDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CHECK_INTERNET_CONNECTION_DIALOG;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Check Internet Connection Dialog", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showPoiWarningsConfig.
     */
    public final void openPoiWarningsConfig() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_WARNINGS_CONFIG;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Warnings Config", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showCategoriesWarningsList.
     */
    public final void openCategoriesWarningsList() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CATEGORIES_WARNINGS_LIST;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Categories Warnings List", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showSpeedUpdateDialog.
     */
    public final void openSpeedUpdateDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SPEED_UPDATE_DIALOG;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Speed update dialog", (Double)null, 8, null));
    }

    /**
     * Reads the same entry and title as showAutomapa and showAutomapa3.
     */
    public final void openAutomapa() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.AUTOMAPA;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Automapa", (Double)null, 8, null));
    }

    /**
     * Reads SEARCH_PANEL under the 'Search' title, so it differs from openSearch only in id and
     * label.
     */
    public final void openSearchPanel() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SEARCH_PANEL;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Search", (Double)null, 8, null));
    }

    /**
     * Title-less event for UNTITLED_SCREEN_TWO.
     */
    public final void openUntitledScreenTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.UNTITLED_SCREEN_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Double)null, 12, null));
    }

    /**
     * Sends the same event as showPlaySubscription.
     */
    public final void openPlaySubscription() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PLAY_SUBSCRIPTION;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Play Subscription", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showRoutePointSummary.
     */
    public final void openRoutePointSummary() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.ROUTE_POINT_SUMMARY;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route point summary", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showBlockadeDialog.
     */
    public final void openBlockadeDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.BLOCKADE_DIALOG;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Blockade Dialog", (Double)null, 8, null));
    }

    /**
     * Sends the same event as trackAutoRadar.
     */
    public final void openAutoRadar() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.AUTO_RADAR;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "AutoRadar", (Double)null, 8, null));
    }

    /**
     * The only method that reads POI_LIST_SELECTION, and the only one that sends its title.
     */
    public final void openPoiListSelection() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_LIST_SELECTION;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI List Selection", (Double)null, 8, null));
    }

    /**
     * Reads POI_WARNINGS_CONFIG_TWO, which is separate from POI_WARNINGS_CONFIG_2.
     */
    public final void openPoiWarningsConfigTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_WARNINGS_CONFIG_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Warnings Config", (Double)null, 8, null));
    }

    /**
     * UNTITLED_SCREEN_THREE is separate from the UNTITLED_SCREEN, _TWO and _FOUR entries read by
     * the other openUntitledScreen methods.
     */
    public final void openUntitledScreenThree() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        // This is untitled with null title and flag 12. Its identity comes only from
        // ScreenRegistry.UNTITLED_SCREEN_THREE.
        ScreenRegistry screen = ScreenRegistry.UNTITLED_SCREEN_THREE;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Double)null, 12, null));
    }

    /**
     * Reads CATEGORIES_WARNINGS_LIST_TWO, which is separate from CATEGORIES_WARNINGS_LIST_2.
     */
    public final void openCategoriesWarningsListTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CATEGORIES_WARNINGS_LIST_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Categories Warnings List", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showPoiDisplayConfig.
     */
    public final void openPoiDisplayConfig() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_DISPLAY_CONFIG;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Display Config", (Double)null, 8, null));
    }

    /**
     * Reads POI_WARNINGS_CONFIG_THREE, which is separate from the POI_WARNINGS_CONFIG_3 entry used
     * by showPoiWarningsConfig3 and trackPoiWarningsConfig3.
     */
    public final void openPoiWarningsConfigThree() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_WARNINGS_CONFIG_THREE;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Warnings Config", (Double)null, 8, null));
    }

    /**
     * Reads ROUTE_POINT_SUMMARY_TWO, which is separate from ROUTE_POINT_SUMMARY_2.
     */
    public final void openRoutePointSummaryTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.ROUTE_POINT_SUMMARY_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route point summary", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showSoundSettings.
     */
    public final void openSoundSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SOUND_SETTINGS;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Sound Settings", (Double)null, 8, null));
    }

    /**
     * Sends the same event as trackTracesList.
     */
    public final void openTracesList() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.TRACES_LIST;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Traces List", (Double)null, 8, null));
    }

    /**
     * Reads ROUTE_POINT_SUMMARY_THREE, which is separate from _3 and from _THIRD.
     */
    public final void openRoutePointSummaryThree() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.ROUTE_POINT_SUMMARY_THREE;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route point summary", (Double)null, 8, null));
    }

    /**
     * Sends the same MAP_SETTINGS event as trackMapSettings and showMapSettings.
     */
    public final void openMapSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.MAP_SETTINGS;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Map Settings", (Double)null, 8, null));
    }

    /**
     * MAP_SETTINGS_TWO is also separate from MAP_SETTINGS_2 (showMapSettings2) and MAP_SETTINGS_B
     * (showMapSettingsB).
     */
    public final void openMapSettingsTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        // This sends the same "Map Settings" title as openMapSettings but reads
        // ScreenRegistry.MAP_SETTINGS_TWO. Renaming one title leaves the other unchanged.
        ScreenRegistry screen = ScreenRegistry.MAP_SETTINGS_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Map Settings", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showContextMenuAddEditFavoriteDialog.
     */
    public final void openContextMenuAddEditFavoriteDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CONTEXT_MENU_ADD_EDIT_FAVORITE_DIALOG;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu Add Edit Favorite Dialog", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showBlockadeContextMenu.
     */
    public final void openBlockadeContextMenu() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.BLOCKADE_CONTEXT_MENU;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Blockade Context Menu", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showInstallMap.
     */
    public final void openInstallMap() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.INSTALL_MAP;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Install map", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showContextMenuFavoriteDialog.
     */
    public final void openContextMenuFavoriteDialog() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu Favorite Dialog", (Double)null, 8, null));
    }

    /**
     * Sends the same event as showGeneralSettings.
     */
    public final void openGeneralSettings() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.GENERAL_SETTINGS;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "General Settings", (Double)null, 8, null));
    }

    /**
     * Reads POI_DISPLAY_CONFIG_TWO, which is separate from POI_DISPLAY_CONFIG_2.
     */
    public final void openPoiDisplayConfigTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_DISPLAY_CONFIG_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Display Config", (Double)null, 8, null));
    }

    /**
     * Reads PLACE_SELECTION_TWO, which is separate from PLACE_SELECTION_2.
     */
    public final void openPlaceSelectionTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PLACE_SELECTION_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Place Selection", (Double)null, 8, null));
    }

    public final void openUntitledScreenFour() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        // This is untitled with null title and flag 12. Its identity comes only from
        // ScreenRegistry.UNTITLED_SCREEN_FOUR.
        ScreenRegistry screen = ScreenRegistry.UNTITLED_SCREEN_FOUR;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Double)null, 12, null));
    }

    /**
     * Reads CONTEXT_MENU_FAVORITE_DIALOG_TWO. showContextMenuFavoriteDialog2 reads the unsuffixed
     * entry instead.
     */
    public final void openContextMenuFavoriteDialogTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CONTEXT_MENU_FAVORITE_DIALOG_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu Favorite Dialog", (Double)null, 8, null));
    }

    /**
     * Reads SPEED_UPDATE_DIALOG_TWO, which is separate from SPEED_UPDATE_DIALOG_2.
     */
    public final void openSpeedUpdateDialogTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SPEED_UPDATE_DIALOG_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Speed update dialog", (Double)null, 8, null));
    }

    /**
     * Reads PLAY_SUBSCRIPTION_TWO, which is separate from PLAY_SUBSCRIPTION_2.
     */
    public final void openPlaySubscriptionTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PLAY_SUBSCRIPTION_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Play Subscription", (Double)null, 8, null));
    }

    /**
     * Reads BLOCKADE_DIALOG_TWO, which is separate from BLOCKADE_DIALOG_2.
     */
    public final void openBlockadeDialogTwo() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.BLOCKADE_DIALOG_TWO;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Blockade Dialog", (Double)null, 8, null));
    }

    /**
     * Reads POI_DISPLAY_CONFIG_THREE, which is separate from POI_DISPLAY_CONFIG_3.
     */
    public final void openPoiDisplayConfigThree() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_DISPLAY_CONFIG_THREE;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Display Config", (Double)null, 8, null));
    }

    /**
     * Sends the same WELCOME event as showWelcome and showWelcomeDialog.
     */
    public final void openWelcome() {
        AnalyticsEvent.Companion companion = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.WELCOME;
        Object value = screen.first;
        Intrinsics.checkNotNull(value, "first");
        int id = ((Number)value).intValue();
        value = screen.second;
        Intrinsics.checkNotNull(value, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Welcome", (Double)null, 8, null));
    }

    /**
     * Shows the 'Welcome' screen.
     *
     * @see ScreenRegistry.WELCOME_3
     */
    public final void showWelcome3() {
        // Neither half is checked in this form. A null first throws NullPointerException at
        // intValue, and a null second reaches the constructor as null.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.WELCOME_3;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Welcome", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows a screen that has no title.
     *
     * @see ScreenRegistry.UNTITLED_DIALOG_A
     */
    public final void showUntitledDialogA() {
        // The event is built in a local before publishing. The null title and mask 12 mean
        // UNTITLED_DIALOG_A's id and label alone identify it.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.UNTITLED_DIALOG_A;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, null, null, 12, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Route point summary' screen.
     *
     * @see ScreenRegistry.ROUTE_POINT_SUMMARY_9
     */
    public final void showRoutePointSummary9() {
        // The only method that reads ROUTE_POINT_SUMMARY_9.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.ROUTE_POINT_SUMMARY_9;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Route point summary", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Play Subscription' screen.
     *
     * @see ScreenRegistry.PLAY_SUBSCRIPTION_4
     */
    public final void showPlaySubscription4() {
        // The only method that reads PLAY_SUBSCRIPTION_4.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PLAY_SUBSCRIPTION_4;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Play Subscription", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Check Internet Connection Dialog' screen.
     *
     * @see ScreenRegistry.CHECK_INTERNET_CONNECTION_DIALOG_2
     */
    public final void showCheckInternetConnectionDialog2() {
        // CHECK_INTERNET_CONNECTION_DIALOG_2 is one of several entries sharing this title, along
        // with _B, CHECK_INTERNET_DIALOG, CHECK_INTERNET_CONNECTION_DIALOG and
        // INTERNET_CONNECTION_DIALOG.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CHECK_INTERNET_CONNECTION_DIALOG_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Check Internet Connection Dialog", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Speed update dialog' screen.
     *
     * @see ScreenRegistry.SPEED_UPDATE_DIALOG_3
     */
    public final void showSpeedUpdateDialog3() {
        // The only method that reads SPEED_UPDATE_DIALOG_3.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SPEED_UPDATE_DIALOG_3;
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
        // Reads MAP_SETTINGS_2, which is separate from MAP_SETTINGS_TWO and MAP_SETTINGS_B.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.MAP_SETTINGS_2;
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
        // Reads DETOURS_BELT_2 and leaves the value to its default. Only showDetoursBeltDialog
        // attaches a number to this title.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.DETOURS_BELT_2;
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
        // Reads AUTOMAPA_2, a separate entry under the same title as AUTOMAPA.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.AUTOMAPA_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Automapa", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'AutoRadar' screen.
     *
     * @see ScreenRegistry.AUTO_RADAR_2
     */
    public final void showAutoRadar2() {
        // For non-null halves this sends the same AUTO_RADAR_2 event as trackAutoRadar2; only the
        // null handling differs.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.AUTO_RADAR_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "AutoRadar", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'POI Warnings Config' screen.
     *
     * @see ScreenRegistry.POI_WARNINGS_CONFIG_9
     */
    public final void showPoiWarningsConfig9() {
        // The only method that reads POI_WARNINGS_CONFIG_9.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_WARNINGS_CONFIG_9;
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
        // The only method that reads SPLASH_SCREEN_6.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SPLASH_SCREEN_6;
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
        // The only method that reads CONFIGURATION_MAP_LIST.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CONFIGURATION_MAP_LIST;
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
        // Reads SOUND_SETTINGS_2, which is separate from the SOUND_SETTINGS entry that
        // showSoundSettings and openSoundSettings use.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SOUND_SETTINGS_2;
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
        // The only method that reads GENERAL_SETTINGS_4.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.GENERAL_SETTINGS_4;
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
        // Reads RECENT_PURCHASE_DIALOG_2, which is separate from the unsuffixed entry.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.RECENT_PURCHASE_DIALOG_2;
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
        // Reads UPDATER_2, which is separate from the UPDATER entry behind showUpdater and
        // showUpdater3.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.UPDATER_2;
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
        // The only method that reads CONTEXT_MENU_MORE_DIALOG_4.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG_4;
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
        // The only method that reads SEARCH_4.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SEARCH_4;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Search", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows a screen that has no title.
     *
     * @see ScreenRegistry.UNTITLED_DIALOG_B_2
     */
    public final void showUntitledDialogB2() {
        // Title-less event for UNTITLED_DIALOG_B_2.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.UNTITLED_DIALOG_B_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, null, null, 12, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Play Subscription' screen.
     *
     * @see ScreenRegistry.PLAY_SUBSCRIPTION_B
     */
    public final void showPlaySubscriptionB() {
        // The only method that reads PLAY_SUBSCRIPTION_B.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PLAY_SUBSCRIPTION_B;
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
        // Reads PROLONGATION_2 without any suffix text. PROLONGATION and PROLONGATION_RESULT are
        // separate entries.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PROLONGATION_2;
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
        // Reads MAP_2 and publishes unconditionally, with no eventId comparison.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.MAP_2;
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
        // Reads the unsuffixed ROUTE_SETTINGS, so whenever both halves are non-null its event
        // matches those of trackRouteSettings, openRouteSettings and showRouteSettings2.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.ROUTE_SETTINGS;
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
        // The only method that reads ROUTE_POINT_SUMMARY_B_2.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.ROUTE_POINT_SUMMARY_B_2;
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
        // The only method that reads SEARCH_B.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.SEARCH_B;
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
        // The only method that reads CATEGORIES_WARNINGS_LIST_6.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CATEGORIES_WARNINGS_LIST_6;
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
        // The only method that reads CHECK_INTERNET_CONNECTION_DIALOG_B.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CHECK_INTERNET_CONNECTION_DIALOG_B;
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
        // Reads the same REMOVE_DETOUR_DIALOG entry as showRemoveDetourDialog2, which checks both
        // halves before making the same call.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.REMOVE_DETOUR_DIALOG;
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
        // The only method that reads PLAY_SUBSCRIPTION_C.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PLAY_SUBSCRIPTION_C;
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
        // The only method that reads AUTO_RADAR_B.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.AUTO_RADAR_B;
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
        // The only method that reads POI_DISPLAY_CONFIG_7.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_DISPLAY_CONFIG_7;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "POI Display Config", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Blockade Dialog' screen.
     *
     * @see ScreenRegistry.BLOCKADE_DIALOG_5
     */
    public final void showBlockadeDialog5() {
        // The only method that reads BLOCKADE_DIALOG_5.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.BLOCKADE_DIALOG_5;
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
        // Reads INSTALL_MAP_2, which is separate from INSTALL_MAP, _ALT, _SECOND and _B.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.INSTALL_MAP_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "Install map", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'POI Display Config' screen.
     *
     * @see ScreenRegistry.POI_DISPLAY_CONFIG_B_2
     */
    public final void showPoiDisplayConfigB2() {
        // The only method that reads POI_DISPLAY_CONFIG_B_2.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_DISPLAY_CONFIG_B_2;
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
        // The only method that reads ROUTE_POINT_SUMMARY_C.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.ROUTE_POINT_SUMMARY_C;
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
        // Reads AUTOMAPA_B, a separate entry under the same title as AUTOMAPA.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.AUTOMAPA_B;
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
        // Title-less event for UNTITLED_DIALOG_C_2.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.UNTITLED_DIALOG_C_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, null, null, 12, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Shows the 'Play Subscription' screen.
     *
     * @see ScreenRegistry.PLAY_SUBSCRIPTION_D
     */
    public final void showPlaySubscriptionD() {
        // The only method that reads PLAY_SUBSCRIPTION_D.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PLAY_SUBSCRIPTION_D;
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
        // The only method that reads INSTALL_MAP_B.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.INSTALL_MAP_B;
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
        // The only method that reads PLAY_SUBSCRIPTION_E.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.PLAY_SUBSCRIPTION_E;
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
        // Reads CONTEXT_MENU_BY_TYPE_DIALOG_2, which is separate from both
        // CONTEXT_MENU_BY_TYPE_DIALOG and CONTEXT_MENU_BY_TYPE.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.CONTEXT_MENU_BY_TYPE_DIALOG_2;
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
        // The only method that reads POI_CONFIG_MAIN_3.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_CONFIG_MAIN_3;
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
        // The only method that reads POI_MAIN_B_2.
        Object obj = AnalyticsEvent.DEFAULT_INSTANCE;
        ScreenRegistry screen = ScreenRegistry.POI_MAIN_B_2;
        int id = ((Number) screen.first).intValue();
        String string = (String) screen.second;
        AnalyticsEvent event = new AnalyticsEvent(id, string, "POI Main", null, 8, null);
        EventBroadcaster.applySettings(event);
    }

    /**
     * Sends the same WELCOME event as showWelcome and openWelcome.
     */
    public final void showWelcomeDialog() {
        Object first = ScreenRegistry.WELCOME.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.WELCOME.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Welcome", null, 8, null));
    }

    /**
     * Reads the unsuffixed ROUTE_POINT_SUMMARY and leaves the value to its default, as
     * showRoutePointSummary does.
     */
    public final void showRoutePointSummary10() {
        Object first = ScreenRegistry.ROUTE_POINT_SUMMARY.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.ROUTE_POINT_SUMMARY.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Route point summary", null, 8, null));
    }

    /**
     * Sends the same event as showCategoriesWarningsList.
     */
    public final void showCategoriesWarningsList7() {
        Object first = ScreenRegistry.CATEGORIES_WARNINGS_LIST.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.CATEGORIES_WARNINGS_LIST.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Categories Warnings List", null, 8, null));
    }

    /**
     * Sends the same event as showPlaySubscription.
     */
    public final void showPlaySubscription5() {
        Object first = ScreenRegistry.PLAY_SUBSCRIPTION.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.PLAY_SUBSCRIPTION.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    /**
     * Sends the same event as showSpeedUpdateDialog.
     */
    public final void showSpeedUpdateDialog4() {
        Object first = ScreenRegistry.SPEED_UPDATE_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.SPEED_UPDATE_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Speed update dialog", null, 8, null));
    }

    /**
     * Sends the same SPEED_UPDATE_DIALOG_ALT event as showSpeedUpdateDialogAlt.
     */
    public final void showSpeedUpdateDialogAlt2() {
        Object first = ScreenRegistry.SPEED_UPDATE_DIALOG_ALT.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.SPEED_UPDATE_DIALOG_ALT.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Speed update dialog", null, 8, null));
    }

    /**
     * Sends the same AUTO_RADAR event as trackAutoRadar and showAutoRadar.
     */
    public final void showAutoRadar3() {
        Object first = ScreenRegistry.AUTO_RADAR.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.AUTO_RADAR.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "AutoRadar", null, 8, null));
    }

    /**
     * The only method that reads PLAY_SUBSCRIPTION_SECOND.
     */
    public final void showPlaySubscriptionSecond() {
        Object first = ScreenRegistry.PLAY_SUBSCRIPTION_SECOND.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.PLAY_SUBSCRIPTION_SECOND.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    /**
     * The only method that reads PLAY_SUBSCRIPTION_THIRD.
     */
    public final void showPlaySubscriptionThird() {
        Object first = ScreenRegistry.PLAY_SUBSCRIPTION_THIRD.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.PLAY_SUBSCRIPTION_THIRD.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    /**
     * Sends the same ROUTE_SETTINGS event as trackRouteSettings.
     */
    public final void showRouteSettings2() {
        Object first = ScreenRegistry.ROUTE_SETTINGS.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.ROUTE_SETTINGS.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Route Settings", null, 8, null));
    }

    /**
     * Sends the same MAP event as showMap, with no eventId comparison.
     */
    public final void showMap3() {
        Object first = ScreenRegistry.MAP.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.MAP.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Map", null, 8, null));
    }

    /**
     * Sends the same event as showPoiWarningsConfig.
     */
    public final void showPoiWarningsConfig10() {
        Object first = ScreenRegistry.POI_WARNINGS_CONFIG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.POI_WARNINGS_CONFIG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Warnings Config", null, 8, null));
    }

    /**
     * Sends the same event as showRemoveDiskWithMainDir.
     */
    public final void showRemoveDiskWithMainDir2() {
        Object first = ScreenRegistry.REMOVE_DISK_WITH_MAIN_DIR.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.REMOVE_DISK_WITH_MAIN_DIR.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Remove Disk With Main Dir", null, 8, null));
    }

    /**
     * Sends the same event as showBlockadeContextMenu.
     */
    public final void showBlockadeContextMenu3() {
        Object first = ScreenRegistry.BLOCKADE_CONTEXT_MENU.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.BLOCKADE_CONTEXT_MENU.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Blockade Context Menu", null, 8, null));
    }

    /**
     * Sends the same NAVIGATION event as openNavigation.
     */
    public final void showNavigation() {
        Object first = ScreenRegistry.NAVIGATION.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.NAVIGATION.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Navigation", null, 8, null));
    }

    /**
     * Sends the same event as showPoiDisplayConfig.
     */
    public final void showPoiDisplayConfig8() {
        Object first = ScreenRegistry.POI_DISPLAY_CONFIG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.POI_DISPLAY_CONFIG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Display Config", null, 8, null));
    }

    /**
     * Sends the same event as showGeneralSettings.
     */
    public final void showGeneralSettings5() {
        Object first = ScreenRegistry.GENERAL_SETTINGS.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.GENERAL_SETTINGS.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "General Settings", null, 8, null));
    }

    /**
     * Sends the same event as showContextMenuMoreDialog.
     */
    public final void showContextMenuMoreDialog5() {
        Object first = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.CONTEXT_MENU_MORE_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Context Menu More Dialog", null, 8, null));
    }

    /**
     * Sends the same event as openContextMenuAddEditFavoriteDialog.
     */
    public final void showContextMenuAddEditFavoriteDialog() {
        Object first = ScreenRegistry.CONTEXT_MENU_ADD_EDIT_FAVORITE_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.CONTEXT_MENU_ADD_EDIT_FAVORITE_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Context Menu Add Edit Favorite Dialog", null, 8, null));
    }

    /**
     * Reads ROUTE_POINT_SUMMARY_ALT, which is separate from ROUTE_POINT_SUMMARY_ALT_2.
     */
    public final void showRoutePointSummaryAlt() {
        Object first = ScreenRegistry.ROUTE_POINT_SUMMARY_ALT.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.ROUTE_POINT_SUMMARY_ALT.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Route point summary", null, 8, null));
    }

    /**
     * The only method that reads DEFAULT_MESSAGE. With no title, that entry alone identifies the
     * event.
     */
    public final void showDefaultMessage() {
        Object first = ScreenRegistry.DEFAULT_MESSAGE.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.DEFAULT_MESSAGE.second;
        Intrinsics.checkNotNull(second, "second");
        // mask 12: the third and fourth arguments take their defaults
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, null, null, 12, null));
    }

    /**
     * Tests types in the same order as showSearchResult and uses the same entries for the first
     * five types and for active voice search. A non-voice screen, however, reports
     * NON_VOICE_SEARCH, and anything else, null included, reports OTHER_SEARCH.
     */
    public final void showSearchFor(ContextMenuStrategy2 strategy) {
        if (strategy instanceof GpsCoordsMenuStrategy) {
            Object first = ScreenRegistry.GPS_COORDS_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = ScreenRegistry.GPS_COORDS_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof FavoriteLocationScreen) {
            Object first = ScreenRegistry.FAVORITE_LOCATION_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = ScreenRegistry.FAVORITE_LOCATION_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof LocationIndexHolder) {
            Object first = ScreenRegistry.LOCATION_INDEX_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = ScreenRegistry.LOCATION_INDEX_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof LocationUpdateCommand) {
            Object first = ScreenRegistry.LOCATION_UPDATE_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = ScreenRegistry.LOCATION_UPDATE_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else if (strategy instanceof SoundMessagesSettingsBase) {
            Object first = ScreenRegistry.SOUND_MESSAGES_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = ScreenRegistry.SOUND_MESSAGES_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        } else {
            // The conditional cast yields null for any other type, so the null test below also
            // serves as the type test.
            VoiceSearchScreen voiceSearchScreen = strategy instanceof VoiceSearchScreen ? (VoiceSearchScreen) strategy : null;
            if (voiceSearchScreen != null) {
                if (voiceSearchScreen.isVoiceSearch()) {
                    Object first = ScreenRegistry.VOICE_SEARCH.first;
                    Intrinsics.checkNotNull(first, "first");
                    int id = ((Number) first).intValue();
                    Object second = ScreenRegistry.VOICE_SEARCH.second;
                    Intrinsics.checkNotNull(second, "second");
                    EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
                    // Returning here keeps control from falling through to the OTHER_SEARCH report
                    // after the if block, which would otherwise send a second event.
                    return;
                } else {
                    Object first = ScreenRegistry.NON_VOICE_SEARCH.first;
                    Intrinsics.checkNotNull(first, "first");
                    int id = ((Number) first).intValue();
                    Object second = ScreenRegistry.NON_VOICE_SEARCH.second;
                    Intrinsics.checkNotNull(second, "second");
                    EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
                    // This return serves the same purpose for the non-voice case: exactly one
                    // search event per call.
                    return;
                }
            }
            // Reached only when strategy is none of the listed types, including a null strategy.
            Object first = ScreenRegistry.OTHER_SEARCH.first;
            Intrinsics.checkNotNull(first, "first");
            int id = ((Number) first).intValue();
            Object second = ScreenRegistry.OTHER_SEARCH.second;
            Intrinsics.checkNotNull(second, "second");
            EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Search", null, 8, null));
        }
    }

    /**
     * Sends the same POI_MAIN event as trackPoiMain and showPoiMain.
     */
    public final void showPoiMain4() {
        Object first = ScreenRegistry.POI_MAIN.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.POI_MAIN.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "POI Main", null, 8, null));
    }

    /**
     * Sends the same event as showInstallMap.
     */
    public final void showInstallMap3() {
        Object first = ScreenRegistry.INSTALL_MAP.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.INSTALL_MAP.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Install map", null, 8, null));
    }

    /**
     * Title-less event for NULL_TITLE_DIALOG.
     */
    public final void showNullTitleDialog() {
        Object first = ScreenRegistry.NULL_TITLE_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.NULL_TITLE_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, null, null, 12, null));
    }

    /**
     * The only method that reads NIGHTLY_UPDATE, and the only one that sends its title.
     */
    public final void showNightlyUpdate() {
        Object first = ScreenRegistry.NIGHTLY_UPDATE.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.NIGHTLY_UPDATE.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Nightly Update", null, 8, null));
    }

    /**
     * Sends the same REMOVE_DETOUR_DIALOG event as showRemoveDetourDialog, with both halves
     * checked first.
     */
    public final void showRemoveDetourDialog2() {
        Object first = ScreenRegistry.REMOVE_DETOUR_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.REMOVE_DETOUR_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Remove Detour Dialog", null, 8, null));
    }

    /**
     * The id and label both come from ENTER_TO_MAP. A reason of 'timeout' yields '<label> -
     * timeout', and a null label half is formatted as null.
     */
    public final void showEnterToMap(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Object first = ScreenRegistry.ENTER_TO_MAP.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        String formatted = String.format("%s - %s", Arrays.copyOf(new Object[]{ScreenRegistry.ENTER_TO_MAP.second, reason}, 2));
        Intrinsics.checkNotNull(formatted, "format(...)");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, formatted, "Enter to map", null, 8, null));
    }

    /**
     * Sends the same UPDATER event as showUpdater.
     */
    public final void showUpdater3() {
        Object first = ScreenRegistry.UPDATER.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.UPDATER.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Updater", null, 8, null));
    }

    /**
     * The only method that reads PLAY_SUBSCRIPTION_FOURTH.
     */
    public final void showPlaySubscriptionFourth() {
        Object first = ScreenRegistry.PLAY_SUBSCRIPTION_FOURTH.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.PLAY_SUBSCRIPTION_FOURTH.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Play Subscription", null, 8, null));
    }

    /**
     * Reads the same entry and title as showAutomapa and openAutomapa.
     */
    public final void showAutomapa3() {
        Object first = ScreenRegistry.AUTOMAPA.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.AUTOMAPA.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Automapa", null, 8, null));
    }

    /**
     * Sends the same DETOURS_BELT event as showDetoursBelt, with no value.
     */
    public final void showDetoursBelt3() {
        Object first = ScreenRegistry.DETOURS_BELT.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.DETOURS_BELT.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "Show detours belt", null, 8, null));
    }

    /**
     * Sends the same AUTO_RADAR_DIALOG event as showAutoRadarDialog.
     */
    public final void showAutoRadarDialog4() {
        Object first = ScreenRegistry.AUTO_RADAR_DIALOG.first;
        Intrinsics.checkNotNull(first, "first");
        int id = ((Number) first).intValue();
        Object second = ScreenRegistry.AUTO_RADAR_DIALOG.second;
        Intrinsics.checkNotNull(second, "second");
        EventBroadcaster.applySettings(new AnalyticsEvent(id, (String) second, "AutoRadar dialog", null, 8, null));
    }

    /**
     * Reports one entry of the registry with its title, like the show and track methods above.
     */
    private static void report(ScreenRegistry screen, String title) {
        // Hands both halves to the constructor as they are, with no cast or null check, and always
        // masks the value to its default. A null title, as the last two callers pass, gives a
        // title-less event that still uses mask 8.
        EventBroadcaster.applySettings(new AnalyticsEvent(screen.first, screen.second, title, null, 8, null));
    }

    /**
     * Goes through report, so no named null check guards GENERAL_SETTINGS_2 here.
     */
    public final void showGeneralSettings2() {
        report(ScreenRegistry.GENERAL_SETTINGS_2, "General Settings");
    }

    /**
     * OPTIONS_LIST_3 and OPTIONS_LIST_ALT are separate entries under one title.
     */
    public final void showOptionsList3() {
        report(ScreenRegistry.OPTIONS_LIST_3, "Options List");
    }

    /**
     * The only method that reads OPTIONS_LIST_ALT.
     */
    public final void showOptionsListAlt() {
        report(ScreenRegistry.OPTIONS_LIST_ALT, "Options List");
    }

    /**
     * PLACE_SELECTION_3 is separate from the other place-selection entries.
     */
    public final void showPlaceSelection3() {
        report(ScreenRegistry.PLACE_SELECTION_3, "Place Selection");
    }

    /**
     * The only method that reads PLACE_SELECTION_ALT.
     */
    public final void showPlaceSelectionAlt() {
        report(ScreenRegistry.PLACE_SELECTION_ALT, "Place Selection");
    }

    /**
     * Reads PLAY_SUBSCRIPTION_ALT, not the _ALT_2 entry behind showPlaySubscriptionAlt2.
     */
    public final void showPlaySubscriptionAlt() {
        report(ScreenRegistry.PLAY_SUBSCRIPTION_ALT, "Play Subscription");
    }

    /**
     * PLAY_SUBSCRIPTION_F, _G and _H each have a single reader here.
     */
    public final void showPlaySubscriptionF() {
        report(ScreenRegistry.PLAY_SUBSCRIPTION_F, "Play Subscription");
    }

    /**
     * The only method that reads PLAY_SUBSCRIPTION_G.
     */
    public final void showPlaySubscriptionG() {
        report(ScreenRegistry.PLAY_SUBSCRIPTION_G, "Play Subscription");
    }

    /**
     * The only method that reads PLAY_SUBSCRIPTION_H.
     */
    public final void showPlaySubscriptionH() {
        report(ScreenRegistry.PLAY_SUBSCRIPTION_H, "Play Subscription");
    }

    /**
     * Reads SHOW_POI_DISPLAY_CONFIG_5, not the POI_DISPLAY_CONFIG_5 entry that
     * trackPoiDisplayConfig5 reads.
     */
    public final void showPoiDisplayConfig5() {
        report(ScreenRegistry.SHOW_POI_DISPLAY_CONFIG_5, "POI Display Config");
    }

    /**
     * The only method that reads POI_DISPLAY_CONFIG_9.
     */
    public final void showPoiDisplayConfig9() {
        report(ScreenRegistry.POI_DISPLAY_CONFIG_9, "POI Display Config");
    }

    /**
     * The only method that reads POI_WARNINGS_CONFIG_11.
     */
    public final void showPoiWarningsConfig11() {
        report(ScreenRegistry.POI_WARNINGS_CONFIG_11, "POI Warnings Config");
    }

    /**
     * The only method that reads POI_WARNINGS_CONFIG_7.
     */
    public final void showPoiWarningsConfig7() {
        report(ScreenRegistry.POI_WARNINGS_CONFIG_7, "POI Warnings Config");
    }

    /**
     * The only method that reads SEARCH_2.
     */
    public final void showSearch2() {
        report(ScreenRegistry.SEARCH_2, "Search");
    }

    /**
     * Uses the same upper-case title as showUnsupportedMapDialog, with its own entry.
     */
    public final void showUnsupportedMapDialog2() {
        report(ScreenRegistry.UNSUPPORTED_MAP_DIALOG_2, "USING_UNSUPPORTED_MAP_DIALOG");
    }

    /**
     * WELCOME_DEVICE_MEMORY and WELCOME_SD_CARD share the 'Welcome' title, so only their registry
     * halves tell the two storage choices apart.
     */
    public final void showWelcomeDeviceMemory() {
        report(ScreenRegistry.WELCOME_DEVICE_MEMORY, "Welcome");
    }

    /**
     * The only method that reads WELCOME_SD_CARD.
     */
    public final void showWelcomeSdCard() {
        report(ScreenRegistry.WELCOME_SD_CARD, "Welcome");
    }

    /**
     * The six onAntiblockade* and six onBlockade* handlers for cancel, confirm and dates all
     * report under 'Blockade Dialog'. Only the entry separates a cancel from a confirm, or a start
     * date from an end date.
     */
    public final void onAntiblockadeCancel() {
        report(ScreenRegistry.ANTIBLOCKADE_CANCEL, "Blockade Dialog");
    }

    /**
     * The only method that reads ANTIBLOCKADE_CONFIRM.
     */
    public final void onAntiblockadeConfirm() {
        report(ScreenRegistry.ANTIBLOCKADE_CONFIRM, "Blockade Dialog");
    }

    /**
     * A date change and a date toggle use different entries, ANTIBLOCKADE_END_DATE_CHANGED here
     * and _TOGGLED in the next method.
     */
    public final void onAntiblockadeEndDateChanged() {
        report(ScreenRegistry.ANTIBLOCKADE_END_DATE_CHANGED, "Blockade Dialog");
    }

    /**
     * The only method that reads ANTIBLOCKADE_END_DATE_TOGGLED.
     */
    public final void onAntiblockadeEndDateToggled() {
        report(ScreenRegistry.ANTIBLOCKADE_END_DATE_TOGGLED, "Blockade Dialog");
    }

    /**
     * The only method that reads ANTIBLOCKADE_START_DATE_CHANGED.
     */
    public final void onAntiblockadeStartDateChanged() {
        report(ScreenRegistry.ANTIBLOCKADE_START_DATE_CHANGED, "Blockade Dialog");
    }

    /**
     * The only method that reads ANTIBLOCKADE_START_DATE_TOGGLED.
     */
    public final void onAntiblockadeStartDateToggled() {
        report(ScreenRegistry.ANTIBLOCKADE_START_DATE_TOGGLED, "Blockade Dialog");
    }

    /**
     * The BLOCKADE_* action entries parallel the ANTIBLOCKADE_* ones above under the same title.
     */
    public final void onBlockadeCancel() {
        report(ScreenRegistry.BLOCKADE_CANCEL, "Blockade Dialog");
    }

    /**
     * The only method that reads BLOCKADE_CONFIRM.
     */
    public final void onBlockadeConfirm() {
        report(ScreenRegistry.BLOCKADE_CONFIRM, "Blockade Dialog");
    }

    /**
     * The only method that reads BLOCKADE_END_DATE_CHANGED.
     */
    public final void onBlockadeEndDateChanged() {
        report(ScreenRegistry.BLOCKADE_END_DATE_CHANGED, "Blockade Dialog");
    }

    /**
     * The only method that reads BLOCKADE_END_DATE_TOGGLED.
     */
    public final void onBlockadeEndDateToggled() {
        report(ScreenRegistry.BLOCKADE_END_DATE_TOGGLED, "Blockade Dialog");
    }

    /**
     * Reports under 'Blockade List', the title that showBlockadeList sends for BLOCKADE_LIST.
     */
    public final void onBlockadeListItemClick() {
        report(ScreenRegistry.BLOCKADE_LIST_ITEM_CLICK, "Blockade List");
    }

    /**
     * The four onBlockadeMenu* handlers report under 'Blockade Context Menu', alongside the
     * BLOCKADE_CONTEXT_MENU entries.
     */
    public final void onBlockadeMenuCancel() {
        report(ScreenRegistry.BLOCKADE_MENU_CANCEL, "Blockade Context Menu");
    }

    /**
     * The only method that reads BLOCKADE_MENU_EDIT.
     */
    public final void onBlockadeMenuEdit() {
        report(ScreenRegistry.BLOCKADE_MENU_EDIT, "Blockade Context Menu");
    }

    /**
     * The only method that reads BLOCKADE_MENU_REMOVE.
     */
    public final void onBlockadeMenuRemove() {
        report(ScreenRegistry.BLOCKADE_MENU_REMOVE, "Blockade Context Menu");
    }

    /**
     * The only method that reads BLOCKADE_MENU_SHOW_ON_MAP.
     */
    public final void onBlockadeMenuShowOnMap() {
        report(ScreenRegistry.BLOCKADE_MENU_SHOW_ON_MAP, "Blockade Context Menu");
    }

    /**
     * The only method that reads BLOCKADE_START_DATE_CHANGED.
     */
    public final void onBlockadeStartDateChanged() {
        report(ScreenRegistry.BLOCKADE_START_DATE_CHANGED, "Blockade Dialog");
    }

    /**
     * The only method that reads BLOCKADE_START_DATE_TOGGLED.
     */
    public final void onBlockadeStartDateToggled() {
        report(ScreenRegistry.BLOCKADE_START_DATE_TOGGLED, "Blockade Dialog");
    }

    /**
     * The eight POI click handlers below all report under 'POI Main', the same title the POI_MAIN
     * entries use. Only the registry entry names the option that was chosen.
     */
    public final void onCategoriesClicked() {
        report(ScreenRegistry.CATEGORIES_CLICKED, "POI Main");
    }

    /**
     * The only method that reads CHANGE_ADDRESS_CLICKED.
     */
    public final void onChangeAddressClicked() {
        report(ScreenRegistry.CHANGE_ADDRESS_CLICKED, "POI Main");
    }

    /**
     * The only method that reads NEAR_LOCATION_CLICKED.
     */
    public final void onNearLocationClicked() {
        report(ScreenRegistry.NEAR_LOCATION_CLICKED, "POI Main");
    }

    /**
     * The only method that reads NEAR_NAVIGATION_POINT_CLICKED.
     */
    public final void onNearNavigationPointClicked() {
        report(ScreenRegistry.NEAR_NAVIGATION_POINT_CLICKED, "POI Main");
    }

    /**
     * The only method that reads NEAR_ROUTE_CLICKED.
     */
    public final void onNearRouteClicked() {
        report(ScreenRegistry.NEAR_ROUTE_CLICKED, "POI Main");
    }

    /**
     * The only method that reads POIS_CLICKED.
     */
    public final void onPoisClicked() {
        report(ScreenRegistry.POIS_CLICKED, "POI Main");
    }

    /**
     * The only method that reads SELECT_ADDRESS_CLICKED.
     */
    public final void onSelectAddressClicked() {
        report(ScreenRegistry.SELECT_ADDRESS_CLICKED, "POI Main");
    }

    /**
     * The only method that reads SELECT_GPS_COORDS_CLICKED.
     */
    public final void onSelectGpsCoordsClicked() {
        report(ScreenRegistry.SELECT_GPS_COORDS_CLICKED, "POI Main");
    }

    /**
     * Reports under 'Traces List', the title used for TRACES_LIST and TRACES_LIST_2.
     */
    public final void onTraceFileRequested() {
        report(ScreenRegistry.TRACE_FILE_REQUESTED, "Traces List");
    }

    /**
     * Its 'Context Menu Dialog' title appears nowhere else in the class. The other context-menu
     * actions below use 'Context Menu More Dialog'.
     */
    public final void trackAddShortcut() {
        report(ScreenRegistry.ADD_SHORTCUT, "Context Menu Dialog");
    }

    /**
     * Twelve track* actions from here on report under 'Context Menu More Dialog'. Each differs
     * only in its registry entry.
     */
    public final void trackAntiblockade() {
        report(ScreenRegistry.ANTIBLOCKADE, "Context Menu More Dialog");
    }

    /**
     * The only method that reads BACK.
     */
    public final void trackBack() {
        report(ScreenRegistry.BACK, "Context Menu More Dialog");
    }

    /**
     * The only method that reads BLOCKADE_PARAMETERS.
     */
    public final void trackBlockadeParameters() {
        report(ScreenRegistry.BLOCKADE_PARAMETERS, "Context Menu More Dialog");
    }

    /**
     * The only method that reads MAP_CENTER.
     */
    public final void trackMapCenter() {
        report(ScreenRegistry.MAP_CENTER, "Context Menu More Dialog");
    }

    /**
     * Reads NOTES under 'Context Menu More Dialog', not the CONTEXT_MENU_NOTES_DIALOG entry that
     * showContextMenuNotesDialog reads.
     */
    public final void trackNotes() {
        report(ScreenRegistry.NOTES, "Context Menu More Dialog");
    }

    /**
     * Reads TRACK_POI_CONFIG_MAIN_SECONDARY, not the POI_CONFIG_MAIN_SECONDARY entry that
     * showPoiConfigMainSecondary reads.
     */
    public final void trackPoiConfigMainSecondary() {
        report(ScreenRegistry.TRACK_POI_CONFIG_MAIN_SECONDARY, "POI Config Main");
    }

    /**
     * The only method that reads PREVIOUS.
     */
    public final void trackPrevious() {
        report(ScreenRegistry.PREVIOUS, "Context Menu More Dialog");
    }

    /**
     * The only method that reads REMOVE_FROM_FAVORITES.
     */
    public final void trackRemoveFromFavorites() {
        report(ScreenRegistry.REMOVE_FROM_FAVORITES, "Context Menu More Dialog");
    }

    /**
     * ROAD_BLOCK and ROAD_UNBLOCK are separate entries under the same title.
     */
    public final void trackRoadBlock() {
        report(ScreenRegistry.ROAD_BLOCK, "Context Menu More Dialog");
    }

    /**
     * The only method that reads ROAD_UNBLOCK.
     */
    public final void trackRoadUnblock() {
        report(ScreenRegistry.ROAD_UNBLOCK, "Context Menu More Dialog");
    }

    /**
     * SET_HOME and SET_WORK are separate entries, so the two choices are told apart by id and
     * label.
     */
    public final void trackSetHome() {
        report(ScreenRegistry.SET_HOME, "Context Menu More Dialog");
    }

    /**
     * The only method that reads SET_WORK.
     */
    public final void trackSetWork() {
        report(ScreenRegistry.SET_WORK, "Context Menu More Dialog");
    }

    /**
     * The only method that reads UP.
     */
    public final void trackUp() {
        report(ScreenRegistry.UP, "Context Menu More Dialog");
    }

    /**
     * Passes a null title through report, which still applies mask 8, unlike the mask-12
     * title-less methods.
     */
    public final void showUntitledDialogAlt() {
        report(ScreenRegistry.UNTITLED_DIALOG_ALT, null);
    }

    /**
     * Same as showUntitledDialogAlt, but for UNTITLED_DIALOG_C_3.
     */
    public final void showUntitledDialogC3() {
        report(ScreenRegistry.UNTITLED_DIALOG_C_3, null);
    }
}
