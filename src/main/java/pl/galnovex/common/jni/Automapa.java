/*
 * Connects the Java side of the app to the native navigation engine. Nearly every member is a
 * static native declaration or a thin static wrapper that forwards to one, so the engine holds the
 * map, routing, rendering and GPS state and this class holds almost none. A few wrappers add Java
 * logic: they guard the library lifecycle with two counters and a lock, build device and licence
 * identity strings for map-server startup, read GPS state from Android services, block auto-radar
 * calls in builds without AR support, and turn native results into enums, dates or nulls.
 * initLibrary must come before destroyLibrary, and destroyLibrary may run only once.
 */
package pl.galnovex.common.jni;

import unnamed.AppSettings2;

import unnamed.LogUtils2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.online.OnlineStatus;
import pl.galnovex.common.jni.traffic.TrafficEvent;
import pl.galnovex.common.jni.traffic.TrafficEventDetails;
import pl.galnovex.common.jni.traffic.TrafficStatisticsItem;
import pl.galnovex.common.jni.zoom.SliderState;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.map.conf.LoadMapConfiguration;
import pl.galnovex.common.util.nmea.NMEAModel;

import unnamed.PreferenceStore2;
import unnamed.DeviceInfo;
import pl.galnovex.common.billing.sms.IntegratorPurchaseProcess;
import pl.galnovex.common.popup.PopupMessageType;
import unnamed.PermissionManager;
import unnamed.AppLog;
import unnamed.LicenseManager;
import unnamed.BuildFeatures;
import unnamed.DebugLog;

public class Automapa {

	/**
	 * Tag used by the Java-side logging in ffARO and getMapPublishDate.
	 */
	private final static String LOG_TAG = LogUtils2.tagFor(Automapa.class);

	/**
	 * Outcome of an auto-radar report. Each constant supplies the string resource shown to the
	 * user and the popup style for it.
	 */
	public enum AutoRadarReportStatus {
		FAIL {
			@Override
			public int messageResId() {
				return R.string.autoradar_added_error;
			}
		},
		SUCCESS {
			@Override
			public int messageResId() {
				return R.string.autoradar_added;
			}

			@Override
			public PopupMessageType messageType() {
				return PopupMessageType.SUCCESS;
			}
		},
		WRONG_COUNTRY {
			@Override
			public int messageResId() {
				return R.string.autoradar_added_error_wrong_country;
			}
		},
		NO_FIX {
			@Override
			public int messageResId() {
				return R.string.autoradar_added_error_no_fixed_pos;
			}
		},
		NOT_ON_MAP {
			@Override
			public int messageResId() {
				return R.string.autoradar_added_error_outside_map;
			}
		},
		TOO_SLOW {
			@Override
			public int messageResId() {
				return R.string.autoradar_added_error_too_slow;
			}
		},
		TOO_CLOSE {
			@Override
			public int messageResId() {
				return R.string.autoradar_added_error_too_close;
			}
		},
		DEMO {
			@Override
			public int messageResId() {
				return R.string.autoradar_error_forbidden_in_demo;
			}

			@Override
			public PopupMessageType messageType() {
				return PopupMessageType.INFO;
			}
		},
		MAP_NOT_LOADED {
			@Override
			public int messageResId() {
				return R.string.s_no_map;
			}
		};

		/**
		 * Each constant must override this to return its own message resource, so adding a
		 * constant without one will not compile.
		 */
		abstract public int messageResId();

		/**
		 * Default popup style for failure outcomes. Only SUCCESS (SUCCESS style) and DEMO (INFO
		 * style) override it, so the other seven constants show as ERROR.
		 */
		public PopupMessageType messageType() {
			return PopupMessageType.ERROR;
		}

		/**
		 * Maps the native integer result to a constant. For example, 4 gives NOT_ON_MAP, -1 gives
		 * DEMO, and any unlisted value such as 7 or -2 falls through to FAIL. MAP_NOT_LOADED is
		 * never produced here; only autoRadarReportObject returns it, from a Java-side check.
		 */
		public static AutoRadarReportStatus fromNativeResult(int status) {
			return 0 == status ? FAIL
					: 1 == status ? SUCCESS
					: 2 == status ? WRONG_COUNTRY
					: 3 == status ? NO_FIX
					: 4 == status ? NOT_ON_MAP
					: 5 == status ? TOO_SLOW
					: 6 == status ? TOO_CLOSE
					: -1 == status ? DEMO
					: FAIL
					;
		}
	}

	/**
	 * Output holder that native_getMapBounds fills in place: four long edges and two
	 * latitude/longitude corners. getMapBounds returns it only when the native call reports
	 * success.
	 */
	public static class MapBounds {
		public long left;
		public long right;
		public long bottom;
		public long top;
		public double longitude1;
		public double latitude1;
		public double longitude2;
		public double latitude2;

		/**
		 * Returns the larger latitude (getLat true) or longitude (false) of the two corners, so
		 * callers need not know which corner holds the maximum. For example, latitude1 = 52.1 and
		 * latitude2 = 49.0 gives 52.1.
		 */
		public double getMax(boolean getLat) {
			return getLat ? Math.max(latitude1, latitude2) : Math.max(longitude1, longitude2);
		}

		/**
		 * Mirror of getMax: picks the smaller coordinate of the two corners on the chosen axis,
		 * whatever their order.
		 */
		public double getMin(boolean getLat) {
			return getLat ? Math.min(latitude1, latitude2) : Math.min(longitude1, longitude2);
		}
	}

	/**
	 * Result codes of roadDetour. ROAD_DETOUR_OK is 0, and the other codes take the values 1 to 6.
	 */
	public static final int ROAD_DETOUR_WRONG_ROUTE_TYPE = 1;
	public static final int ROAD_DETOUR_ROUTE_NOT_READY = 2;
	public static final int ROAD_DETOUR_BAD_POSITION = 3;
	public static final int ROAD_DETOUR_HASNT_EXIT = 4;
	public static final int ROAD_DETOUR_CANT_BLOCK = 5;
	public static final int ROAD_DETOUR_NOTHING_BLOCKED = 6;

	public static final int ROAD_DETOUR_OK = 0;

	public static final int DEBUG_ACTION_LOG_ALLOCS_COUNTER = 1;

	public static final int VPT_NAVIGATION = 0;
	public static final int VPT_POI = 1;

	/**
	 * Counts calls to initLibrary. destroyLibrary needs it to be non-zero, and initLibrary uses
	 * its earlier value to ignore repeat calls.
	 */
	private static final AtomicInteger initLibraryCounter = new AtomicInteger();
	/**
	 * Counts destroyLibrary calls that passed the init check. A value above zero makes later
	 * destroy calls throw and makes isNativeLibraryDestroyed report true.
	 */
	private static final AtomicInteger destroyLibraryCounter = new AtomicInteger();

	// Executors
	public static final int EXECUTOR_GUI = 0;
	public static final int EXECUTOR_MAP = 1;

	public static native void writeToLog(String message);
	/**
	 * Java wrapper that catches UnsatisfiedLinkError, so logging before the native library is
	 * linked is silently dropped instead of crashing. Calling writeToLog directly gives no such
	 * protection.
	 */
	public static void native_writeToLog(String message){
		try {
			writeToLog(message);
		} catch (UnsatisfiedLinkError e){
			return;
		}
	}

	private native static boolean native_isTransportCategoryEnabled();

	/**
	 * The executor argument takes EXECUTOR_GUI or EXECUTOR_MAP, and the engine records the given
	 * thread id for that executor.
	 */
	private native static void native_setExecutorThreadID(int executor, long threadID, boolean separateThread);

	public static void setExecutorThreadID(int executor, long threadID, boolean separateThread) {
		native_setExecutorThreadID(executor, threadID, separateThread);
	}

	public native static void onGpsDeviceTurnedOn();

	public native static void onGpsDeviceTurnedOff();

	private static native SliderState native_onZoomSliderMove(float zoom);

	public static SliderState onZoomSliderMove(float zoom) {
		return native_onZoomSliderMove(zoom);
	}

	private static native SliderState native_onZoomSliderMovePt(float zoom, int x, int y);

	public static SliderState onZoomSliderMove(float zoom, int x, int y) {
		return native_onZoomSliderMovePt(zoom, x, y);
	}

	public native static void startMiploRegexTest();

	public native static void onTrackingTemporaryDisabled(boolean isTemp);

	public native static void onTrackingDisabled();

	public native static boolean isTrackingEnabled();

	public native static void onTrackingEnabled(boolean enableNavigatePoint, boolean lazyInit, boolean slowInit, boolean enableTune);

	public static void enableTransportCategoryWithSubTree(boolean enable) {
		native_enableTransportCategoryWithSubTree(enable);
	}

	/**
	 * Three-flag overload that always passes false for the fourth flag, enableTune.
	 */
	public static void onTrackingEnabled(boolean enableNavigatePoint, boolean lazyInit, boolean slowInit) {
		onTrackingEnabled(enableNavigatePoint, lazyInit, slowInit, false);
	}

	public native static void onGpsChange(boolean isFix, boolean dropToZero);
	public native static NavigationInfo afterOnGpsChange(boolean dropToZero, boolean isFix);

	public native static void voicePhraseIsComplete(int archivedId);

	public native static GeoPoint getViewCenterPosition();

	public static void checkForRecalculationDlg() {
		native_checkForRecalculationDlg();
	}

	/**
	 * The Crashlytics breadcrumb is logged before the checks, so a crash or exception during
	 * teardown shows this step in the report.
	 */
	public static void destroyLibrary() {
		FirebaseCrashlytics.getInstance().log("Automapa.destroyLibrary()");
		// Destroying a library that was never initialized is a hard error, not a no-op.
		if (initLibraryCounter.get() == 0) {
			throw new RuntimeException("destroyLibrary w/o initLibrary");
		}
		// The counter goes up before the native call. From here on isNativeLibraryDestroyed is
		// true, even while native_destroyLibrary is still running, and any second call throws
		// before reaching native code.
		int c = destroyLibraryCounter.getAndIncrement();
		if (c > 0) throw new RuntimeException("destroyLibrary called twice");
		native_destroyLibrary();
	}

	private native static void native_showOnMap(int offsetId);

	public native static void handleColoursSettingsChangeInLabels();

	public native static void showWholeRoute(boolean showInterpolated);

	public native static void clearNativeNavigation();

	public native static void executeNb();

	public native static void executeLb();

	private native static int native_getVolumeLevel(int stream);

	public static int getVolumeLevel(int stream) {
		return native_getVolumeLevel(stream);
	}

	public native static void prepareWarnings();

	private native static boolean native_initRoadLoad();

	public static boolean initRoadLoad() {
		return native_initRoadLoad();
	}

	private native static void native_initTraffic();

	public static void initTraffic() {
		native_initTraffic();
	}

	public native static void onBackgroundProcessing(boolean isContinueProcessing);

	public native static void onScreenRotation(int orientation, int frontWidth, int frontHeight);

	public native static void interruptRenderingIfPossible();

	public native static void freeUnusedData();

	public native static boolean detourBlocksExist();

	// Returns one of the ROAD_DETOUR_* codes
	public native static int roadDetour(int detourStage);

	public native static void roadDetourCancel();

	private native static void native_initBreakpad(String dirPath);
	public static void initBreakpad(String dirPath){
		native_initBreakpad(dirPath);
	}

	private native static void native_disableBreakpad();
	public static void disableBreakpad() { native_disableBreakpad(); };

	private native static void native_uploadBreakpadMinidumps(String dirPath, String packageName, String APP_NAME, String MANUFACTURER, String PRODUCT,
															  String MODEL, String ANDROID_SDK_INT);
	/**
	 * Sends the dump directory together with fixed package and app identifiers and device fields
	 * read from android.os.Build. The SDK level is passed as a decimal string.
	 */
	public static void uploadBreakpadMinidumps(String dirPath){
		native_uploadBreakpadMinidumps(dirPath, "pl.galnovex.automapa", "aam", Build.MANUFACTURER, Build.PRODUCT, Build.MODEL, String.valueOf(Build.VERSION.SDK_INT));
	};

	private static native String native_generateAndExecuteNMEAMessage(NMEAModel model);
	/**
	 * A null model returns null at once without calling native code. Otherwise the native result
	 * string is returned as it is.
	 */
	public static String generateAndExecuteNMEAMessage(NMEAModel model){
		if (model == null)
			return null;
		return native_generateAndExecuteNMEAMessage(model);
	}

	/**
	 * Builds the identity strings the native map server is started with, makes sure the active map
	 * directory exists, and then calls the private native overload. It reads licence state, so the
	 * licence manager must be able to load licence info at this point.
	 */
	public static void initializeMapServer() {
		// Starting model id: the model, or the manufacturer if there is no model, or "Unk" if both
		// are null.
		String modelId = Build.MODEL != null ? Build.MODEL : (Build.MANUFACTURER != null ? Build.MANUFACTURER : "Unk");

		// Prefixes the manufacturer unless the model already starts with it. For example,
		// manufacturer "abc" with model "Z5" gives "abc Z5", while model "abc-100" stays
		// "abc-100".
		if (Build.MODEL != null && Build.MANUFACTURER != null && !Build.MODEL.startsWith(Build.MANUFACTURER)) {
			modelId = Build.MANUFACTURER + " " + Build.MODEL;
		}

		// Appends the primary ABI in parentheses, for example "abc Z5 (arm64-v8a)".
		if (Build.CPU_ABI != null) {
			modelId += " (" + Build.CPU_ABI + ")";
		}

		// adding "licence HW id" info
		String licenseHWId = DeviceInfo.getDescription();
		// The hardware description is appended in brackets only when non-empty, giving for example
		// "abc Z5 (arm64-v8a), [desc]".
		if (!TextUtils.isEmpty(licenseHWId))
			modelId += ", [" + licenseHWId + "]";

		// OS id of the form "Android <release> (<SDK int>)".
		String osId = "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";

		LicenseManager appLicenseManager = LicenseManager.getOrCreateInstance();
		String realLicenseId = appLicenseManager.getLicenseInfoOrLoad().getNumber();

		// App id is the canonical app version prefixed with "aAM.".
		String appId = "aAM." + AppBase.getCanonicalAppVersion();

		String hwFp = AppBase.getAutomapaDeviceId();
		// Without a licence number, or with a trial licence, the id becomes "TRIAL" followed by
		// the device id. Otherwise the licence number itself is used.
		String uniqueId = TextUtils.isEmpty(realLicenseId) || appLicenseManager.getLicenseInfoOrLoad().isTrial()
				? "TRIAL" + AppBase.getAutomapaDeviceId()
				: realLicenseId;

		IntegratorPurchaseProcess licenseInfo = IntegratorPurchaseProcess.getInstanceForAbonament(AppBase.getAppCtx());
		// A licence from the carrier SMS abonament overrides both cases above, including a demo licence,
		// once its status is neither Unknown nor ConfirmLicenseOnLicenseServer.
		if (licenseInfo != null && !licenseInfo.getState().equals(IntegratorPurchaseProcess.State.Unknown)
				&& !licenseInfo.getState().equals(IntegratorPurchaseProcess.State.ConfirmLicenseOnLicenseServer)) {
			uniqueId = licenseInfo.getLicense();
		}

		// The map directory is created, with parents, before the native call, so the server starts
		// with an existing path. The mkdirs result is not checked.
		String mapStoragePath = AppSettings2.getActiveMapDirectory();

		File externalStorage = new File(mapStoragePath);
		if (!externalStorage.exists()) {
			//noinspection ResultOfMethodCallIgnored
			externalStorage.mkdirs();
		}

		// Argument order matters. The parameter named realLicenseId receives uniqueId, which may
		// be the TRIAL form or the abonament licence chosen above.
		initializeMapServer(mapStoragePath, uniqueId, osId, appId, modelId, hwFp);
	}

	public static native void initVoices(String voicesPath);

	public static native void setStringTime(String time12Hour, String time24Hour, String notFormattedStringTime);

	public static native void turnOffAllTooltips();

	public native static boolean isAllowBlockades();

	public native static boolean allowBlockades();

	public native static boolean denyBlockades();

	private static native boolean native_getMapBounds(MapBounds result, boolean overlap);

	/**
	 * Passes a fresh MapBounds to native code for filling. It returns null when the native call
	 * reports failure, so callers must null-check before reading fields.
	 */
	public static MapBounds getMapBounds(boolean includeOverlappingMaps) {
		MapBounds result = new MapBounds();
		boolean ok = native_getMapBounds(result, includeOverlappingMaps);
		return ok ? result : null;
	}

	/**
	 * Defaults to including overlapping maps in the bounds.
	 */
	public static MapBounds getMapBounds() { return getMapBounds(true); }

	private static native void native_setCalculateRoutingEnabled(boolean enabled);
	public native static void setShowSpeedCamsOnOffDialogResult(boolean enable);
	private native static void native_checkForRecalculationDlg();

	public native static NmeaParsingResult readFromCommBufferAndParseNmeaSample();

	public native static NmeaParsingResult parseNmeaSample(String line);

	public native static void openTraceFile(String filePath);

	public native static int parseTraceFileAndGetPausePeriod();

	public static void calculateAvgSayTime(long time) {
		native_calculateAvgSayTime(time);
	}

	private native static int native_getCanvasHeight();

	public static int getCanvasHeight() {
		return native_getCanvasHeight();
	}

	private native static int native_getCanvasWidth();

	public static int getCanvasWidth() {
		return native_getCanvasWidth();
	}

	public native static void native_setTrackingCenter(float value);

	public static void setTrackingCenter(float value) {
		native_setTrackingCenter(value);
	}

	public native static NavigationPoint getCurrentNavigationPoint();

	public native static boolean isLastRenderIncomplete();

	public native static boolean isDataReplayActive();

	public native static boolean isPreviousFrameRequiresFollowUp();

	public native static void closeTraceFileAndResetCommBuffer();

	public native static void showNavigationPointAsBalloon(int accuracy, float accuracy_m);

	public native static void showNavigationPointAsRosette();

	public native static void postConfigureMapInitTask(boolean isNightMap);

	public native static boolean isMapRotationActive();

	public native static void hideNavigationPoint();

	/**
	 * Returns the native success flag for generating the demo trace at the given path.
	 */
	public static boolean generateDemoTrack(String demoPlayerTracePath) {
		return native_generateDemoTrack(demoPlayerTracePath);
	}

	public native static void onDemoStart();

	public native static void onDemoStop(boolean isCanceled);

	public native static boolean isDemoPlaying();

	public native static boolean isTracePlaying();

	public native static String getMapDate();

	public native static String getSpeedsDate();

	public native static void setAcceptConnectionFromUnknownCountry(boolean countryContext, boolean enable);

	public native static float getAngle();

	public native static void setAngle(float deltaAngle, int x, int y);

	public native static float rotate(float deltaAngle, int startX, int startY);

	public native static boolean isUserNavigating();

	public native static void mapCenterOnNavigationPoint();

	public native static void zoomFor(float zoomFor);

	public native static void zoomForPt(float zoomFor, int x, int y);


	public native static SegmentRoadPointInfo native_getSegmentRoadPointInfoForLocation(boolean show);

	/**
	 * Each getSegmentRoadPointInfo* wrapper forwards straight to its native counterpart and
	 * returns whatever the engine builds, without Java-side checks on the id or coordinates.
	 */
	public static SegmentRoadPointInfo getSegmentRoadPointInfoForGpsCoords(double latGps, double lonGps) {
		return native_getSegmentRoadPointInfoForGpsCoords(latGps, lonGps);
	}

	public static SegmentRoadPointInfo getSegmentRoadPointInfoForLocation(boolean show) {
		return native_getSegmentRoadPointInfoForLocation(show);
	}

	public static SegmentRoadPointInfo getSegmentRoadPointInfoForPoi(int poiId) {
		return native_getSegmentRoadPointInfoForPoi(poiId);
	}

	public static SegmentRoadPointInfo getSegmentRoadPointInfoForFavorite(int favoriteId) {
		return native_getSegmentRoadPointInfoForFavorite(favoriteId);
	}

	public static SegmentRoadPointInfo getSegmentRoadPointInfoForRecentLocation(int recentLocationId) {
		return native_getSegmentRoadPointInfoForRecentLocation(recentLocationId);
	}

	public static SegmentRoadPointInfo getSegmentRoadPointInfoAtNavigationPoint() {
		return native_getSegmentRoadPointInfoAtNavigationPoint();
	}

	public static SegmentRoadPointInfo getSegmentRoadPointInfoFromCurrentAutoRadarSnapShot() {
		return native_getSegmentRoadPointInfoFromCurrentAutoRadarSnapShot();
	}

	public native static void updateRoadUI();

	public native static void onNVL();

	public native static GeoPoint getLastGpsPosition();

	public native static String distance2S(int distanceInMeters, boolean isImperial, boolean isUk, String unitsMetric);

	public native static OnlineStatus getOnlineStatus();

	public native static String makeForcedNativeCrash(int messageCount);

	public native static void initializeAmtEvents(boolean useMaxLimit, boolean force);

	public native static TrafficEvent[] getAmtEvents(boolean onlyActive, boolean all, int MaxLimit, int variant);

	public native static void interruptGetAmtEvents();

	public native static String getPoiCategoryName(int categoryId);

	public native static TrafficEventDetails getTrafficEventDetails(int eventId);

	public native static void initializePoiCategoriesDlg();

	public native static void showTrafficEventOnMap(int eventId, boolean showViewBounds);

	private native static StringValue native_getDescribeForLastNavigationPointToAdd();

	private native static StringValue native_getDescribeForLastNavigationPointToAddLeft();

	private native static StringValue native_getDescribeForLastNavigationPointToAddRight();

	public static StringValue getDescribeForLastNavigationPointToAdd() {
		return native_getDescribeForLastNavigationPointToAdd();
	}

	public static StringValue getDescribeForLastNavigationPointToAddLeft() {
		return native_getDescribeForLastNavigationPointToAddLeft();
	}

	public static StringValue getDescribeForLastNavigationPointToAddRight() {
		return native_getDescribeForLastNavigationPointToAddRight();
	}

	private native static void native_calculateAvgSayTime(long time);

	public native static String trafficStatsDlgGetHtmlContent(boolean getActiveEvents);

	public native static TrafficStatisticsItem[] getTrafficErrors();

	public native static void showPointOnTheMap(long latitude, long longitude);

	public native static void setMainWindowOnMap(boolean setOn);

	public native static boolean isNavigationPointOnMap();

	private native static void native_setPilotVisibility(boolean required);

	public static void setPilotVisibility(boolean required) {
		native_setPilotVisibility(required);
	}

	private native static void native_updateRenderDuration(int updateRenderDurationMillis);

	public static void updateRenderDuration(int updateRenderDurationMillis) {
		native_updateRenderDuration(updateRenderDurationMillis);
	}

	public native static int native_setNavigationPointAtScreenCoordinates(int x, int y, boolean centerOnNvPoint);

	public static int setNavigationPointAtScreenCoordinates(int x, int y, boolean centerOnNvPoint) {
		return native_setNavigationPointAtScreenCoordinates(x, y, centerOnNvPoint);
	}

	private native static void native_onDisabledTrackingPermanently();

	public static void onDisabledTrackingPermanently() {
		native_onDisabledTrackingPermanently();
	}

	public native static void showTestAPR(int apr);

	private native static boolean native_isBuiltWithAutoRadar();

	private native static boolean native_isDrawPOIs();

	public static boolean isDrawPOIs() {
		return native_isDrawPOIs();
	}

	/**
	 * Writes the POI drawing flag to the engine. isDrawPOIs reads it back from the engine, so no
	 * Java copy can fall out of sync.
	 */
	public static void setDrawPOIs(boolean drawPOIs) {
		native_setDrawPOIs(drawPOIs);
	}

	private native static void native_setDrawPOIs(boolean drawPOIs);

	private native static void native_setBuildingHeight(float meters);

	public native static void native_setShowARInfoBarEnabled(boolean enable);

	private native static boolean native_isAutoRadarEnabled();

	private native static void native_enableAutoRadar();

	private native static void native_autoRadarSnapshotReportGeoLoc(boolean force);

	private native static boolean native_confirmAutoradarObject(int id, boolean confirm);

	private native static void native_disableAutoRadar();

	private native static int native_autoRadarReportObject(char id, boolean typeChange, char accuracy, boolean bypassAccuracyCheck);

	private native static String native_getAqCVersion();

	private native static String native_getBstVersion();

	private native static String native_getFakeMFCVersion();

	private native static AmColor native_getBackgroundColor();

	private native static MapVersion native_getMapVersion();

	private native static int native_getMapFormatVersion();

	public static String getAqCVersion() {
		return native_getAqCVersion();
	}

	public static String getBstVersion() {
		return native_getBstVersion();
	}

	public static String getFakeMFCVersion() {
		return native_getFakeMFCVersion();
	}

	public static AmColor getBackgroundColor() {
		return native_getBackgroundColor();
	}

	public static MapVersion getMapVersion() {
		return native_getMapVersion();
	}

	public static int getMapFormatVersion() {
		return native_getMapFormatVersion();
	}

	/**
	 * The road type id getters each return an id the loaded engine defines. Callers should compare
	 * against these values rather than hard-code them.
	 */
	public static int getMainRoadTypeId() {
		return native_MainGetRoadTypeId();
	}

	private native static int native_MainGetRoadTypeId();

	public static int getSecondClassRoadTypeId() {
		return native_SecondClassGetRoadTypeId();
	}

	public static int getInternationalRoadTypeId() {
		return native_InternationalGetRoadTypeId();
	}

	public static int getExpressRoadTypeId() {
		return native_ExpressGetRoadTypeId();
	}

	public static int getDirtyRoadTypeId() {
		return native_DirtyGetRoadTypeId();
	}

	public static int getCityRoadTypeId() {
		return native_CityGetRoadTypeId();
	}

	public static int getCityMainRoadTypeId() {
		return native_CityMainGetRoadTypeId();
	}

	public static int getMotorwayRoadTypeId() {
		return native_MotorwayGetRoadTypeId();
	}

	public native static RoadTypeDeny getRoadTypeDeny();

	public static boolean isFixed() {
		return native_isFixed();
	}

	private native static int native_DirtyGetRoadTypeId();
	private native static int native_CityGetRoadTypeId();
	private native static int native_CityMainGetRoadTypeId();
	private native static int native_SecondClassGetRoadTypeId();
	private native static int native_ExpressGetRoadTypeId();
	private native static int native_MotorwayGetRoadTypeId();
	private native static int native_InternationalGetRoadTypeId();

	public native static String getMapServerVersions();

	private native static void native_onButtonDownAndHoldWhileTracking();

	public static void onButtonDownAndHoldWhileTracking() {
		native_onButtonDownAndHoldWhileTracking();
	}

	private native static void native_LoadColors(String colorsString);

	public static void loadColors(String colorsString) {
		native_LoadColors(colorsString);
	}

	/**
	 * Throws in builds without AR support. Otherwise it only writes a debug log line and makes no
	 * native call.
	 */
	public static void ffARO() {
		if (!BuildFeatures.arSupported) {
			throw new UnsupportedOperationException("built without AR support");
		}
		DebugLog.log(LOG_TAG, "Non DEBUG build");
	}

	public native static void acceptInstantMapUpgrade(boolean instantMapUpdate, boolean initialized);

	public native static void acceptMapUpgrade(boolean feedbackInfo);

	public native static void setCanMakeDetourStep2();

	public native static boolean is3dPerspectiveEnabled();

	public native static void changePerspectiveState(boolean is3dPerspectiveEnabled, boolean animate);

	public native static void disableAltRoutesTooltips();

	public native static void enableAltRoutesTooltips();

	public native static void debugAction(int debugActionId);

	private native static void native_enableTransportCategoryWithSubTree(boolean textureEnodingMayChange);

	public static boolean isTransportCategoryEnabled(){
		return native_isTransportCategoryEnabled();
	}

	public native static void setForcedHttpClient(int type);

	private native static ToolTip native_getCurrentToolTip();
	public static ToolTip getCurrentToolTip(){
		return native_getCurrentToolTip();
	}

	public static void setBuildingHeight(float meters) {
		native_setBuildingHeight(meters);
	}

	public native static void updateManeuver();

	public native static String getManeuverDescription(int maneuverDescrType, boolean returnLongDescription);

	public native static void removeRoadBlock();

	public native static boolean setRoadBlock(long left, long top, boolean switchOnOff);

	public native static boolean isActiveWarning();

	public static boolean isMapLoaded() {
		return native_isMapLoaded();
	}

	public static float getBuildingHeight() {
		return native_getBuildingHeight();
	}

	public native static void moveMap2D(float deltaX, float deltaY);

	public native static void setZoom(float zoom, int x, int y);

	public static GpsState getGpsState() {
		// GPS is reported as enabled only if all three checks pass in order. The GPS provider must
		// be on, fine location permission must be granted, and the NMEA location service must be
		// running. Short-circuiting skips the later checks once one fails.
		Context ctx = AppBase.getAppCtx();
		LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		// A missing LocationManager counts as GPS disabled instead of throwing.
		boolean gpsEnabled = null != locationManager && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		gpsEnabled = gpsEnabled && PermissionManager.getInstance().hasFineLocationPermission(ctx);
		gpsEnabled = gpsEnabled && NmeaLocationService.isRunning();
		// Fix, replay, tracking and satellite data come from the engine, while the enabled flag
		// comes from Android. The state therefore mixes both sources, read at this moment.
		return new GpsState(Automapa.isGpsFixed(), gpsEnabled, Automapa.isDataReplayActive(), Automapa.isTrackingEnabled(), getSatellites());
	}

	private native static Satellites getSatellites();
	private native static boolean isGpsFixed();

	public static void showOnMap(int offsetId) {
		native_showOnMap(offsetId);
	}

	public native static void mapCenterOnGps();

	public native static void moveMap3D(float relX, float relY, float parkingStopDamp, float parkingStartDamp, PointF matrix1InverseXY);

	public native static void mapCenterOn(GeoPoint point);

	public native static double getThreadTime();

	public native static void mapTouchedOnDown();

	public native static void resetMouseMovedTrackingOffHandling();
	public native static boolean isMouseMovedTrackingOffHandling();
	public native static void resetIsProviderEnabled();
	public native static void resetHasGpsPermission();
	public native static void setLogLayerDraw(boolean logLayerDraw);

	public native static void mapTouched();

	public native static boolean findNearestSegment(Object[] first, Object[] second);

	public native static int getDistanceTravelledSinceStartInMeters();

	public native static int getTimeTravelledSinceStartInSecond();

	public native static ScaleSwitchButtonState getDriveScaleIndex();

	public native static ScaleSwitchButtonState rotateDriveScaleIndex(boolean rotateUp);

	public native static boolean enableCountryDownload(int mapId, boolean enable);

	public native static int getDownloadingCountryId();

	public native static CountryDownloadStatusReport getCoutryDownloadStatusReport(int mapId);

	public native static int getCountriesCount();

	public native static CountryDownloadStatusReport[] getCountryList();

	public native static String getCurrentCountry();

	public native static void firstRender(int x, int y, int surfaceOrientation);

	/**
	 * Initializes the native library once per process. Later calls only log a warning and return,
	 * so repeat calls are harmless, unlike repeat destroyLibrary calls.
	 */
	public static void initLibrary() {
		FirebaseCrashlytics.getInstance().log("Automapa.initLibrary()");
		// getAndIncrement makes exactly one caller see 0, even when threads call at the same time.
		int c = initLibraryCounter.getAndIncrement();
		if (c > 0) {
			AppLog.warn("initLibrary called twice");
			return;
		}
		// The data directory is passed only after the "amWelcomeScreen" preference key exists.
		// Before that, and when the directory lookup gives null, native code receives an empty
		// string.
		String dataDir = PreferenceStore2.getPreferences().contains("amWelcomeScreen")
				? AppSettings2.getDataDirectory()
				: null;
		native_initLibrary(dataDir != null ? dataDir : "");
	}

	public native static void native_initReporter();

	public static void initReporter() {
		native_initReporter();
	}

	private native static void native_initLibrary(String initParams);

	public static ArchivedFileInfo openSoundFile(String fileName, String language) {
		return native_getArchivedFileInfo(fileName, language);
	}

	public static boolean isNight() {
		return native_isNight();
	}

	public native static NavigationInfo getCurrentNavigationInfo();

	public native static String getMapOnlineDirectoryFullPath();

	public native static boolean isOnlineMapDirectory(String aDirectoryPath);

	public native static int getOnlineBytesToDownload();

	public native static int getOnlineMinAvailableSpaceToAllowDownloadsMB();

	public native static boolean linkWithPlatformSpecificLibs(int aPlatformId, String aAppPath, int aAppVersion);

	public native static boolean removeCountryData(int mapId);

	private native static void initializeMapServer(String mapStoragePath, String realLicenseId, String osId, String appId, String modelId, String hwFp);

	private native static LoadError native_loadMap(LoadMapConfiguration configuration, long systemTime);

	/**
	 * Logs a Crashlytics breadcrumb so a native crash during map load can be traced to this call,
	 * then returns the native load result unchanged.
	 */
	public static LoadError loadMap(LoadMapConfiguration mapConfiguration, long time) {
		FirebaseCrashlytics.getInstance().log("Automapa.loadMap()");
		return native_loadMap(mapConfiguration, time);
	}

	private native static void native_destroyLibrary();

	private native static SliderState native_getSliderStateForCurrentScale();

	public static SliderState getSliderStateForCurrentScale() {
		return native_getSliderStateForCurrentScale();
	}

	public native static void setMapShowingMode(boolean onlyOneMap);

	private native static SegmentRoadPointInfo native_getSegmentRoadPointInfoForPoi(int id);

	private native static void suspendMapServerDiskThread();

	private native static boolean isMapServerDiskThreadSuspended();

	/**
	 * Asks the map server's disk thread to suspend, then polls on the main looper every 100 ms.
	 * The runnable runs exactly once, on the main thread, as soon as suspension is seen or the
	 * timeout in milliseconds runs out. For example, with timeout 1000 and no suspension, checks
	 * run at about 0, 100 ... 900 ms, and the check at about 1000 ms runs the runnable because the
	 * elapsed time is no longer under 1000.
	 */
	public static void asyncSuspendMapServerDiskThread(final int timeout, final Runnable afterSuspendOrTimeoutRunnable) {
		suspendMapServerDiskThread();
		// The start time is taken after the suspend request, so the timeout covers only the
		// waiting period.
		final long T_START = System.currentTimeMillis();
		Handler h = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				final long T_NOW = System.currentTimeMillis();
				// Only message 1 drives the polling. Other messages go to the default handling
				// without effect.
				if (msg.what == 1) {
					if (isMapServerDiskThreadSuspended()) {
						afterSuspendOrTimeoutRunnable.run();
					} else {
						// With a timeout of zero or less, a thread that is not suspended at the
						// first check runs the runnable at once.
						if (T_NOW - T_START < timeout) {
							sendEmptyMessageDelayed(1, 100);
						} else {
							afterSuspendOrTimeoutRunnable.run();
						}
					}
				}
				super.handleMessage(msg);
			}
		};
		// The first check is sent without delay, so an already-suspended thread triggers the
		// runnable on the next main-loop pass.
		h.sendEmptyMessage(1);
	}

	public static native void showRoute(boolean showRoute);

	public static native boolean isCompassEnabled();

	public static native boolean setCompassEnabled(boolean compassEnabled);

	public native static void setSnapshotBitmap(Bitmap bitmap);

	public native static void setMapSurface(Surface surfaceTop, Bitmap bitmap, int width, int height, boolean vertical, int side);

	public native static void startAsioHttpClientTest();

	public native static boolean setCompassUseTrueNorth(boolean compassUseTrueNorth);

	public native static boolean isEnabledDeviceTrueNorth();

	public static native void setDenyRouteDialogPresentInAPI(boolean aDenyRouteDialogPresentInAPI);

	public static native void native_setVerboseMapWarningsLogging(int verbosity);

	public static void setVerboseMapWarningsLogging(int verbosity) {
		native_setVerboseMapWarningsLogging(verbosity);
	}

	public native static boolean isAnyBlockade();

	public native static boolean updateBlockades(BlockadeInfo[] blockades);

	public native static BlockadeInfo getBlockadeInfo();

	public native static BlockadeInfo[] getAllBlockades();

	public native static boolean renderToSurface(boolean nvPointOnMap, boolean driveMode, boolean cursorDead);

	public native static boolean renderToBitmap(Bitmap bitmap, boolean nvPointOnMap, boolean driveMode, boolean cursorDead);

	public native static void setHttpClientProxy(String addr);

	public native static String removeDiacritics(String string);

	public native static void reloadConfigurationAfterAndroidAutoOnOff(boolean android_auto_on);

	public native static void updateMapSurfaceSize(int width, int height, int mapId);

	public static int getSelectedAltRoute() {
		return native_getSelectedAltRoute();
	}

	public native static void executeNbPL();

	public native static void executeLbPL();

	public native static void onTrafficInstantObtain();

	public static void setShowARInfoBarEnabled(boolean enabled) {
		native_setShowARInfoBarEnabled(enabled);
	}

	public static void setCalculateRoutingEnabled(boolean enabled) {
		native_setCalculateRoutingEnabled(enabled);
	}

	public native static void enableTraffic(boolean invalidate);

	public native static void updateTrafficRange(int tick);

	public native static void hideStreetTrack();

	/**
	 * Fails fast in builds without AR support. With the map not loaded it returns MAP_NOT_LOADED
	 * without calling native code. Otherwise it upper-cases the type character (for example 'a'
	 * becomes 'A'), always passes bypassAccuracyCheck as false, and turns the native code into a
	 * status.
	 */
	public static AutoRadarReportStatus autoRadarReportObject(char autoRadarTypeActions, boolean roadTypeChanged, char accuracy) {
		if (!BuildFeatures.arSupported) {
			throw new UnsupportedOperationException("built without AR support");
		}
		return !AppBase.mapLoadedAtomic.get()
				? AutoRadarReportStatus.MAP_NOT_LOADED
				: AutoRadarReportStatus.fromNativeResult(native_autoRadarReportObject(Character.toUpperCase(autoRadarTypeActions), roadTypeChanged, accuracy, false))
				;
	}

	/**
	 * Same AR-support guard as the other auto-radar wrappers. The force flag is passed to native
	 * code as it is.
	 */
	public static void autoRadarSnapshotReportGeoLoc(boolean force) {
		if (!BuildFeatures.arSupported) {
			throw new UnsupportedOperationException("built without AR support");
		}
		native_autoRadarSnapshotReportGeoLoc(force);
	}

	/**
	 * Confirm and reject share one native call, separated only by the boolean. The native success
	 * result is dropped, so callers cannot tell whether the id was accepted.
	 */
	public static void confirmAutoradarObject(int radarObjectId) {
		if (!BuildFeatures.arSupported) {
			throw new UnsupportedOperationException("built without AR support");
		}
		native_confirmAutoradarObject(radarObjectId, true);
	}

	public static void rejectAutoradarObject(int radarObjectId) {
		if (!BuildFeatures.arSupported) {
			throw new UnsupportedOperationException("built without AR support");
		}
		native_confirmAutoradarObject(radarObjectId, false);
	}

	/**
	 * Throws instead of returning false in builds without AR support, so callers must check
	 * BuildFeatures.arSupported first if they only want to query.
	 */
	public static boolean isAutoRadarEnabled() {
		if (!BuildFeatures.arSupported) {
			throw new UnsupportedOperationException("built without AR support");
		}
		return native_isAutoRadarEnabled();
	}

	/**
	 * Reads the current native state and calls enable or disable only when the requested state
	 * differs. Asking for the state already in force makes no native call.
	 */
	public static void setAutoRadarState(boolean newStateEnabled) {
		if (BuildFeatures.arSupported) {
			boolean oldStateNative = native_isAutoRadarEnabled();
			if (newStateEnabled && !oldStateNative) native_enableAutoRadar();
			else if (!newStateEnabled && oldStateNative) native_disableAutoRadar();
		} else throw new UnsupportedOperationException("built without AR support");
	}

	/**
	 * The native side fills a fresh string list. Each entry is parsed as HTML and appended to the
	 * caller's list, which is not cleared first, so repeated calls add duplicates unless the
	 * caller empties it.
	 */
	public static void obtainAutoradarLogHistory(List<Spanned> list) {
		if (BuildFeatures.arSupported) {
			List<String> logHistory = new ArrayList<>();
			native_obtainAutoradarLogHistory(logHistory);
			for (String entry : logHistory) {
				Spanned spanned = Html.fromHtml(entry);
				list.add(spanned);
			}
		} else throw new UnsupportedOperationException("built without AR support");
	}

	/**
	 * Pure negation of the native tracking flag. It keeps no state of its own.
	 */
	public static boolean isTrackingDisabled() {
		return !isTrackingEnabled();
	}

	private native static float native_getBuildingHeight();

	public native static float[] calculateMatrixTransformationFor3dMapMove(int p1x, int p1y, int p2x, int p2y, int viewScale);

	private native static void native_ffARO();

	private native static boolean native_isMapLoaded();

	private native static boolean native_isFixed();

	private native static boolean native_isNight();

	private native static void native_obtainAutoradarLogHistory(List<String> autoRadarLogHistory);

	private native static String native_getMapPublishDate();

	private native static boolean native_generateDemoTrack(String fileName);

	private native static ArchivedFileInfo native_getArchivedFileInfo(String fileName, String language);

	// SegmentRoadPointInfo
	public native static SegmentRoadPointInfo native_getSegmentRoadPointInfoForGpsCoords(double latitude, double longitude);

	private native static SegmentRoadPointInfo native_getSegmentRoadPointInfoForFavorite(int favouriteLocationId);

	private native static SegmentRoadPointInfo native_getSegmentRoadPointInfoForRecentLocation(int recentLocationId);

	public native static SegmentRoadPointInfo native_getSegmentRoadPointInfoAtNavigationPoint();

	private native static SegmentRoadPointInfo native_getSegmentRoadPointInfoFromCurrentAutoRadarSnapShot();

	private native static int native_getSelectedAltRoute();

	/**
	 * Turns the native publish-date string into a Date, or returns null after logging when native
	 * code returns null, an "error:" prefixed message, or text not starting with a year-month-day
	 * date.
	 */
	public static Date getMapPublishDate() {
		String date = native_getMapPublishDate();
		if (date == null) {
			Log.e(LOG_TAG, "native_getMapPublishDate: null date returned");
			return null;
		}
		// Native code reports failures in-band with an "error:" prefix instead of null, so this
		// check must come before parsing.
		if (date.startsWith("error:")) {
			Log.e(LOG_TAG, "native_getMapPublishDate: " + date);
			return null;
		}
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
		// uses the default locale and time zone, so the result is local midnight of that day, and
		// parse(String) ignores any text after the matched date.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return sdf.parse(date);
		} catch (ParseException e) {
			Log.e(LOG_TAG, "native_getMapPublishDate: date parse error " + date, e);
			return null;
		}
	}

	// Natives the engine bridge (unnamed.MapEngineBridge) forwards to.

	public native static boolean updateRoadBlock(long cutPointId, long roadIdInRoute, boolean onOrOff);

	/**
	 * Like the other natives in this block, it is declared here only. Calling it before the native
	 * library is linked throws UnsatisfiedLinkError.
	 */
	public native static void clearRenderingCache();

	public native static boolean isNextManeuverCentered();

	public native static void setAndroidAutoNavigationStoppedByHost(boolean stoppedByHost);

	public native static String showPOIWarningOnMap(long poiId, int warningId);

	public native static int getFix3DElapsed();

	public native static boolean isNightProcessFinished();

	public native static void putToMapAlertRepository(int arrayIndex, int mapAlertHiddenDuration);

	public native static long getCountrySize(int countryId);

	public native static String getCountryOnCentralMapPoint();

	public native static void setAutoRadarDownloadTimeout(int timeout);

	public native static void clearFocusedIcons();

	public native static void maintainCountry(int countryId, boolean maintained);

	public native static boolean getCurrentManeuverListPhase2();

	public native static void addFrequentCountry(String frequentCountryParam);

	public native static int getIconTypeAtScreenCoordinates(int x, int y);

	public native static void hideBlockadeTrack();

	public native static boolean isMapShowingMode();

	public native static void showNextManeuver();

	public native static void setAppCloseStarted(boolean appCloseStarted);

	public native static int calculateDistanceInMetersBetweenPoints(GeoPoint geoPoint1, GeoPoint geoPoint2);

	public native static void enableShowedRoadTimer(boolean b);

	public native static void androidAutoPanModeOnOff(boolean flag);

	public native static void onPipModeEnabled();

	public native static void onTrackingTemporaryDisabledByUserPan(boolean b);

	public native static String getMapNameForMapFile(String mapFile);

	public native static void clearSpeedCamCountrySettings();

	public native static boolean isPreviewModeActive();

	public native static boolean canAlertBeShown(int repositoryId);

	public native static void setVisibleArea(int topLeftX, int topLeftY, int bottomRightX, int bottomRightY, int canvasTopLeftX, int canvasTopLeftY, int canvasBottomRightX, int canvasBottomRightY, int screenWidth, int screenHeight);

	public native static void onPipModeDisabled();

	/**
	 * Returns the engine's success flag for unloading the map. The Java-side
	 * AppBase.mapLoadedAtomic checked by autoRadarReportObject is not changed here.
	 */
	public native static boolean unloadMap();

	public native static GeoPoint getCurrentAttractedNavigationPoint();

	public native static void resetLastUsedMap();

	public native static int[] getMaintainedCountryIdList();

	public native static String getPOIIconInfoJson(int poiType);

	public native static void showPOIOnMap(String poiName, String poiDescription, double longitude, double latitude, int poiClass, int poiType, long id, long poiScreenEraObjectId);

	public native static void clearMapAlertHiddenDurations();

	public native static void setNativeSurfaceIsSet(boolean nativeSurfaceIsSet);

	public native static int calculateDistanceInMeters(double latitudeParam, double longitudeParam);

	public native static void setMapAlertHiddenDuration(int mapAlertIndex, int duration);

	public native static void updateDeviceConfiguration(String hardwareVersion, String deviceModel, String osVersion, boolean homologationCompliant);

	public native static boolean isWholeRouteShown();

	public native static void showWholeRouteWithBackToTracking();

	public native static boolean isAnyAlternativeRouteAtScreenCoordinates(int x, int y);

	public native static void cancelLastSpeedLimit();

	public native static RouteDistancesBasingOnNewRoutePoint calculateVariousRouteDistancesBasingOnNavigationPoint();

	public native static void onConfigurationChanged();

	public native static void updateSpeedLimit(int speedLimit);

	public native static String getCurrentManeuverListPhase3();

	public native static String getFocusedIconInfo();

	public native static NavigationPoint getCurrentNavigationPointWithOffset(float x, float y);

	public native static int[] getCountries();

	public native static void setDebugPanelText(String debugPanelText);

	public native static RoadBlockUpdateEntity getRoadBlockadeMapGpsPoints();

	public native static MapGpsPoint getLastMapGpsPoint();

	public native static String getCountriesJson();

	public native static String getFrequentCountriesJson();

	public native static String getBoostVersion();

	public native static String testHttpClient(String baseUrl);

	public native static NavigationPoint getCurrentNavigationPointWithUpdate();

	public native static void resetTrackingLogicFlags();

	public native static void afterLoadMap(LoadMapConfiguration loadMapConfiguration);

	public native static BlockadeInfo getBlockadeInfoWithScaleCheck();

	public native static boolean isAlternativeRouteAtScreenCoordinates(int x, int y);

	public native static SegmentRoadPointInfo getSegmentRoadPointInfoForServerData(VoiceSearchServerData points);

	public native static String getAnalyticJsonForGpsPoint(GeoPoint gpsPosition);

	public native static int getNavigationDistanceFromStartInMeters();

	public native static boolean native_isOnTheRoad();

	public native static boolean isNativeSurfaceIsSet();

	public native static void resetRoadShowState();

	public native static void playNavigationSoundMessage();

	public native static void getCurrentManeuverListPhase1();

	public native static void hideRoadAfterMultiRouteSelect();

	// Debug natives (debug properties screen).

	public native static void setDrawVisibleAreaDebug(boolean drawVisibleAreaDebug);

	public native static void forceRouteException(String routeException);

	public native static void testJniCall1();

	/**
	 * One lock for the whole process. It does nothing by itself; it works only if both the destroy
	 * and reload paths take it through getLibraryLock.
	 */
	private static final ReentrantLock libraryLock = new ReentrantLock();

	/** Held around destroying the library and around loading it again, so the two do not overlap. */
	public static ReentrantLock getLibraryLock() {
		return libraryLock;
	}

	/**
	 * True once destroyLibrary has got past its init check, even if native teardown is still
	 * running. It never resets, because nothing in this class decrements the counter.
	 */
	public static boolean isNativeLibraryDestroyed() {
		return destroyLibraryCounter.get() > 0;
	}

	// Natives the map view, its touch controller and its render/surface tasks call.

	public native static boolean isBusy();

	public native static void applyMapName(String mapName);

	public native static void setMapFlags(boolean enable3D, boolean autoCenter, boolean refresh);

	public native static void setMapSwitchEnabled(boolean enabled);

	public native static boolean onItemTapped();

	public native static boolean isDriveScaleChangeEnabled();

	public native static void prepareSurface();

	/**
	 * Returns the engine's flag for the frame. isLastRenderIncomplete and
	 * isPreviousFrameRequiresFollowUp give the engine's view of whether more rendering is needed.
	 */
	public native static boolean renderMapFrame(boolean antiAlias, long mapHandle, boolean skipFrame, boolean cancelled);

	public native static void resetState();

	public native static boolean openSearch();

	public native static boolean showCheckInternetConnectionDialog();

	public native static boolean trackAutoRadar5();

	public native static void showQuestSpeedCamsToggleDialog(boolean gpsEnabled);

	public native static void trackPoiWarningsConfig2();

	public native static void showSearchFor();

	// The level the map screen's automatic dimming (ScreenManager) needs at least 100 of.

	public native static float getLevel();

	// The map touch controller's tap handling while the engine draws on the map (MapController).

	public native static boolean isDrawing();

	public native static boolean handleTap();

	// Natives the offline map selection (MapItemCache) calls.

	public native static void setMapsDirectory(String mapsDirectory);

	public native static String getLoadedPackage();

	public native static String getLoadedVersion();

	/**
	 * Takes a directory as a File. Compare activateMap, which takes a path string and a map name,
	 * and both take a reset flag that is passed straight to the engine.
	 */
	public native static void loadPackage(File packageDirectory, boolean reset);

	public native static boolean activateMap(String mapPath, String mapName, boolean reset);

	// Natives the route and map tasks call through AutoMapaWrapper.

	public native static void stop();

	public native static void refresh();

	public native static void resetMap();

	public native static SegmentRoadPointInfo getSegmentRoadPointInfo(int segmentIndex, int pointIndex, long pointId);

	public native static boolean isAutoConfirmable(int id);

	/**
	 * Hands a country code and a coordinate pair to the engine as one update, so callers should
	 * supply a code that matches that position.
	 */
	public native static void updateLocation(String countryCode, double latitude, double longitude);

	public native static void startRadarReport(int radius);

	// Natives the Flutter map and route channels call through AutoMapaWrapper.

	public native static void removeTemporaryPoint();

	public native static void selectLandAddress();

	public native static void startGuidance();

	/**
	 * Takes a single flag for whether the map follows. Reading the state back goes through other
	 * engine queries such as isTrackingEnabled, not through this class.
	 */
	public native static void setMapFollowing(boolean following);
}
