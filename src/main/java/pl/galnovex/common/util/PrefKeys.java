/*
 * Supplies the shared string names the app uses for stored preferences, broadcast intent actions
 * and intent extras, plus small helpers that build or test data file names. Almost every name is
 * made by passing a fixed literal through a BrandConfig helper when the enclosing type is
 * initialized. Each nested interface's values are therefore computed once, on the first read of
 * any field in that interface, and stay fixed for the life of the process. The file name helpers
 * instead compute a fresh name on each call from the current time or the configured track
 * directory. Initializing PrefKeys itself also initializes NavDefaults, because the preference key
 * array reads one of its fields.
 */
package pl.galnovex.common.util;

import android.graphics.Color;

import java.util.Date;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.AppSettings2;
import unnamed.BrandConfig;
import unnamed.DateFormatter;
import unnamed.LogUtils2;
import pl.galnovex.common.util.pilot.PilotState;

/**
 * Preference keys, intent action and extra names and related file name helpers.
 */
public class PrefKeys {

    /**
     * Delegates to LogUtils2.tagFor without changing the argument or the result, so both ways of
     * asking give the same tag.
     */
    @Deprecated
    public static String classTag(Class<?> clazz) {
        return LogUtils2.tagFor(clazz);
    }

    /**
     * Uses the runtime class of the argument, so a subclass instance gets the subclass's tag
     * rather than the declared type's; a null argument throws NullPointerException from getClass.
     */
    public static String objectTag(Object object) {
        return classTag(object.getClass());
    }

    /**
     * The field comes from a method call, so it is not a compile-time constant and is built when
     * the interface is initialized: a two-character string, carriage return (code 13) followed by
     * line feed.
     */
    public interface Newlines {
        String lineBreak = Character.toString((char) 13) + '\n';
    }

    /**
     * Evaluated once during PrefKeys initialization and never recomputed afterwards.
     */
    public static final String apiSuffix = BrandConfig.withPackagePrefix(".API");

    /**
     * Builds names for .atm files from the current timestamp; nothing is created on disk.
     */
    public static class AtmFileNames {

        /**
         * With keepSessionName false the timestamp gets the ".atm" extension, with true it is
         * returned bare, so for a timestamp T the results are "T.atm" and "T". Names differ only
         * when the timestamp differs, so two calls within one timestamp step give the same name.
         */
        public static String atmFileName(boolean keepSessionName) {
            return DateFormatter.currentTimestamp() + (keepSessionName ? "" : ".atm");
        }

    }
    public static class FavFileNames {

        /**
         * Same rule as atmFileName but with ".fav": for a timestamp T, false gives "T.fav" and
         * true gives "T".
         */
        public static String favFileName(boolean keepSessionName) {
            return DateFormatter.currentTimestamp() + (keepSessionName ? "" : ".fav");
        }
    }

    /**
     * Names and recognizes GPS track files; the two name tests work on plain strings and never
     * touch the file system.
     */
    public static class GpsFileNames {
        public static String gpsTrackFileName() {
            // The directory string is joined to "track.gps" with no separator added, so it must
            // already end with one; the file name part is fixed, so every call returns the same
            // path while the directory setting is unchanged.
            return AppSettings2.getTrackDirectory() + "track.gps";
        }

        /**
         * Case-sensitive suffix test: "a.gps.raw" matches, while "a.GPS.RAW" and "a.gps" do not; a
         * null name throws NullPointerException.
         */
        public static boolean isRawGpsFile(String fileName) {
            return fileName.endsWith(".gps.raw");
        }
        /**
         * A raw file such as "a.gps.raw" does not end in ".gps", so isGpsFile and isRawGpsFile
         * never both return true for the same name.
         */
        public static boolean isGpsFile(String fileName) {
            return fileName.endsWith(".gps");
        }
        /**
         * The pattern has minute resolution: at 14:07 on the 5th of March it yields "05-03-", the
         * four-digit year, then "-14:07.gps". Two files named within the same minute therefore get
         * the same name, and every name contains a colon.
         */
        public static String newGpsFileName() {
            return DateFormatter.format2("dd-MM-yyyy-HH:mm", new Date()) + ".gps";
        }
    }

    public static class PoiCategories {

        /**
         * Reads the string resource on every call instead of caching it, so the returned label is
         * whatever the resources give at call time.
         */
        public static String allCategoryName() {
            return AppBase.getStringByResId(R.string.s_poi_show_category_all);
        }

    }

    /**
     * Default values and key names for navigation settings; none of its fields is a compile-time
     * constant, so all of them are computed together on first use of the interface.
     */
    public interface NavDefaults {

        /**
         * Enum name() returns the constant's declared identifier, so this key is the text
         * VISIBLE_AT_NAVIGATION; renaming that constant changes the key, including its entry in
         * prefKeys.
         */
        String visibleAtNavigationName = PilotState.VISIBLE_AT_NAVIGATION.name();
        /**
         * Stores the double's IEEE 754 bit pattern in a long, which Double.longBitsToDouble turns
         * back into the same double; for 0.0 the pattern is 0L.
         */
        long defaultGpsCoordsLatitude = Double.doubleToRawLongBits(0.0);

        /**
         * True only for the brands other than AutoMapa (Goovi, WizzRoad). It is fixed once the interface is
         * initialised.
         */
        boolean defaultShowGasStationsAtNavigation = !BrandConfig.isAutoMapaBrand();
        /**
         * Same encoding as the latitude default, giving 0L for a longitude of 0.0.
         */
        long defaultGpsCoordsLongitude = Double.doubleToRawLongBits(0.0);
        /**
         * Computed the same way as the gas station default, so the two flags always hold the same
         * value.
         */
        boolean defaultShowHotelsAtNavigation = !BrandConfig.isAutoMapaBrand();
    }


    /**
     * All three colors are read once, when the interface is first initialized, and are not
     * refreshed afterwards. The two resource reads need AppBase.getAppCtx() to return a usable
     * context at that moment. If initialization throws, the JVM reports
     * ExceptionInInitializerError and later accesses to the interface fail with
     * NoClassDefFoundError.
     */
    public interface ColorRes {
        /**
         * Color.parseColor turns a six-digit "#RRGGBB" string into an int with full alpha; unlike
         * the two fields below, this value does not depend on app resources.
         */
        int fixedColor = Color.parseColor("#7e6e92");
        int backgroundColor = AppBase.getAppCtx().getResources().getColor(R.color.background_for_play_mobile_operator);
        int fontColor = AppBase.getAppCtx().getResources().getColor(R.color.font_for_play_mobile_operator);
    }

    public interface StaticConfig {
        /**
         * Captured once at interface initialization, so a later change in what
         * BrandConfig.getDisplayName returns is not reflected here.
         */
        String defaultConfigValue = BrandConfig.getDisplayName();
    }

    public interface General {
        /**
         * Set when the map is opened from the welcome screen (WelcomeOnlineViewModel), with its
         * other welcome defaults. Built through BrandConfig like the other keys here.
         */
        String WELCOME_FLAG = BrandConfig.withPackageSegment("WELCOME_FLAG");
    }

    /**
     * Every field here goes through a BrandConfig helper, so none is a compile-time constant: the
     * whole set is computed on the first read of any field. Senders and receivers must both use
     * these constants rather than the bare literals.
     */
    public interface IntentActions {
        /**
         * These four extra names use withPackageSegment, unlike the actions below, which use
         * withIntentAction. The literal text, spelling included, is part of the resulting key, so
         * editing it breaks matching with any intent built from the old value.
         */
        String searchQueryExtra = BrandConfig.withPackageSegment("INTENT_EXTRA_SERACH_FOR_QUERY_STRING");
        String showPointOptionBarExtra = BrandConfig.withPackageSegment("INTENT_EXTRA_SHOW_POINT_WITH_OPTION_BAR");
        String navigateToPointExtra = BrandConfig.withPackageSegment("INTENT_EXTRA_NAVIGATE_TO_POINT");
        String isFromAndroidAutoExtra = BrandConfig.withPackageSegment("INTENT_EXTRA_IS_FROM_ANDROID_AUTO");

        /**
         * From here on names pass through withIntentAction; a receiver only matches an intent
         * whose action equals this exact string, so both sides must read the same constant.
         */
        String locationUpdateAction = BrandConfig.withIntentAction("LOCATION_UPDATE");
        String startTraceWriteAction = BrandConfig.withIntentAction("AM_INTENT_START_TRACE_WRITE_TO_FILE");
        String stopTraceWriteAction = BrandConfig.withIntentAction("AM_INTENT_STOP_TRACE_WRITE_TO_FILE");
        String soundPlayChangeAction = BrandConfig.withIntentAction("AM_INTENT_SOUND_PLAY_CHANGE");
        String soundLectorChangeAction = BrandConfig.withIntentAction("AM_INTENT_SOUND_LECTOR_CHANGE");
        String soundLocaleChangeAction = BrandConfig.withIntentAction("AM_INTENT_SOUND_LOCALE_CHANGE");
        String placeSelectionFromRouteAction = BrandConfig.withIntentAction("AM_INTENT_PLACE_SELECTION_INVOKED_FROM_ROUTE_SELECTION");
        String placeSelectionFromMapAction = BrandConfig.withIntentAction("AM_INTENT_PLACE_SELECTION_INVOKED_FROM_MAP_VIEW");
        String mapGpsNotFixedAction = BrandConfig.withIntentAction("AM_INTENT_MAP_GPS_NOT_FIXED");
        String mapGpsFixedAction = BrandConfig.withIntentAction("AM_INTENT_MAP_GPS_FIXED");
        String mapDialogShowAction = BrandConfig.withIntentAction("AM_INTENT_MAP_DIALOG_SHOW");
        String mapDialogDismissAction = BrandConfig.withIntentAction("AM_INTENT_MAP_DIALOG_DISMISS");
        String accelerationRequestAction = BrandConfig.withIntentAction("AM_INTENT_ACCELERATION_REQUEST");
        String accelerationFeedbackAction = BrandConfig.withIntentAction("AM_INTENT_ACCELERATION_FEEDBACK");
        String routeCalculatedNativeAction = BrandConfig.withIntentAction("AM_INTENT_ROUTE_CALCULATED_IN_NATIVE");
        String currentLocationRequestedAction = BrandConfig.withIntentAction("AM_INTENT_CURRENT_LOCATION_REQUESTED");
        String currentLocationGpsOnAction = BrandConfig.withIntentAction("AM_INTENT_CURRENT_LOCATION_GPSON");
        String enableGpsTraceSaveAction = BrandConfig.withIntentAction("AM_INTENT_ENABLE_GPS_TRACE_SAVE");
        String disableGpsTraceSaveAction = BrandConfig.withIntentAction("AM_INTENT_DISABLE_GPS_TRACE_SAVE");
        String pilotStateChangeAction = BrandConfig.withIntentAction("AM_INTENT_PILOT_STATE_CHANGE");
        /**
         * Each tracing and demo mode has four separate names, two requests and two state reports,
         * so a receiver registered for one of them does not see the others.
         */
        String traceLocationStartRequested = BrandConfig.withIntentAction("TRACE_LOCATION_START_REQUESTED");
        String traceLocationStopRequested = BrandConfig.withIntentAction("TRACE_LOCATION_STOP_REQUESTED");
        String traceLocationStarted = BrandConfig.withIntentAction("TRACE_LOCATION_STARTED");
        String traceLocationStopped = BrandConfig.withIntentAction("TRACE_LOCATION_STOPPED");
        String demoLocationStartRequested = BrandConfig.withIntentAction("DEMO_LOCATION_START_REQUESTED");
        String demoLocationStopRequested = BrandConfig.withIntentAction("DEMO_LOCATION_STOP_REQUESTED");
        String demoLocationStarted = BrandConfig.withIntentAction("DEMO_LOCATION_STARTED");
        String demoLocationStopped = BrandConfig.withIntentAction("DEMO_LOCATION_STOPPED");

        String nmeaLocationStopped = BrandConfig.withIntentAction("NMEA_LOCATION_STOPPED");

        String routeCalculationErrorAction = BrandConfig.withIntentAction("AM_INTENT_ROUTE_CALCULATION_ERROR_OCCURED");
        String routeCalculatedWarningsAction = BrandConfig.withIntentAction("AM_INTENT_ROUTE_CALCULATED_WITH_ROAD_WARNINGS");
        String routeCalculationRequestedAction = BrandConfig.withIntentAction("AM_INTENT_ROUTE_CALCULATION_REQUESTED");
        String licenseRefreshAction = BrandConfig.withIntentAction("LICENSE_REFRESH");
        String showMapAction = BrandConfig.withIntentAction("AM_INTENT_SHOW_MAP");
        String toolbarVisibleAction = BrandConfig.withIntentAction("TOOLBAR_VISIBLE");
        String smsBillingProcessAction = BrandConfig.withIntentAction("SMS_BILLING_PROCESS");
        String gpsOffAction = BrandConfig.withIntentAction("GPS_OFF");

        String askLocationPermissionsAction = BrandConfig.withIntentAction("ASK_FOR_LOCATION_PERMISSIONS");
        String askBackgroundLocationPermissionsAction = BrandConfig.withIntentAction("ASK_FOR_BACKGROUND_LOCATION_PERMISSIONS");


        String mapRefreshAction = BrandConfig.withIntentAction("MAP_REFRESH");
        String popupShowAction = BrandConfig.withIntentAction("AM_INTENT_POPUP_SHOW");
        String popupHideAction = BrandConfig.withIntentAction("AM_INTENT_POPUP_HIDE");
        String trafficQuestUnknownLocAction = BrandConfig.withIntentAction("ON_TRAFFIC_QUEST_SEND_UNKNOWN_LOC");
        String trafficShowEventsBadRegionAction = BrandConfig.withIntentAction("ON_TRAFFIC_SHOW_EVENTS_BAD_REGION_MESSAGE");
        String showSpeedCamsDialogAction = BrandConfig.withIntentAction("AM_INTENT_ON_SHOW_SPEED_CAMS_ON_OFF_DIALOG");
        String downloadCompletedAction = BrandConfig.withIntentAction("AM_INTENT_ON_DOWNLOAD_COMPLETED");
        String setRoadPointAction = BrandConfig.withIntentAction("AM_INTENT_SET_ROAD_POINT");
        String showMessageDialogAction = BrandConfig.withIntentAction("AM_INTENT_SHOW_MESSAGE_DIALOG");
        String showSplashProgressAction = BrandConfig.withIntentAction("AM_INTENT_SHOW_PROGRESS_ON_SPLASHSCREEN");
        String stopOfflineDownloadAction = BrandConfig.withIntentAction("AM_INTENT_STOP_OFFLINE_DOWNLOAD");
        String runActivityAction = BrandConfig.withIntentAction("AM_INTENT_RUN_ACTIVITY");
        String routeSelectionWithCopyAction = BrandConfig.withIntentAction("AM_INTENT_GO_TO_ROUTE_SELECTION_ACTIVITY_WITH_COPY");

        String runFlutterActivityAction = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_ACTIVITY");
        /**
         * Although named as extras, these are built with withIntentAction like the actions, so
         * code that reads them must use these constants and not a withPackageSegment value of the
         * same literal.
         */
        String runFlutterRouteExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_ROUTE_EXTRA");
        String runFlutterParamsExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_PARAMS_EXTRA");
        String runFlutterTransitionExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_TRANSITION_OVERRIDE_EXTRA");
        String runFlutterRestartableExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_RESTARTABLE_EXTRA");
        String runFlutterStartIntentExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_START_INTENT_EXTRA");
        String runFlutterRequestCodeExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_REQUEST_CODE_EXTRA");
        String runFlutterTryShowExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_TRY_SHOW_WHEN_NOT_ALLOWED_EXTRA");
        String runFlutterAirChannelExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_SETUP_AIR_CHANNEL_EXTRA");
        String runFlutterSplashControllableExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_SETUP_SPLASH_SCREEN_CONTROLLABLE_EXTRA");
        String runFlutterSubscriptionChannelExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_SETUP_SUBSCRIPTION_CHANNEL_EXTRA");
        String runFlutterFinishPreviousExtra = BrandConfig.withIntentAction("AM_INTENT_RUN_FLUTTER_WITH_FINISH_PREVIOUS_ACTIVITY_EXTRA");

        String runSmsIntentAction = BrandConfig.withIntentAction("AM_INTENT_RUN_SMS_INTENT");
        String runDialogAction = BrandConfig.withIntentAction("AM_INTENT_RUN_DIALOG");
        String runDialogFragmentAction = BrandConfig.withIntentAction("AM_INTENT_RUN_DIALOG_FRAGMENT");
        String runOnlyOneActivityAction = BrandConfig.withIntentAction("AM_INTENT_RUN_ONLY_ONE_ACTIVITY");
        /**
         * Also built with withIntentAction, like the actions around it, not with the extra helper.
         */
        String runOnlyOneActivityRequestCode = BrandConfig.withIntentAction("AM_INTENT_RUN_ONLY_ONE_ACTIVITY_REQUEST_CODE");
        String showLicenseExpiredDialogAction = BrandConfig.withIntentAction("AM_INTENT_TRY_SHOW_LICENSE_EXPIRED_DIALOG");
        String unsupportedMapDialogAction = BrandConfig.withIntentAction("AM_INTENT_USING_UNSUPPORTED_MAP_DIALOG");
        String showLicenseExpiredForcedAction = BrandConfig.withIntentAction("AM_INTENT_TRY_SHOW_LICENSE_EXPIRED_DIALOG_FORCED");
        String onlineDownloadStatusAction = BrandConfig.withIntentAction("AM_INTENT_ONLINE_DOWNLOAD_STATUS");
        String countryDownloadStatusAction = BrandConfig.withIntentAction("AM_INTENT_COUNTRY_DOWNLOAD_STATUS");
        String restartAppAction = BrandConfig.withIntentAction("AM_INTENT_RESTART_APP");
        String calculationFinishedAction = BrandConfig.withIntentAction("AM_INTENT_CALCULATION_FINISHED");
        String multiRouteRecalcFinishedAction = BrandConfig.withIntentAction("AM_INTENT_MULTI_ROUTE_RECALC_FINISHED");
        String dontDisplayRoadParamsAction = BrandConfig.withIntentAction("AM_INTENT_DONT_DISPLAY_ROAD_PARAMETERS");
        String roadParamsErrorAction = BrandConfig.withIntentAction("AM_INTENT_ROAD_PARAMETERS_ERROR");
        String finishedSelectingRouteParamsAction = BrandConfig.withIntentAction("AM_INTENT_FINISHED_SELECTING_ROUTE_PARAMETERS");
        String changedRouteParamsAction = BrandConfig.withIntentAction("AM_INTENT_CHANGED_ROUTE_PARAMETERS");
        String routeEventAction = BrandConfig.withIntentAction("AM_INTENT_ROUTE_EVENT");
        String androidAutoConnectedAction = BrandConfig.withIntentAction("AM_INTENT_ANDROID_AUTO_CONNECTED");
        String androidAutoDisconnectedAction = BrandConfig.withIntentAction("AM_INTENT_ANDROID_AUTO_DISCONNECTED");

        String androidAutoConfigureDrawingAction = BrandConfig.withIntentAction("AM_INTENT_ANDROID_AUTO_CONFIGURE_DRAWING_CONTEXT");

    }

    /**
     * Every field is built with withPackageSegment, smsSendSuccessAction included despite its
     * name, so its values come from a different helper than the names in IntentActions.
     */
    public interface IntentExtras {
        String executeFromApi = BrandConfig.withPackageSegment("AM_INTENT_EXECUTE_FROM_API");
        String smsSendSuccessAction = BrandConfig.withPackageSegment("AM_INTENT_SMS_SEND_ACTION_SUCCESS");

        String downloadDescriptionExtra = BrandConfig.withPackageSegment("AM_INTENT_ON_DOWNLOAD_DESCRIPTION");
        String downloadCompletedTimestamp = BrandConfig.withPackageSegment("AM_INTENT_DOWNLOAD_COMPLETED_TIMESTAMP");
        String showMessageDescription = BrandConfig.withPackageSegment("AM_INTENT_SHOW_MESSAGE_DESCRIPTION");
        String showMessageDescriptionToast = BrandConfig.withPackageSegment("AM_INTENT_SHOW_MESSAGE_DESCRIPTION_TOAST");
        String showMessageShortToast = BrandConfig.withPackageSegment("AM_INTENT_SHOW_MESSAGE_SHORT_TOAST");
        String showMessageSingleToast = BrandConfig.withPackageSegment("AM_INTENT_SHOW_MESSAGE_SINGLE_TOAST");
        String cmapServerStatusExtra = BrandConfig.withPackageSegment("AM_INTENT_SHOW_MESSAGE_FROM_CMAP_SERVER_STATUS_RECEIVER");
        String showMessageForceSave = BrandConfig.withPackageSegment("AM_INTENT_SHOW_MESSAGE_FORCE_SAVE_MESSAGE");
        String showMessageImmediately = BrandConfig.withPackageSegment("AM_INTENT_SHOW_MESSAGE_SHOW_IMEDIATELLY");
        String showMessageEnableGps = BrandConfig.withPackageSegment("AM_INTENT_SHOW_MESSAGE_ENABLE_GPS_SETTINGS");
        String disableMobileSubscription = BrandConfig.withPackageSegment("AM_INTENT_DISABLE_MOBILE_ABONAMENT");
        String routeOutsideLicense = BrandConfig.withPackageSegment("AM_INTENT_ROUTE_OUTSIDE_LICENSE");
        String disableMobileSubscriptionBroadcast = BrandConfig.withPackageSegment("AM_INTENT_DISABLE_MOBILE_ABONAMENT_SEND_BROADCAST");
        String stopOfflineDownloadCountryId = BrandConfig.withPackageSegment("AM_INTENT_STOP_OFFLINE_DOWNLOAD_COUNTRY_ID");
        String runActivityClassName = BrandConfig.withPackageSegment("AM_INTENT_RUN_ACTIVITY_CLASS_NAME");
        String runOnlyOneDialogExtra = BrandConfig.withPackageSegment("AM_INTENT_RUN_ONLY_ONE_DIALOG_ONLY_FROM_SINGLETON");


        String onlineDownloadStatusReport = BrandConfig.withPackageSegment("AM_INTENT_ONLINE_DOWNLOAD_STATUS_REPORT");
        String countryDownloadStatus = BrandConfig.withPackageSegment("EXTRA_COUNTRY_DOWNLOAD_STATUS");
        String routeEventId = BrandConfig.withPackageSegment("AM_INTENT_ROUTE_EVENT_EVENT_ID");

        String requestForSubscription = BrandConfig.withPackageSegment("EXTRA_REQUEST_FOR_SUBSCRIPTION");
        String requestExitAtFinish = BrandConfig.withPackageSegment("EXTRA_REQUEST_EXIT_AT_FINISH");
        String requestForMapDownload = BrandConfig.withPackageSegment("EXTRA_REQUEST_FOR_MAP_DOWNLOAD");
        String newImsi = BrandConfig.withPackageSegment("EXTRA_NEW_IMSI");
        String welcomeLicenseType = BrandConfig.withPackageSegment("WELCOME_EXTRA_LICENSE_TYPE");
        String welcomeOfflineLicense = BrandConfig.withPackageSegment("WELCOME_EXTRA_OFFLINE_LICENSE_ENCRYPTED");
        String welcomeNoHuaweiPromo = BrandConfig.withPackageSegment("WELCOME_EXTRA_DONT_SEARCH_HUAWEI_PROMOTION");
        String splashProgress = BrandConfig.withPackageSegment("SPLASH_SCREEN_EXTRA_PROGRESS");
        String splashProgressPercent = BrandConfig.withPackageSegment("SPLASH_SCREEN_EXTRA_IN_PERCENT_PROGRESS");
        /**
         * The literal keeps its mixed-case "Mbps" ending; keys are compared exactly, so case is
         * part of the name.
         */
        String splashDownloadSpeed = BrandConfig.withPackageSegment("SPLASH_SCREEN_EXTRA_DOWNLOAD_SPEED_Mbps");
        String restartMapType = BrandConfig.withPackageSegment("RESTART_APP_EXTRA_MAP_TYPE");
        String aboutNameTag = BrandConfig.withPackageSegment("ABOUT_NAME_TAG");
        String aboutLicenseTag = BrandConfig.withPackageSegment("ABOUT_LICENSE_TAG");
        String aboutProgressTag = BrandConfig.withPackageSegment("ABOUT_PROGRESS_TAG");
        String aboutMapProvidersTag = BrandConfig.withPackageSegment("ABOUT_MAP_PROVIDERS_TAG");
        String instantUpdateTitle = BrandConfig.withPackageSegment("ONLINE_INSTANT_UPDATE_EXTRA_TITLE");
        String instantUpdateMessage = BrandConfig.withPackageSegment("ONLINE_INSTANT_UPDATE_EXTRA_MESSAGE");
        String smsPhoneNumber = BrandConfig.withPackageSegment("AM_INTENT_RUN_SMS_PHONE_NUMBER");
        String smsBody = BrandConfig.withPackageSegment("AM_INTENT_RUN_SMS_BODY");
        String enableTrackingOnLocationOn = BrandConfig.withPackageSegment("EXTRA_ENABLE_TRACKING_WHEN_USER_TURNS_LOCATION_SERVICE_ON");

        String moveStartToFirstVia = BrandConfig.withPackageSegment("EXTRA_MOVE_START_TO_FIRST_VIA");
        String bypassGpsDialogThrottle = BrandConfig.withPackageSegment("EXTRA_BYPASS_GPS_DIALOG_THROTTLE");

        /**
         * Built through withPackageSegment like its neighbours; the extra space before the call
         * has no effect on the value.
         */
        String intentLambdaCount =  BrandConfig.withPackageSegment("AM_INTENT_SERIALIZED_LAMBDA_COUNT");
        String errorMsg = BrandConfig.withPackageSegment("ERROR_MSG");
        String routeTypeError = BrandConfig.withPackageSegment("ROUTE_TYPE_ERR");
        String routeSelectionWithCopyFlutter = BrandConfig.withPackageSegment("AM_INTENT_GO_TO_ROUTE_SELECTION_ACTIVITY_WITH_COPY_FLUTER_ROUTE_IS_SETUP");
    }

    /**
     * Stored preference key names, kept as plain literals that do not pass through BrandConfig.
     * The one exception is the entry from NavDefaults, whose read initializes that interface, and
     * so runs its BrandConfig calls, during PrefKeys initialization. final fixes only the array
     * reference, so its elements stay writable. No key appears twice.
     */
    public static final String[] prefKeys = {
            "amEmailDialogShownDate", "amOptionSleepMode", "amOptionTrafficMap",
            "amOptionColorMode", "amOptionColorModeUserChoice", "amOptionTrackLocation",
            "amOptionComputer", "amOptionPilot", NavDefaults.visibleAtNavigationName,
            "amOptionSounds", "am3dBuildingHeight", "amPoiScaleIndex",
            "amPilotControlsExpanded", "amPilotControlReplaced_", "LOCALE_WAS_CHANGE",
            "amManualChangeOfLector", "amToolbarViewVisibility", "liveDriveWarningConfirmedNextTime",
            "amGpsCoordsLastLatitude", "amGpsCoordsLastLongitude",
            "amFirstRun",
            "routeTrafficSendLivedriveDataByHand",
            "PLAY_ENABLED", "ORANGE_ENABLED", "TMOBILE_ENABLED",
            "amWelcomeScreen", "am3dMode", "amOnlineMapShouldShow",
            "targeUniqueUserId", "amRunAppCounter", "amWelcomeScreenIMSI",
            "amDownloadServiceState", "huaweiAllowForStoreInGooglePlay", "huaweiAgreementForLifetimePromotion",
            "updateAutoLastExecute" };

}
