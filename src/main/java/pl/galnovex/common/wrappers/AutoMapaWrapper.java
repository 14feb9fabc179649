/*
 * Declares the operations callers use on the map and navigation engine, with value types taken
 * from the jni package such as GeoPoint, NavigationInfo and SegmentRoadPointInfo. No behavior is
 * defined here, so what each call does, and on which thread, depends on the implementing class.
 * Two nested enums supply the mode and the option set passed to runCloudSync.
 */
package pl.galnovex.common.wrappers;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.Spanned;
import android.view.Surface;

import java.util.Date;
import java.util.EnumSet;
import java.util.List;

import pl.galnovex.common.jni.AmColor;
import pl.galnovex.common.jni.ArchivedFileInfo;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.jni.MapVersion;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.jni.NmeaParsingResult;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.ScaleSwitchButtonState;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.ToolTip;
import pl.galnovex.common.jni.online.OnlineStatus;
import pl.galnovex.common.jni.zoom.SliderState;
import pl.galnovex.common.map.conf.LoadMapConfiguration;
import pl.galnovex.common.util.nmea.NMEAModel;

public interface AutoMapaWrapper {

	String getEngineVersion();

	String getText(int id);

	void stopNavigation();

	boolean isGpsAvailable();

	SegmentRoadPointInfo findRoadPointAt(double latitude, double longitude);

	void resetZoom();

	void startRecording();

	void setNightMode(boolean enabled);

	void reloadMap();

	SegmentRoadPointInfo getNearestRoadPoint(boolean keepDirection);

	void closeMenu();

	SegmentRoadPointInfo getRoadPointByIndex(int index);

	/**
	 * Arguments are positional ints in the order x, y, width, height.
	 */
	void setViewportBounds(int x, int y, int width, int height);

	void setLanguage(String language);

	void setBrightness(float brightness);

	int getMapZoomLevel();

	/**
	 * Takes exactly one mode plus an EnumSet that may combine several options, and reports back as
	 * a plain int.
	 */
	int runCloudSync(MapCloudSyncMode mode, EnumSet<MapCloudSyncOptions> options);

	BlockadeInfo getCurrentBlockade();

	void setTrafficEnabled(boolean enabled);

	void setCompassEnabled(boolean value);

	void setProfile(String profileName);

	String getSearchQuery();

	void clearSearchResults();

	void pauseRouting();

	boolean isLayerVisible(int layer);

	void hideToolbar();

	void setZoomAnimated(float zoom, int x, int y);

	boolean isOnline();

	NavigationInfo getNavigationInfo(boolean forceRecompute, boolean extendedFormat);

	NmeaParsingResult getLastNmeaResult();

	void setAudioMuted(boolean muted, boolean animated);

	void saveState();

	int getRouteLength();

	void runOnMapThread(Runnable r);

	int getSpeedLimit();

	boolean isRouteActive();

	int getHeading();

	void setFullscreen(boolean value);

	boolean isCameraLocked();

	void recenterMap();

	boolean addPoi(int type, String name, int iconId);

	GeoPoint getMapCenter();

	void setMapStyle(int style);

	boolean hasPendingUpdate();

	void openSettings();

	void clearCache();

	int getBatteryLevel();

	void setAutoZoom(boolean autoZoom);

	NmeaParsingResult parseNmea(String nmeaString);

	void setMapIcon(Bitmap icon);

	boolean applyChange(boolean reverse);

	void setSpeedFactor(int percent, float factor);

	void playSound();

	void setRoutePreview(boolean value, boolean animated);

	void clearSelection();

	String getCountryName();

	StringValue getTitle();

	float getCompassHeading();

	/**
	 * Goes the opposite way from parseNmea: it turns an NMEAModel into a String, while parseNmea
	 * turns a String into an NmeaParsingResult.
	 */
	String formatNmea(NMEAModel info);

	/**
	 * Takes an array of the same BlockadeInfo type that getBlockades returns.
	 */
	boolean hasBlockades(BlockadeInfo[] blockades);

	void restartGps();

	void showNotice();

	void dismissDialog();

	void setWakeLock(boolean lock);

	boolean isTracking();

	void saveFile(String fileName, boolean quiet);

	GeoPoint getCurrentPosition();

	void setMapName(String aliasName);

	int getZoomLevel();

	int getSelectedIndex();

	StringValue getStatusText();

	void setRecording(boolean enabled);

	void resetTrip();

	void setTimestamp(long timestamp);

	int getRouteCount();

	void setDayNightMode(boolean autoSwitch, boolean simulated);

	int getScreenDensity();

	/**
	 * Returns the same NavigationInfo type as getNavigationInfo, but takes no recompute or format
	 * flags.
	 */
	NavigationInfo getNextManeuver();

	/**
	 * Four positional booleans in the order status, compass, layers, autohide, so swapping
	 * arguments at a call site still compiles but changes the meaning.
	 */
	void setDisplayFlags(boolean status, boolean compass, boolean layers, boolean autohide);

	void setMapCenter(GeoPoint point);

	int getMaxZoom();

	ArchivedFileInfo getArchiveInfo(String archiveFile, String entry);

	int getMinZoom();

	boolean isMapLoaded();

	void setCursor(int x, int y, int action);

	void refreshView();

	SliderState getZoomSlider();

	String formatDistance(int distance, boolean truncate, boolean metric, String unit);

	CountryDownloadStatusReport[] getDownloadStatuses();

	boolean isDownloading();

	void setVolume(int volume);

	boolean isNavigating();

	boolean isStopped();

	ScaleSwitchButtonState getScaleSwitchState();

	void setPanOffset(float x, float y);

	boolean setOptionEnabled(int option, boolean enabled);

	void setTheme(String themeName);

	void setSoundEnabled(boolean enabled);

	boolean isFileAvailable(String filePath);

	/**
	 * Reports its outcome as a LoadError value, and takes the timeout as a long next to the
	 * configuration.
	 */
	LoadError loadMap(LoadMapConfiguration config, long timeout);

	void setCameraLocked(boolean value);

	void setRouteColor(int color);

	boolean isReady();

	void resetMap();

	void setAlertsEnabled(boolean enabled);

	void refreshRoute();

	void setVoiceEnabled(boolean value);

	/**
	 * Returns the same ScaleSwitchButtonState type that getScaleSwitchState reads, so the result
	 * can stand in for a fresh read after toggling.
	 */
	ScaleSwitchButtonState toggleScaleSwitch(boolean max);

	void setLowPowerMode(boolean on);

	int getRouteProgress();

	boolean isPaused();

	void addBookmark(String name, String description, String address);

	/**
	 * Three positional booleans, where the order is showDialog, checkWifi, promptEnable.
	 */
	boolean checkPermissions(boolean showDialog, boolean checkWifi, boolean promptEnable);

	GpsState getGpsState();

	SegmentRoadPointInfo getCurrentRoadPoint();

	String resolveAlias(String id);

	boolean isInitialized();

	Automapa.AutoRadarReportStatus getRadarStatus(char part, boolean alertLevel, char maxSpeed);

	Automapa.MapBounds getMapBounds();

	int getNavigationMode();

	OnlineStatus getOnlineStatus();

	void stopService();

	void setStatusBarHeight(int height);

	void reconnect();

	void setDebugMode(boolean enable);

	RoadTypeDeny getRoadTypeDeny();

	int getDistanceBetween(double latitude, double longitude);

	boolean isCalibrated();

	void drawFrame(Surface surface, Bitmap bitmap, int width, int height, boolean keepAspectRatio, int rotation);

	String getDeviceId();

	int computeScore(int x, int y, boolean b);

	MapVersion getMapVersionInfo();

	void setNightVision(boolean enabled);

	boolean isDriving();

	boolean applyFilter(boolean reverse);

	int getCurrentMode();

	float computeZoomScale(float scale, int x, int y);

	void setCompassVisible(boolean visible);

	void setMapRotation(float angle);

	String getLayerName(int layer);

	void updateLocation();

	boolean isMapDirty();

	int getPoiCategory(int id);

	SliderState getSliderForZoom(float scale);

	void reloadSettings();

	boolean isTruckMode();

	boolean isNativeLoaded();

	void setLaneOffset(float offset, int index, int animated);

	ToolTip getToolTip();

	void clearRoute();

	void clearNotifications();

	boolean isFeatureEnabled(int feature);

	boolean isBackgroundMode();

	void setInverted(boolean b);

	void setNavigationEnabled(boolean navigationEnabled);

	void showMessages(List<Spanned> hints);

	void setTrafficVisible(boolean value);

	AmColor getColorScheme();

	/**
	 * The delay comes first and the Runnable second, the reverse of Android's Handler.postDelayed
	 * order, so arguments must not be written in the Handler order.
	 */
	void postDelayed(int delayMillis, Runnable runnable);

	int getPoiIconId(int i);

	void startGps();

	void setTimeRange(long from, long to);

	boolean isMuted();

	void startUpdate();

	/**
	 * Width and height come first, and the density argument is an int like the one
	 * getScreenDensity returns.
	 */
	void setMapSize(int width, int height, int screenDensity);

	void startTracking();

	void setRouteSpeed(int speedFactor);

	/**
	 * Looks up by an int index, unlike findRoadPointAt, which takes latitude and longitude; both
	 * return SegmentRoadPointInfo.
	 */
	SegmentRoadPointInfo getRoadPointAt(int index);

	boolean isRerouting();

	boolean isSimulating();

	/**
	 * Writes its answer into the PointF that the caller supplies instead of returning a new
	 * object, so the caller owns the output instance.
	 */
	void mapToScreen(float scale, float x, float y, float rotation, PointF result);

	void setRoadType(int type);

	int getLastError();

	SegmentRoadPointInfo getRoadPointForSegment(int segment);

	int getProgress();

	String getMapInfo();

	/**
	 * Single-country form of getDownloadStatuses, selected by an int index.
	 */
	CountryDownloadStatusReport getDownloadStatus(int countryIndex);

	RouteDistancesBasingOnNewRoutePoint getRouteDistances();

	boolean isComputing();

	void setTimeout(int timeout, int maxRetries, int maxQuality);

	StringValue getDescriptor();

	String formatSpeed(int speed, boolean noExtraInfo);

	void setDebugLogging(boolean enabled);

	boolean isStarted();

	void showCompass();

	boolean isLocked();

	int getNotificationCount();

	boolean hasRoute();

	void pauseMap();

	void resumeMap();

	void setNotificationId(int notificationId);

	BlockadeInfo[] getBlockades();

	Date getDate();

	void pauseGps();

	void setRouting(boolean routing, boolean empty);

	int getRoutePointCount();

	void setAutoCenter(boolean enabled);

	void saveSettings();

	void startSimulation();

	String getStatusMessage();

	void setSearchText(String query);

	void stopSimulation();

	NavigationPoint getNavigationPoint();

	boolean hasCamera();

	void refreshMap();

	void stopGps();

	void stopTracking();

	void setMapAlpha(int alpha);

	boolean isInRange(long from, long to, boolean inclusive);

	void setFrameRate(int frameRate);

	/**
	 * One of three SliderState sources, alongside getZoomSlider with no arguments and
	 * getSliderForZoom with a float alone; this one also takes x and y.
	 */
	SliderState getSliderForScale(float scale, int x, int y);

	/**
	 * Values are combined in the EnumSet argument of runCloudSync.
	 */
	public static enum MapCloudSyncOptions {
		history, favorites, settings, all;
	}

	/**
	 * Exactly one of these is passed to runCloudSync per call.
	 */
	public static enum MapCloudSyncMode {
		replace, get, forcedGet, mergeGet, disable, disableLeaveLocalData, logout, logoutLeaveLocalData, dbgClearServer
	}

}
