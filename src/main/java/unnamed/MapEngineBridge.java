/*
 * Adapts the AutoMapaWrapper interface onto the native map engine. Nearly every method forwards
 * its arguments unchanged to a static call on Automapa, AmRoute, RecentLocations or MapCloud.
 * Engine state therefore lives behind those static classes, and the bridge itself holds only two
 * volatile flags. Some calls are first gated on GpsStateAwareApplication reporting the native
 * library as usable, and are skipped or return a neutral value otherwise. Other methods turn null
 * engine results into empty objects, validate a GPS fix, assemble a countries JSON document, or
 * reduce a map-cloud sync reply to one integer code.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Surface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.security.InvalidParameterException;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmColor;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.ArchivedFileInfo;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.jni.MapCloud;
import pl.galnovex.common.jni.MapGpsPoint;
import pl.galnovex.common.jni.MapVersion;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.jni.NmeaParsingResult;
import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.RoadBlockUpdateEntity;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.ScaleSwitchButtonState;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.ToolTip;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.jni.online.OnlineStatus;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.jni.zoom.SliderState;
import pl.galnovex.common.map.conf.LoadMapConfiguration;
import pl.galnovex.common.util.nmea.NMEAModel;

/**
 * All engine state sits in static members of Automapa and AmRoute, so every instance of this
 * bridge drives the same engine. The traffic and enabled flags are instance fields, though, so two
 * bridge instances would share the engine but each report its own flags.
 */
public class MapEngineBridge implements AutoMapaWrapper {
	public static String TAG = LogUtils2.tagFor(MapEngineBridge.class);

	@Override
	public void moveMap3D(float dx, float dy, float screenWidth, float screenHeight, PointF rotation3DCenter) {
		// The screen width, height and rotation centre travel with each drag delta, so the engine
		// gets the current screen geometry on every call rather than a stored copy.
		Automapa.moveMap3D(dx, dy, screenWidth, screenHeight, rotation3DCenter);
	}

	@Override
	public int getCanvasWidth() {
		return Automapa.getCanvasWidth();
	}

	@Override
	public boolean updateRoadBlock(final long cutPointId, final long roadIdInRoute, final boolean onOrOff) {
		return Automapa.updateRoadBlock(cutPointId, roadIdInRoute, onOrOff);
	}

	@Override
	public SegmentRoadPointInfo getSegmentRoadPointInfoForLocation(boolean locationExists) {
		return Automapa.getSegmentRoadPointInfoForLocation(locationExists);
	}

	@Override
	public void executeNativeNavigation() {
		// When GpsStateAwareApplication reports the native library as unusable, the call is
		// skipped silently. The caller gets no signal that nothing ran. The same gate wraps the
		// other execute methods, onNvl and interruptRenderingIfPossible.
		if (GpsStateAwareApplication.isNativeLibUsable()) {
			Automapa.executeNb();
		}
	}

	@Override
	public void onTrackingEnabled(boolean rotateMap, boolean ister, boolean showCursor, boolean disableBalloonCenter) {
		Automapa.onTrackingEnabled(rotateMap, ister, showCursor, disableBalloonCenter);
	}

	@Override
	public void mapTouchedOnDown() {
		Automapa.mapTouchedOnDown();
	}

	@Override
	public boolean isLastRenderIncomplete() {
		return Automapa.isLastRenderIncomplete();
	}

	@Override
	public SegmentRoadPointInfo getSegmentRoadPointInfoForFavorite(long locationId) {
		// The long id is narrowed to int before it reaches the engine, so only the low 32 bits
		// survive. For example, 4294967297L (2^32 + 1) arrives as 1. The recent-location lookup
		// narrows in the same way, while markRecentLocationAsFocused passes the full long.
		return Automapa.getSegmentRoadPointInfoForFavorite((int) locationId);
	}

	@Override
	public void setBuildingHeight(float buildingHeight) {
		Automapa.setBuildingHeight(buildingHeight);
	}

	@Override
	public void freeUnusedData() {
		Automapa.freeUnusedData();
	}

	@Override
	public void clearRenderingCache() {
		Automapa.clearRenderingCache();
	}

	@Override
	public boolean isNextManeuverCentered() {
		return Automapa.isNextManeuverCentered();
	}

	@Override
	public void setDenyRouteDialogPresentInApi(boolean denyRouteDialogPresentInApi) {
		Automapa.setDenyRouteDialogPresentInAPI(denyRouteDialogPresentInApi);
	}

	@Override
	public boolean isRouteCalculateInProgress() {
		// Route calculation state is read from AmRoute, not Automapa. The route-related methods
		// further down all go to that class.
		return AmRoute.isRouteCalculateInProgress();
	}

	@Override
	public boolean updateBlockades(BlockadeInfo[] blockadeGpsPoints) {
		return Automapa.updateBlockades(blockadeGpsPoints);
	}

	@Override
	public void markRecentLocationAsFocused(long locationId) {
		// RecentLocations receives the id as a long, unlike the segment lookups for favourites and
		// recent locations, which cut it to int.
		RecentLocations.markRecentLocationAsFocusedWithId(locationId);
	}

	@Override
	public MapVersion getMapVersion() {
		return Automapa.getMapVersion();
	}

	@Override
	public void setAndroidAutoNavigationStoppedByHost(final boolean stoppedByHost) {
		Automapa.setAndroidAutoNavigationStoppedByHost(stoppedByHost);
	}

	@Override
	public String showPoiWarningOnMap(long poiId, int warningId) {
		return Automapa.showPOIWarningOnMap(poiId, warningId);
	}

	@Override
	public GeoPoint getLastGpsPosition() {
		return Automapa.getLastGpsPosition();
	}

	@Override
	public GeoPoint getValidGpsPosition() {
		try {
			// only a recent 3D fix counts; (0, 0) means no position
			int fix3DElapsed = Automapa.getFix3DElapsed();
			// Both bounds are inclusive. An elapsed value of 0 or 10000 passes, while -1 or 10001
			// returns null before the position is even read.
			if (fix3DElapsed < 0 || fix3DElapsed > 10000) {
				return null;
			}

			// This is the same unfiltered point that getLastGpsPosition returns; the checks around
			// it are what make it "valid".
			GeoPoint geoPoint = Automapa.getLastGpsPosition();
			if (geoPoint == null) {
				return null;
			}

			// Both coordinates must be exactly zero to be rejected. A point such as latitude 0,
			// longitude 12.5 on the equator still passes.
			if (geoPoint.getLatitude() == 0 && geoPoint.getLongitude() == 0) {
				return null;
			}
			return geoPoint;

		} catch (UnsatisfiedLinkError errorLink) {
			return null;
		} catch (Exception e) {
			// Any other exception also becomes null. A caller therefore cannot tell an engine
			// failure from a missing or stale fix.
			return null;
		}
	}

	@Override
	public void onGpsDeviceTurnedOff() {
		Automapa.onGpsDeviceTurnedOff();
	}

	@Override
	public void closeTraceFileAndResetCommBuffer() {
		Automapa.closeTraceFileAndResetCommBuffer();
	}

	@Override
	public boolean isNightProcessFinished() {
		return Automapa.isNightProcessFinished();
	}

	@Override
	public String getFakeMfcVersion() {
		return Automapa.getFakeMFCVersion();
	}

	@Override
	public void putToMapAlertRepository(int arrayIndex, int mapAlertHiddenDuration) {
		Automapa.putToMapAlertRepository(arrayIndex, mapAlertHiddenDuration);
	}

	@Override
	public void mapCenterOnNavigationPoint() {
		Automapa.mapCenterOnNavigationPoint();
	}

	@Override
	public void calculateAvgSayTime(long sayTime) {
		Automapa.calculateAvgSayTime(sayTime);
	}

	@Override
	public void updateMapSurfaceSize(int width, int height) {
		// The margin offset is recomputed from the new width and height on each resize, so the
		// engine never keeps margins that belong to the previous surface size.
		Automapa.updateMapSurfaceSize(width, height, PilotControls.getMarginOffset(width, height, true));
	}

	@Override
	public void hideNavigationPoint() {
		Automapa.hideNavigationPoint();
	}

	@Override
	public void setForcedHttpClient(int httpClientId) {
		Automapa.setForcedHttpClient(httpClientId);
	}

	@Override
	public long getCountrySize(int countryId) {
		return Automapa.getCountrySize(countryId);
	}

	@Override
	public BlockadeInfo[] getAllBlockades() {
		return Automapa.getAllBlockades();
	}

	@Override
	public String getCountryOnCentralMapPoint() {
		return Automapa.getCountryOnCentralMapPoint();
	}

	@Override
	public void setAutoRadarDownloadTimeout(int timeout) {
		// The timeout value is forwarded as given; any unit or range checks are left to the
		// engine.
		Automapa.setAutoRadarDownloadTimeout(timeout);
	}

	// The last value the app passed to enableTraffic (the engine has no getter for it).
	private volatile boolean trafficEnabled;

	// The app's AutoMapa on/off state: set and read by the app only, not passed to the engine.
	private volatile boolean enabled;

	@Override
	public void enableTraffic(boolean enable) {
		// The field is written before the native call. If Automapa.enableTraffic throws,
		// isTrafficEnabled will still report the requested value.
		trafficEnabled = enable;
		Automapa.enableTraffic(enable);
	}

	@Override
	public boolean isTrafficEnabled() {
		// This reflects the last request made through this bridge, not state confirmed by the
		// engine. Before the first enableTraffic call it is false, the field's default.
		return trafficEnabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the field changes; nothing is forwarded to the engine, so isEnabled reports false
		// until the app sets it.
		this.enabled = enabled;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void onGpsDeviceTurnedOn() {
		Automapa.onGpsDeviceTurnedOn();
	}

	@Override
	public void clearFocusedIcons() {
		Automapa.clearFocusedIcons();
	}

	@Override
	public float getAngle() {
		return Automapa.getAngle();
	}

	@Override
	public BlockadeInfo getBlockadeInfo() {
		return Automapa.getBlockadeInfo();
	}

	@Override
	public SegmentRoadPointInfo getSegmentRoadPointInfoForGpsCoords(double latitude, double longitude) {
		return Automapa.getSegmentRoadPointInfoForGpsCoords(latitude, longitude);
	}

	@Override
	public void onDemoStart() {
		Automapa.onDemoStart();
	}

	@Override
	public NavigationInfo getCurrentNavigationInfo() {
		return Automapa.getCurrentNavigationInfo();
	}

	@Override
	public void maintainCountry(int countryId, boolean maintained) {
		Automapa.maintainCountry(countryId, maintained);
	}

	@Override
	public AmColor getBackgroundColor() {
		return Automapa.getBackgroundColor();
	}

	@Override
	public boolean isCurrentManeuverListPhase2() {
		// The interface name starts with "is", but the engine call is
		// getCurrentManeuverListPhase2; its boolean result is returned as is.
		return Automapa.getCurrentManeuverListPhase2();
	}

	@Override
	public boolean isAllowBlockades() {
		return Automapa.isAllowBlockades();
	}

	@Override
	public void initializeMapServer() {
		Automapa.initializeMapServer();
	}

	@Override
	public SliderState onZoomSliderMoveAt(float zoomLevel, int width, int height) {
		// The engine may hand back null. That is replaced with SliderState.empty() so callers can
		// read the result without a null check. The single-argument onZoomSliderMove and
		// getSliderStateForCurrentScaleOrEmpty do the same.
		SliderState sliderState = Automapa.onZoomSliderMove(zoomLevel, width, height);
		return sliderState != null ? sliderState : SliderState.empty();
	}

	@Override
	public String generateAndExecuteNmeaMessage(NMEAModel newMessage) {
		return Automapa.generateAndExecuteNMEAMessage(newMessage);
	}

	@Override
	public boolean setCompassUseTrueNorth(boolean status) {
		return Automapa.setCompassUseTrueNorth(status);
	}

	@Override
	public void asyncSuspendMapServerDiskThread(int unloadMapCurrentOperation, Runnable runnable) {
		// The runnable is handed to the engine together with the operation code. When, and on
		// which thread, it runs is decided inside Automapa, not here.
		Automapa.asyncSuspendMapServerDiskThread(unloadMapCurrentOperation, runnable);
	}

	@Override
	public void loadColors(String colorsMapPointPairParam) {
		Automapa.loadColors(colorsMapPointPairParam);
	}

	@Override
	public void addFrequentCountry(String frequentCountryParam) {
		Automapa.addFrequentCountry(frequentCountryParam);
	}

	@Override
	public int getIconTypeAtScreenCoordinates(int x, int y) {
		return Automapa.getIconTypeAtScreenCoordinates(x, y);
	}

	@Override
	public void resetMouseMovedTrackingOffHandling() {
		Automapa.resetMouseMovedTrackingOffHandling();
	}

	@Override
	public void hideBlockadeTrack() {
		Automapa.hideBlockadeTrack();
	}

	@Override
	public boolean routeCalculationIsPossible() {
		return AmRoute.routeCalculationIsPossible();
	}

	@Override
	public void initReporter() {
		Automapa.initReporter();
	}

	@Override
	public boolean isMapShowingMode() {
		return Automapa.isMapShowingMode();
	}

	@Override
	public SegmentRoadPointInfo getSegmentRoadPointInfoForRecentLocation(long locationId) {
		// Same narrowing as the favourite lookup: a long id above Integer.MAX_VALUE wraps when
		// cast to int.
		return Automapa.getSegmentRoadPointInfoForRecentLocation((int) locationId);
	}

	@Override
	public void openTraceFile(String tracePath) {
		Automapa.openTraceFile(tracePath);
	}

	@Override
	public boolean isAnyBlockade() {
		return Automapa.isAnyBlockade();
	}

	@Override
	public void onDisabledTrackingPermanently() {
		Automapa.onDisabledTrackingPermanently();
	}

	@Override
	public void showNextManeuver() {
		Automapa.showNextManeuver();
	}

	@Override
	public void showNavigationPointAsRosette() {
		Automapa.showNavigationPointAsRosette();
	}

	@Override
	public void setAppCloseStarted(boolean appCloseStarted) {
		Automapa.setAppCloseStarted(appCloseStarted);
	}

	@Override
	public void showOnMap(int arena) {
		Automapa.showOnMap(arena);
	}

	@Override
	public int calculateDistanceInMetersBetweenPoints(GeoPoint geoPoint1, GeoPoint geoPoint2) {
		// When the native library is unusable, the result is 0 metres. That is indistinguishable
		// from two points that really coincide, so callers that need the difference must check
		// library state themselves.
		if (GpsStateAwareApplication.isNativeLibUsable()) {
			return Automapa.calculateDistanceInMetersBetweenPoints(geoPoint1, geoPoint2);
		} else {
			return 0;
		}
	}

	@Override
	public void enableShowedRoadTimer(boolean b) {
		Automapa.enableShowedRoadTimer(b);
	}

	@Override
	public int getMapFormatVersion() {
		return Automapa.getMapFormatVersion();
	}

	@Override
	public void removeRoadBlock() {
		Automapa.removeRoadBlock();
	}

	@Override
	public boolean isDemoPlaying() {
		return Automapa.isDemoPlaying();
	}

	@Override
	public float rotate(float angle, int diff, int someRange) {
		// The returned float comes from the engine. setAngle takes the same three arguments but
		// returns nothing.
		return Automapa.rotate(angle, diff, someRange);
	}

	@Override
	public NmeaParsingResult parseNmeaSample(String nmeaSample) {
		return Automapa.parseNmeaSample(nmeaSample);
	}

	@Override
	public GeoPoint getViewCenterPosition() {
		return Automapa.getViewCenterPosition();
	}

	@Override
	public void executeNavigationPl() {
		if (GpsStateAwareApplication.isNativeLibUsable()) {
			// Gated like executeNativeNavigation; without a usable library this is a no-op.
			Automapa.executeNbPL();
		}
	}

	@Override
	public void androidAutoPanModeOnOff(boolean flag) {
		Automapa.androidAutoPanModeOnOff(flag);
	}

	@Override
	public void onPipModeEnabled() {
		Automapa.onPipModeEnabled();
	}

	@Override
	public void onTrackingTemporaryDisabledByUserPan(boolean b) {
		Automapa.onTrackingTemporaryDisabledByUserPan(b);
	}

	@Override
	public OnlineStatus getOnlineStatus() {
		return Automapa.getOnlineStatus();
	}

	@Override
	public String getMapNameForMapFile(final String mapFile) {
		return Automapa.getMapNameForMapFile(mapFile);
	}

	@Override
	public void clearCurrentlyAddedRecentLocation() {
		RecentLocations.clearCurrentlyAddedRecentLocation();
	}

	@Override
	public boolean linkWithPlatformSpecificLibs(int sdkVersion, String libDir, int deviceType) {
		// The SDK level, library directory and device type go through unchanged, and the engine's
		// boolean tells whether linking succeeded.
		return Automapa.linkWithPlatformSpecificLibs(sdkVersion, libDir, deviceType);
	}

	@Override
	public void mapCenterOnGps() {
		Automapa.mapCenterOnGps();
	}

	@Override
	public void setAngle(float angle, int diff, int someRange) {
		Automapa.setAngle(angle, diff, someRange);
	}

	@Override
	public boolean isNight() {
		return Automapa.isNight();
	}

	@Override
	public boolean renderToSurface(boolean nvPointOnMap, boolean driveMode, boolean cursorDead) {
		return Automapa.renderToSurface(nvPointOnMap, driveMode, cursorDead);
	}

	@Override
	public void clearSpeedCamCountrySettings() {
		Automapa.clearSpeedCamCountrySettings();
	}

	@Override
	public String removeDiacritics(String string) {
		return Automapa.removeDiacritics(string);
	}

	@Override
	public boolean isDrawPois() {
		return Automapa.isDrawPOIs();
	}

	@Override
	public boolean isPreviewModeActive() {
		return Automapa.isPreviewModeActive();
	}

	@Override
	public RoadTypeDeny getRoadTypeDeny() {
		return Automapa.getRoadTypeDeny();
	}

	@Override
	public boolean denyBlockades() {
		return Automapa.denyBlockades();
	}

	@Override
	public void initLibrary() {
		Automapa.initLibrary();
	}

	@Override
	public String distance2S(int value, boolean deg, boolean flag, String separator) {
		// Without a usable library the formatted distance is the empty string, so UI text built
		// from it shows nothing rather than failing.
		return GpsStateAwareApplication.isNativeLibUsable() ? Automapa.distance2S(value, deg, flag, separator) : "";
	}

	@Override
	public void mapCenterOn(GeoPoint item) {
		Automapa.mapCenterOn(item);
	}

	@Override
	public String getAqCVersion() {
		return Automapa.getAqCVersion();
	}

	@Override
	public NmeaParsingResult readFromCommBufferAndParseNmeaSample() {
		return Automapa.readFromCommBufferAndParseNmeaSample();
	}

	@Override
	public SegmentRoadPointInfo getSegmentRoadPointInfoForPoi(int poiId) {
		return Automapa.getSegmentRoadPointInfoForPoi(poiId);
	}

	@Override
	public boolean isPreviousFrameRequiresFollowUp() {
		return Automapa.isPreviousFrameRequiresFollowUp();
	}

	@Override
	public boolean canAlertBeShown(int repositoryId) {
		return Automapa.canAlertBeShown(repositoryId);
	}

	@Override
	public void onTrackingTemporaryDisabled(boolean b) {
		Automapa.onTrackingTemporaryDisabled(b);
	}

	@Override
	public void turnOffAllTooltips() {
		Automapa.turnOffAllTooltips();
	}

	@Override
	public int getDistanceTravelledSinceStartInMeters() {
		return Automapa.getDistanceTravelledSinceStartInMeters();
	}

	@Override
	public boolean isTrackingDisabled() {
		return Automapa.isTrackingDisabled();
	}

	@Override
	public void removeFocusedRecentLocation() {
		RecentLocations.removeFocusedRecentLocation();
	}

	@Override
	public void clearNativeNavigation() {
		Automapa.clearNativeNavigation();
	}

	@Override
	public void prepareWarnings() {
		Automapa.prepareWarnings();
	}

	@Override
	public boolean isNavigationPointOnMap() {
		return Automapa.isNavigationPointOnMap();
	}

	@Override
	public String getManeuverDescription(int maneuverNbr, boolean b) {
		return Automapa.getManeuverDescription(maneuverNbr, b);
	}

	@Override
	public void acceptMapUpgrade(boolean confirm) {
		Automapa.acceptMapUpgrade(confirm);
	}

	@Override
	public int getTimeTravelledSinceStartInSecond() {
		return Automapa.getTimeTravelledSinceStartInSecond();
	}

	@Override
	public void setVisibleArea(int topLeftX, int topLeftY, int bottomRightX, int bottomRightY,
							   int canvasTopLeftX, int canvasTopLeftY, int canvasBottomRightX, int canvasBottomRightY,
							   int screenWidth, int screenHeight) {
		Automapa.setVisibleArea(topLeftX, topLeftY, bottomRightX, bottomRightY,
				canvasTopLeftX, canvasTopLeftY, canvasBottomRightX, canvasBottomRightY,
				screenWidth, screenHeight);
	}

	@Override
	public void onPipModeDisabled() {
		Automapa.onPipModeDisabled();
	}

	@Override
	public ReentrantLock getLibraryLock() {
		// The engine's own lock is returned, not a new one. Because it is a ReentrantLock, the
		// same thread may acquire it repeatedly but must unlock it as many times before other
		// threads can take it.
		return Automapa.getLibraryLock();
	}

	@Override
	public void setAutoRadarState(boolean autoRadarState) {
		Automapa.setAutoRadarState(autoRadarState);
	}

	@Override
	public boolean unloadMap() {
		return Automapa.unloadMap();
	}

	@Override
	public void setZoom(float zoom, int a, int b) {
		Automapa.setZoom(zoom, a, b);
	}

	@Override
	public GeoPoint getCurrentAttractedNavigationPoint() {
		return Automapa.getCurrentAttractedNavigationPoint();
	}

	@Override
	public boolean isUserNavigating() {
		// The && short-circuits. Once the library is reported destroyed, Automapa.isUserNavigating
		// is never called and the answer is false.
		return !GpsStateAwareApplication.isNativeLibDestroyed() && Automapa.isUserNavigating();
	}

	@Override
	public void onDemoStop(boolean flag) {
		Automapa.onDemoStop(flag);
	}

	@Override
	public void setLogLayerDraw(final boolean logLayerDraw) {
		Automapa.setLogLayerDraw(logLayerDraw);
	}

	@Override
	public boolean isMapLoaded() {
		return Automapa.isMapLoaded();
	}

	@Override
	public void runWhenMapCloudSynced(Runnable runnable) {
		// The runnable runs right away on the calling thread only when sync is disabled or nothing
		// is pending. Otherwise it is handed to getAndRun, so callers must not assume it has
		// run when this method returns.
		if (GpsStateAwareApplication.getMapCloudSyncLogic().isMapCloudEnabled() && GpsStateAwareApplication.getMapCloudSyncLogic().hasPendingSettings()) {
			GpsStateAwareApplication.getMapCloudSyncLogic().getAndRun(runnable);
		} else {
			runnable.run();
		}
	}

	@Override
	public int getCountriesCount() {
		return Automapa.getCountriesCount();
	}

	@Override
	public void resetLastUsedMap() {
		Automapa.resetLastUsedMap();
	}

	@Override
	public int[] getMaintainedCountryIdList() {
		return Automapa.getMaintainedCountryIdList();
	}

	@Override
	public String getMapOnlineDirectoryFullPath() {
		return Automapa.getMapOnlineDirectoryFullPath();
	}

	@Override
	public String getPoiIconInfoJson(int poiType) {
		return Automapa.getPOIIconInfoJson(poiType);
	}

	@Override
	public void updateTrafficRange(int range) {
		Automapa.updateTrafficRange(range);
	}

	@Override
	public void setAcceptConnectionFromUnknownCountry(boolean acceptConnectionFromUnknownCountry, boolean b) {
		Automapa.setAcceptConnectionFromUnknownCountry(acceptConnectionFromUnknownCountry, b);
	}

	@Override
	public void showPoiOnMap(String poiName, String poiDescription, double longitude, double latitude, int poiClass, int poiType, long id, long poiScreenEraObjectId) {
		Automapa.showPOIOnMap(poiName, poiDescription, longitude, latitude, poiClass, poiType, id, poiScreenEraObjectId);
	}

	@Override
	public int roadDetour(int source) {
		return Automapa.roadDetour(source);
	}

	@Override
	public void showPointOnTheMap(long id, long screenEraObjectId) {
		Automapa.showPointOnTheMap(id, screenEraObjectId);
	}

	@Override
	public void clearMapAlertHiddenDurations() {
		Automapa.clearMapAlertHiddenDurations();
	}

	@Override
	public void showTestApr(int testAprSpeed) {
		Automapa.showTestAPR(testAprSpeed);
	}

	@Override
	public void onTrafficInstantObtain() {
		Automapa.onTrafficInstantObtain();
	}

	@Override
	public void setHttpClientProxy(String httpClientProxy) {
		Automapa.setHttpClientProxy(httpClientProxy);
	}

	@Override
	public void setStringTime(String time, String date, String timezone) {
		Automapa.setStringTime(time, date, timezone);
	}

	@Override
	public void rejectAutoradarObject(int screenEraObjectId) {
		Automapa.rejectAutoradarObject(screenEraObjectId);
	}

	@Override
	public void executeLbPl() {
		if (GpsStateAwareApplication.isNativeLibUsable()) {
			// Gated on native library usability, like the other execute methods.
			Automapa.executeLbPL();
		}
	}

	@Override
	public void setNativeSurfaceIsSet(boolean nativeSurfaceIsSet) {
		Automapa.setNativeSurfaceIsSet(nativeSurfaceIsSet);
	}

	@Override
	public void setRouteParameters(SectionAccept routeParams, long routeId) {
		AmRoute.setRouteParameters(routeParams, routeId);
	}

	@Override
	public int calculateDistanceInMeters(double latitudeParam, double longitudeParam) {
		if (GpsStateAwareApplication.isNativeLibUsable()) {
			// Same fallback as the two-point variant: 0 when the library is unusable.
			return Automapa.calculateDistanceInMeters(latitudeParam, longitudeParam);
		} else {
			return 0;
		}
	}

	@Override
	public ArchivedFileInfo openSoundFile(String filePath, String fileName) {
		return Automapa.openSoundFile(filePath, fileName);
	}

	@Override
	public void setMapAlertHiddenDuration(int mapAlertIndex, int duration) {
		Automapa.setMapAlertHiddenDuration(mapAlertIndex, duration);
	}

	@Override
	public NavigationPoint getCurrentNavigationPointOrEmpty() {
		NavigationPoint navigationPoint = Automapa.getCurrentNavigationPoint();
		// A null navigation point from the engine is replaced with NavigationPoint.empty(), which
		// the "OrEmpty" in the method name promises to callers.
		return navigationPoint != null ? navigationPoint : NavigationPoint.empty();
	}

	@Override
	public void updateDeviceConfiguration(String hardwareVersion, String deviceModel, String osVersion, final boolean homologationCompliant) {
		Automapa.updateDeviceConfiguration(hardwareVersion, deviceModel, osVersion, homologationCompliant);
	}

	@Override
	public void setTrackingCenterHalf() {
		// The engine receives the fixed value 0.5f; this method offers no other tracking centre.
		Automapa.setTrackingCenter(0.5f);
	}

	@Override
	public ToolTip getCurrentToolTip() {
		return Automapa.getCurrentToolTip();
	}

	@Override
	public boolean is3dPerspectiveEnabled() {
		return Automapa.is3dPerspectiveEnabled();
	}

	@Override
	public boolean isWholeRouteShown() {
		return Automapa.isWholeRouteShown();
	}

	@Override
	public void showWholeRouteWithBackToTracking() {
		Automapa.showWholeRouteWithBackToTracking();
	}

	@Override
	public void hideStreetTrack() {
		Automapa.hideStreetTrack();
	}

	@Override
	public boolean isAnyAlternativeRouteAtScreenCoordinates(int x, int y) {
		return Automapa.isAnyAlternativeRouteAtScreenCoordinates(x, y);
	}

	@Override
	public SegmentRoadPointInfo getSegmentRoadPointInfoAtNavigationPoint() {
		return Automapa.getSegmentRoadPointInfoAtNavigationPoint();
	}

	@Override
	public CountryDownloadStatusReport getCoutryDownloadStatusReport(int countryId) {
		return Automapa.getCoutryDownloadStatusReport(countryId);
	}

	@Override
	public ScaleSwitchButtonState rotateDriveScaleIndex(boolean forward) {
		return Automapa.rotateDriveScaleIndex(forward);
	}

	@Override
	public LoadError loadMap(LoadMapConfiguration loadMapConfiguration, long methodMaxTimeMillis) {
		return Automapa.loadMap(loadMapConfiguration, methodMaxTimeMillis);
	}

	@Override
	public void setPilotVisibility(boolean visible) {
		Automapa.setPilotVisibility(visible);
	}

	@Override
	public boolean isEnabledDeviceTrueNorth() {
		return Automapa.isEnabledDeviceTrueNorth();
	}

	@Override
	public NavigationInfo afterOnGpsChange(boolean msNavi, boolean deadReckoning) {
		return Automapa.afterOnGpsChange(msNavi, deadReckoning);
	}

	@Override
	public void moveMap2D(float v, float v2) {
		Automapa.moveMap2D(v, v2);
	}

	@Override
	public void voicePhraseIsComplete(int msgPriority) {
		Automapa.voicePhraseIsComplete(msgPriority);
	}

	@Override
	public boolean isTrackingEnabled() {
		return Automapa.isTrackingEnabled();
	}

	@Override
	public boolean isRouteCalculated() {
		return AmRoute.isRouteCalculated();
	}

	@Override
	public RoutePoints getRoutePoints() {
		return AmRoute.getRoutePoints();
	}

	@Override
	public void cancelLastSpeedLimit() {
		Automapa.cancelLastSpeedLimit();
	}

	@Override
	public int getCanvasHeight() {
		return Automapa.getCanvasHeight();
	}

	@Override
	public boolean allowBlockades() {
		return Automapa.allowBlockades();
	}

	@Override
	public RouteDistancesBasingOnNewRoutePoint getRouteDistancesBasingOnNavigationPoint() {
		RouteDistancesBasingOnNewRoutePoint distances = Automapa.calculateVariousRouteDistancesBasingOnNavigationPoint();
		// When the engine returns null, a freshly constructed default instance is returned
		// instead. Each such call therefore yields a new object rather than a shared empty one.
		return distances != null ? distances : new RouteDistancesBasingOnNewRoutePoint();
	}

	@Override
	public boolean initRoadLoad() {
		return Automapa.initRoadLoad();
	}

	@Override
	public boolean isCarMode() {
		// The UI mode is read from the system service on every call, with no caching. The answer
		// follows the device as it enters or leaves car mode.
		UiModeManager uiModeManager = (UiModeManager) AppBase.getAppCtx().getSystemService(Context.UI_MODE_SERVICE);
		return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
	}

	@Override
	public void initializePoiCategoriesDlg() {
		Automapa.initializePoiCategoriesDlg();
	}

	@Override
	public void onConfigurationChanged() {
		Automapa.onConfigurationChanged();
	}

	@Override
	public boolean setRoadBlock(long cutPointId, long roadIdInRoute, boolean blockOnOff) {
		return Automapa.setRoadBlock(cutPointId, roadIdInRoute, blockOnOff);
	}

	@Override
	public void setCalculateRoutingEnabled(boolean calculateRoutingEnabled) {
		Automapa.setCalculateRoutingEnabled(calculateRoutingEnabled);
	}

	@Override
	public void updateSpeedLimit(int speedLimit) {
		Automapa.updateSpeedLimit(speedLimit);
	}

	@Override
	public String getCurrentManeuverListPhase3() {
		return Automapa.getCurrentManeuverListPhase3();
	}

	@Override
	public void updateRoadUi() {
		Automapa.updateRoadUI();
	}

	@Override
	public void executeLb() {
		if (GpsStateAwareApplication.isNativeLibUsable()) {
			// Gated like the other execute methods.
			Automapa.executeLb();
		}
	}

	@Override
	public void showNavigationPointAsBalloon(int poiType, float scale) {
		Automapa.showNavigationPointAsBalloon(poiType, scale);
	}

	@Override
	public boolean removeCountryData(int countryId) {
		return Automapa.removeCountryData(countryId);
	}

	@Override
	public boolean isDataReplayActive() {
		return Automapa.isDataReplayActive();
	}

	@Override
	public boolean generateDemoTrack(String demoFileName) {
		return Automapa.generateDemoTrack(demoFileName);
	}

	@Override
	public boolean setCompassEnabled(final boolean compassEnabled) {
		return Automapa.setCompassEnabled(compassEnabled);
	}

	@Override
	public String getFocusedIconInfo() {
		return Automapa.getFocusedIconInfo();
	}

	@Override
	public int parseTraceFileAndGetPausePeriod() {
		return Automapa.parseTraceFileAndGetPausePeriod();
	}

	@Override
	public boolean isCompassEnabled() {
		return Automapa.isCompassEnabled();
	}

	@Override
	public void zoomForPt(float zoomParam, int someParam, int otherParam) {
		Automapa.zoomForPt(zoomParam, someParam, otherParam);
	}

	@Override
	public Automapa.AutoRadarReportStatus getAutoRadarReportStatus(char reportAction, boolean reportWarning, char fallbackReportAction) {
		// The interface name differs from the engine call, autoRadarReportObject; the two chars
		// and the flag keep their order.
		return Automapa.autoRadarReportObject(reportAction, reportWarning, fallbackReportAction);
	}

	@Override
	public boolean detourBlocksExist() {
		return Automapa.detourBlocksExist();
	}

	@Override
	public int getVolumeLevel(int i) {
		return Automapa.getVolumeLevel(i);
	}

	@Override
	public NavigationPoint getCurrentNavigationPointWithOffset(float x, float y) {
		// The x and y offsets go to the engine unchanged; nothing here converts them between
		// screen and map units.
		return Automapa.getCurrentNavigationPointWithOffset(x, y);
	}

	@Override
	public void onBackgroundProcessing(final boolean instantStatusObtainInAppCloseRequired) {
		Automapa.onBackgroundProcessing(instantStatusObtainInAppCloseRequired);
	}

	@Override
	public boolean isAutoRadarEnabled() {
		return Automapa.isAutoRadarEnabled();
	}

	@Override
	public void mapTouched() {
		Automapa.mapTouched();
	}

	@Override
	public int[] getCountries() {
		return Automapa.getCountries();
	}

	@Override
	public GpsState getGpsState() {
		return Automapa.getGpsState();
	}

	@Override
	public void setDebugPanelText(final String debugPanelText) {
		Automapa.setDebugPanelText(debugPanelText);
	}

	@Override
	public void updateRenderDuration(final int averageRenderDuration) {
		Automapa.updateRenderDuration(averageRenderDuration);
	}

	@Override
	public RoadBlockUpdateEntity getRoadBlockadeMapGpsPoints() {
		return Automapa.getRoadBlockadeMapGpsPoints();
	}

	@Override
	public String makeForcedNativeCrash(int type) {
		return Automapa.makeForcedNativeCrash(type);
	}

	@Override
	public void initVoices(String pathToVoice) {
		Automapa.initVoices(pathToVoice);
	}

	/**
	 * Margins come from PilotControls for this width and height. They must match what
	 * updateMapSurfaceSize computes for the same size.
	 */
	@Override
	public void setMapSurface(Surface surface, Bitmap mapBitmapCache, int width, int height, boolean fullRedraw) {
		// Both the surface and the optional bitmap cache are forwarded as given, together with the
		// fullRedraw flag.
		Automapa.setMapSurface(surface, mapBitmapCache, width, height, fullRedraw, PilotControls.getMarginOffset(width, height, true));
	}

	@Override
	public void handleColoursSettingsChangeInLabels() {
		Automapa.handleColoursSettingsChangeInLabels();
	}

	@Override
	public MapGpsPoint getLastMapGpsPoint() {
		return Automapa.getLastMapGpsPoint();
	}

	@Override
	public void showWholeRoute(boolean showInterpolated) {
		Automapa.showWholeRoute(showInterpolated);
	}

	@Override
	public String getCountriesAsJson() {
		// Each key is added only when its source string is non-empty and parses. If neither does,
		// the method returns "{}".
		final JsonObject jsonObjectMap = new JsonObject();
		String countriesJson = Automapa.getCountriesJson();
		// TextUtils.isEmpty treats null and "" alike, so a null from the engine simply leaves the
		// key out.
		if (!TextUtils.isEmpty(countriesJson)) {
			try {
				// JsonParser.parseString accepts any JSON value, so "countries" holds whatever
				// structure the engine produced, whether array or object, without re-mapping.
				jsonObjectMap.add("countries", JsonParser.parseString(countriesJson));
			} catch (JsonParseException ignored) {
			}
		}
		// The frequent-countries string is queried once for this emptiness check and again for the
		// parse below, so both calls go to the engine.
		if (!TextUtils.isEmpty(Automapa.getFrequentCountriesJson())) {
			try {
				// A parse failure is swallowed, and only this key is dropped; "countries" may
				// still be present in the output.
				jsonObjectMap.add("frequent_countries", JsonParser.parseString(Automapa.getFrequentCountriesJson()));
			} catch (JsonParseException ignored) {
			}
		}
		// Gson serialises the JsonObject tree as is. An input such as countries [1,2] with no
		// frequent list becomes {"countries":[1,2]}.
		return new Gson().toJson(jsonObjectMap);
	}

	@Override
	public int syncMapCloud(SyncMode mode, EnumSet<SearchScope> syncFlags) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> map = MapCloud.mapCloudSyncServer(mode, syncFlags, MapCloudSettings.Companion.getInstance().getUuToken(), AppBase.getAutomapaDeviceId());
		if (map == null) {
			// A null reply is turned into an InvalidParameterException, so callers get an
			// exception rather than a return code in that case.
			throw new InvalidParameterException("mapCloudSyncServer returned null - native exception?");
		}
		String message = map.get("message");
		String code = map.get("code");
		String requestWasOk = map.get("request_was_ok");
		// The result is code parsed as an int only when code is non-empty and request_was_ok
		// equals "1" ignoring case; otherwise it is -1. For example, code "200" with ok "1" gives
		// 200, while the same code with ok "0" gives -1. A non-numeric code makes Integer.parseInt
		// throw NumberFormatException.
		return Integer.parseInt(TextUtils.isEmpty(code) || !requestWasOk.equalsIgnoreCase("1") ? "-1" : code);
	}

	@Override
	public void setVerboseMapWarningsLogging(int verboseMapWarningsLogging) {
		Automapa.setVerboseMapWarningsLogging(verboseMapWarningsLogging);
	}

	@Override
	public void confirmAutoradarObject(int screenEraObjectId) {
		Automapa.confirmAutoradarObject(screenEraObjectId);
	}

	@Override
	public NavigationPoint getCurrentNavigationPointWithUpdate() {
		return Automapa.getCurrentNavigationPointWithUpdate();
	}

	@Override
	public void autoRadarSnapshotReportGeoLoc(final boolean locationIsAccurate) {
		Automapa.autoRadarSnapshotReportGeoLoc(locationIsAccurate);
	}

	@Override
	public SliderState getSliderStateForCurrentScaleOrEmpty() {
		SliderState sliderState = Automapa.getSliderStateForCurrentScale();
		return sliderState != null ? sliderState : SliderState.empty();
	}

	@Override
	public boolean isMapRotationActive() {
		return Automapa.isMapRotationActive();
	}

	@Override
	public int getSelectedAltRoute() {
		return Automapa.getSelectedAltRoute();
	}

	@Override
	public void resetTrackingLogicFlags() {
		Automapa.resetTrackingLogicFlags();
	}

	@Override
	public String getMapServerVersions() {
		String mapServerVersions = Automapa.getMapServerVersions();
		// Outside dev builds the version text is filtered before it is returned; dev builds get it
		// unchanged.
		if (!AppBase.isDevVersion()) {
			// Without MULTILINE, ^ matches only at the start of the whole string, and . stops at a
			// line terminator. If the text begins with "Url", that first line is blanked and its
			// line break and later lines stay; otherwise nothing changes.
			mapServerVersions = mapServerVersions.replaceAll("^Url.*", "");
		}
		return mapServerVersions;
	}

	@Override
	public void setMainWindowOnMap(boolean mainWindowOnMap) {
		Automapa.setMainWindowOnMap(mainWindowOnMap);
	}

	@Override
	public void checkForRecalculationDlg() {
		Automapa.checkForRecalculationDlg();
	}

	@Override
	public void changePerspectiveState(boolean perspectiveEnabled, boolean animate) {
		Automapa.changePerspectiveState(perspectiveEnabled, animate);
	}

	@Override
	public String getBstVersion() {
		return Automapa.getBstVersion();
	}

	@Override
	public void onNvl() {
		if (GpsStateAwareApplication.isNativeLibUsable()) {
			// Skipped when the native library is unusable, like the execute methods.
			Automapa.onNVL();
		}
	}

	@Override
	public boolean isFixed() {
		return Automapa.isFixed();
	}

	@Override
	public void enableTransportCategoryWithSubTree(boolean value) {
		Automapa.enableTransportCategoryWithSubTree(value);
	}

	@Override
	public void afterLoadMap(LoadMapConfiguration loadMapConfiguration) {
		// Takes the same configuration object that loadMap received, so callers pass it to both
		// calls for one load.
		Automapa.afterLoadMap(loadMapConfiguration);
	}

	@Override
	public boolean isNativeLibraryDestroyed() {
		return Automapa.isNativeLibraryDestroyed();
	}

	@Override
	public void initTraffic() {
		Automapa.initTraffic();
	}

	@Override
	public void setCanMakeDetourStep2() {
		Automapa.setCanMakeDetourStep2();
	}

	@Override
	public BlockadeInfo getBlockadeInfoWithScaleCheck() {
		return Automapa.getBlockadeInfoWithScaleCheck();
	}

	@Override
	public void onTrackingDisabled() {
		Automapa.onTrackingDisabled();
	}

	@Override
	public boolean isAlternativeRouteAtScreenCoordinates(int x, int y) {
		return Automapa.isAlternativeRouteAtScreenCoordinates(x, y);
	}

	@Override
	public void setDrawPois(final boolean useGestaltIcons) {
		Automapa.setDrawPOIs(useGestaltIcons);
	}

	@Override
	public SegmentRoadPointInfo getSegmentRoadPointInfoForServerData(VoiceSearchServerData points) {
		return Automapa.getSegmentRoadPointInfoForServerData(points);
	}

	@Override
	public void acceptInstantMapUpgrade(boolean confirm, boolean noButton) {
		Automapa.acceptInstantMapUpgrade(confirm, noButton);
	}

	@Override
	public String getAnalyticJsonForGpsPoint(GeoPoint gpsPosition) {
		return Automapa.getAnalyticJsonForGpsPoint(gpsPosition);
	}

	@Override
	public void onGpsChange(boolean msNavi, boolean deadReckoning) {
		Automapa.onGpsChange(msNavi, deadReckoning);
	}

	@Override
	public void setShowArInfoBarEnabled(boolean showArInfoBarEnabled) {
		Automapa.setShowARInfoBarEnabled(showArInfoBarEnabled);
	}

	@Override
	public int getNavigationDistanceFromStartInMeters() {
		return Automapa.getNavigationDistanceFromStartInMeters();
	}

	@Override
	public void setShowSpeedCamsOnOffDialogResult(boolean showSpeedCamsOnOffDialogResult) {
		Automapa.setShowSpeedCamsOnOffDialogResult(showSpeedCamsOnOffDialogResult);
	}

	@Override
	public SliderState onZoomSliderMove(float zoomLevel) {
		SliderState sliderState = Automapa.onZoomSliderMove(zoomLevel);
		return sliderState != null ? sliderState : SliderState.empty();
	}

	@Override
	public void roadDetourCancel() {
		Automapa.roadDetourCancel();
	}

	@Override
	public boolean isOnTheRoad() {
		// Goes to the engine's native_isOnTheRoad entry point directly rather than a wrapper
		// method.
		return Automapa.native_isOnTheRoad();
	}

	@Override
	public void destroyLibrary() {
		Automapa.destroyLibrary();
	}

	@Override
	public boolean isNativeSurfaceIsSet() {
		return Automapa.isNativeSurfaceIsSet();
	}

	@Override
	public void resetRoadShowState() {
		Automapa.resetRoadShowState();
	}

	@Override
	public void playNavigationSoundMessage() {
		Automapa.playNavigationSoundMessage();
	}

	@Override
	public ScaleSwitchButtonState getDriveScaleIndex() {
		return Automapa.getDriveScaleIndex();
	}

	@Override
	public void reloadConfigurationAfterAndroidAutoOnOff(boolean aaMode) {
		Automapa.reloadConfigurationAfterAndroidAutoOnOff(aaMode);
	}

	@Override
	public String getRecents() {
		// Recent locations come back from RecentLocations as a single string, not as typed
		// objects.
		return RecentLocations.getRecents();
	}

	@Override
	public int setNavigationPointAtScreenCoordinates(int x, int y, boolean is3D) {
		return Automapa.setNavigationPointAtScreenCoordinates(x, y, is3D);
	}

	@Override
	public void getCurrentManeuverListPhase1() {
		Automapa.getCurrentManeuverListPhase1();
	}

	@Override
	public void interruptRenderingIfPossible() {
		if (GpsStateAwareApplication.isNativeLibUsable()) {
			// Without a usable library there is nothing to interrupt, so the request is dropped.
			Automapa.interruptRenderingIfPossible();
		}
	}

	@Override
	public void showRoute(final boolean showWholeRoute) {
		Automapa.showRoute(showWholeRoute);
	}

	@Override
	public boolean isTransportCategoryEnabled() {
		return Automapa.isTransportCategoryEnabled();
	}

	@Override
	public void setMapShowingMode(boolean mapShow) {
		Automapa.setMapShowingMode(mapShow);
	}

	@Override
	public void hideRoadAfterMultiRouteSelect() {
		Automapa.hideRoadAfterMultiRouteSelect();
	}

	@Override
	public boolean enableCountryDownload(final int countryId, boolean enable) {
		return Automapa.enableCountryDownload(countryId, enable);
	}

	@Override
	public String getBoostVersion() {
		return Automapa.getBoostVersion();
	}

	@Override
	public void onButtonDownAndHoldWhileTracking() {
		Automapa.onButtonDownAndHoldWhileTracking();
	}

	@Override
	public int getCityRoadTypeId() {
		return Automapa.getCityRoadTypeId();
	}

	@Override
	public int getCityMainRoadTypeId() {
		return Automapa.getCityMainRoadTypeId();
	}

	@Override
	public int getMainRoadTypeId() {
		return Automapa.getMainRoadTypeId();
	}

	@Override
	public int getSecondClassRoadTypeId() {
		return Automapa.getSecondClassRoadTypeId();
	}

	@Override
	public int getMotorwayRoadTypeId() {
		return Automapa.getMotorwayRoadTypeId();
	}

	@Override
	public int getExpressRoadTypeId() {
		return Automapa.getExpressRoadTypeId();
	}

	@Override
	public int getInternationalRoadTypeId() {
		return Automapa.getInternationalRoadTypeId();
	}

	@Override
	public int getDirtyRoadTypeId() {
		return Automapa.getDirtyRoadTypeId();
	}

	@Override
	public void obtainAutoradarLogHistory(List<Spanned> list) {
		Automapa.obtainAutoradarLogHistory(list);
	}

	@Override
	public Automapa.MapBounds getMapBounds() {
		return Automapa.getMapBounds();
	}

	@Override
	public Date getMapPublishDate() {
		return Automapa.getMapPublishDate();
	}

	@Override
	public boolean isActiveWarning() {
		return Automapa.isActiveWarning();
	}

	@Override
	public void updateManeuver() {
		Automapa.updateManeuver();
	}

	@Override
	public void firstRender(int width, int height, int surfaceOrientation) {
		Automapa.firstRender(width, height, surfaceOrientation);
	}

	@Override
	public void onScreenRotation(int width, int height, int orientation) {
		// The engine takes orientation first, so the arguments are reordered here from the
		// interface's width, height, orientation order. Swapping them back would pass a width as
		// the orientation.
		Automapa.onScreenRotation(orientation, width, height);
	}

	@Override
	public void roadCalculateOnly(boolean calculateDriveThere) {
		AmRoute.roadCalculateOnly(calculateDriveThere);
	}

	@Override
	public int getOnlineMinAvailableSpaceToAllowDownloadsMB() {
		return Automapa.getOnlineMinAvailableSpaceToAllowDownloadsMB();
	}

	@Override
	public String getPoiCategoryName(int categoryId) {
		return Automapa.getPoiCategoryName(categoryId);
	}

	@Override
	public boolean isBusy() {
		return Automapa.isBusy();
	}

	@Override
	public void applyMapName(String mapName) {
		Automapa.applyMapName(mapName);
	}

	@Override
	public void setMapFlags(boolean enable3D, boolean autoCenter, boolean refresh) {
		Automapa.setMapFlags(enable3D, autoCenter, refresh);
	}

	@Override
	public void setMapSwitchEnabled(boolean enabled) {
		Automapa.setMapSwitchEnabled(enabled);
	}

	@Override
	public boolean onItemTapped() {
		return Automapa.onItemTapped();
	}

	@Override
	public boolean isDriveScaleChangeEnabled() {
		return Automapa.isDriveScaleChangeEnabled();
	}

	@Override
	public void prepareSurface() {
		Automapa.prepareSurface();
	}

	@Override
	public boolean renderMapFrame(boolean antiAlias, long mapHandle, boolean skipFrame, boolean cancelled) {
		// All four arguments, including the map handle, are forwarded as given; the boolean result
		// is the engine's.
		return Automapa.renderMapFrame(antiAlias, mapHandle, skipFrame, cancelled);
	}

	@Override
	public void resetState() {
		Automapa.resetState();
	}

	@Override
	public boolean openSearch() {
		return Automapa.openSearch();
	}

	@Override
	public boolean showCheckInternetConnectionDialog() {
		return Automapa.showCheckInternetConnectionDialog();
	}

	@Override
	public boolean trackAutoRadar5() {
		return Automapa.trackAutoRadar5();
	}

	@Override
	public void showQuestSpeedCamsToggleDialog(boolean gpsEnabled) {
		Automapa.showQuestSpeedCamsToggleDialog(gpsEnabled);
	}

	@Override
	public void trackPoiWarningsConfig2() {
		Automapa.trackPoiWarningsConfig2();
	}

	@Override
	public void showSearchFor() {
		Automapa.showSearchFor();
	}

	@Override
	public float getLevel() {
		return Automapa.getLevel();
	}

	@Override
	public boolean isDrawing() {
		return Automapa.isDrawing();
	}

	@Override
	public boolean handleTap() {
		return Automapa.handleTap();
	}

	@Override
	public void stop() {
		Automapa.stop();
	}

	@Override
	public void refresh() {
		Automapa.refresh();
	}

	@Override
	public void resetMap() {
		Automapa.resetMap();
	}

	@Override
	public SegmentRoadPointInfo getSegmentRoadPointInfo(int segmentIndex, int pointIndex, long pointId) {
		// Unlike the favourite and recent-location lookups, the point id stays a long here.
		return Automapa.getSegmentRoadPointInfo(segmentIndex, pointIndex, pointId);
	}

	@Override
	public boolean isAutoConfirmable(int id) {
		return Automapa.isAutoConfirmable(id);
	}

	@Override
	public void updateLocation(String countryCode, double latitude, double longitude) {
		Automapa.updateLocation(countryCode, latitude, longitude);
	}

	@Override
	public void startRadarReport(int radius) {
		Automapa.startRadarReport(radius);
	}

	@Override
	public int getCurrentViaIndex() {
		// This and the route methods that follow read or change route state through AmRoute rather
		// than Automapa.
		return AmRoute.getCurrentViaIndex();
	}

	@Override
	public boolean isOnRoute(int x, int y) {
		return AmRoute.isOnRoute(x, y);
	}

	@Override
	public void prepareRouteRefresh() {
		AmRoute.prepareRouteRefresh();
	}

	@Override
	public int findRoutePoint(int x, int y) {
		return AmRoute.findRoutePoint(x, y);
	}

	@Override
	public boolean isPointValid(int x, int y) {
		return AmRoute.isPointValid(x, y);
	}

	@Override
	public void refreshRoute(boolean b1, boolean b2, boolean b3) {
		// The three flags go to AmRoute.refreshRoute in the same order.
		AmRoute.refreshRoute(b1, b2, b3);
	}

	@Override
	public void restartRouteCalculation() {
		AmRoute.restartRouteCalculation();
	}

	@Override
	public void prepareRouteRecalculation() {
		AmRoute.prepareRouteRecalculation();
	}

	@Override
	public void recalculateRoute() {
		AmRoute.recalculateRoute();
	}

	@Override
	public void onReroute() {
		AmRoute.onReroute();
	}

	@Override
	public void onNewRoute(boolean b) {
		AmRoute.onNewRoute(b);
	}

	@Override
	public void setRouteLoaded(boolean loaded) {
		AmRoute.setRouteLoaded(loaded);
	}

	@Override
	public void setRouteVisible(boolean visible) {
		AmRoute.setRouteVisible(visible);
	}

	@Override
	public void clearRoute() {
		// Route clearing goes through AmRoute; the Automapa reset methods above are separate
		// calls.
		AmRoute.clearRoute();
	}

	@Override
	public void refreshRoutingState() {
		Automapa.removeRoadBlock();
	}

	@Override
	public boolean calculateRoute(long fromId, long toId, boolean avoidHighways) {
		return Automapa.setRoadBlock(fromId, toId, avoidHighways);
	}

	@Override
	public void setRouteEditMode(boolean editing) {
		AmRoute.setRouteEditMode(editing);
	}

	@Override
	public void setErrorDialogAllowed(boolean allowed) {
		AmRoute.setErrorDialogAllowed(allowed);
	}

	@Override
	public void removeTemporaryPoint() {
		Automapa.removeTemporaryPoint();
	}

	@Override
	public void selectLandAddress() {
		Automapa.selectLandAddress();
	}

	@Override
	public void startGuidance() {
		Automapa.startGuidance();
	}

	@Override
	public void setMapFollowing(boolean following) {
		// The following flag is forwarded to the engine only; no field here records it, unlike
		// trafficEnabled.
		Automapa.setMapFollowing(following);
	}
}
