package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.Surface;

import java.util.EnumSet;
import java.util.concurrent.locks.ReentrantLock;

import pl.galnovex.common.jni.AmColor;
import pl.galnovex.common.jni.ArchivedFileInfo;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.jni.MapGpsPoint;
import pl.galnovex.common.jni.MapVersion;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.jni.NmeaParsingResult;
import pl.galnovex.common.jni.RoadBlockUpdateEntity;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.ScaleSwitchButtonState;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.SetNavigationPointResult;
import pl.galnovex.common.jni.ToolTip;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.jni.online.OnlineStatus;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.jni.zoom.SliderState;
import pl.galnovex.common.map.conf.LoadMapConfiguration;
import pl.galnovex.common.util.nmea.NMEAModel;

/**
 * Every method here is abstract, so adding one breaks every implementing class until it is
 * implemented there too.
 */
public interface AutoMapaWrapper {
    void setScreenBounds(float left, float top, float right, float bottom, PointF point);

    int getRenderState();

    /**
     * The two long arguments have the same type, so the compiler cannot catch them being swapped
     * at a call site.
     */
    boolean checkRoute(long first, long second, boolean flag);

    SegmentRoadPointInfo getNearestRoadPoint(boolean flag);

    void refreshMap();

    /**
     * Four positional booleans with nothing to tell them apart by type; call sites must follow the
     * declared order exactly.
     */
    void setRouteOptions(boolean first, boolean second, boolean third, boolean fourth);

    void clearBlockades();

    boolean isNavigating();

    SegmentRoadPointInfo getRoadPoint(long id);

    void setZoom(float zoom);

    void recalculateRoute();

    void clearRoute();

    boolean hasMapData();

    void setSoundEnabled(boolean enabled);

    boolean isMapLoaded();

    boolean hasBlockades(BlockadeInfo[] blockades);

    void selectRoad(long id);

    MapVersion getMapVersion();

    void setMapVisible(boolean visible);

    String getRoadName(long id, int index);

    GeoPoint getCurrentPosition();

    GeoPoint getDestinationPoint();

    void resumeRendering();

    void pauseRendering();

    boolean isTrafficEnabled();

    String getMapName();

    void setViewportSize(int width, int height);

    void closeMap();

    void openRoad(long id);

    void moveCenter(int x, int y);

    void loadMapData();

    void setMapMode(int mode);

    long getRoadIdAt(int index);

    BlockadeInfo[] getBlockades();

    String getRouteSummary();

    void setTrafficLevel(int level);

    void setGpsEnabled(boolean enabled, boolean flag);

    void updateMapView();

    void releaseResources();

    float getZoomLevel();

    BlockadeInfo getSelectedBlockade();

    SegmentRoadPointInfo findRoadPoint(double first, double second);

    void resetZoom();

    NavigationInfo getNavigationInfo();

    void setLanguage(int language, boolean flag);

    AmColor getMapColor();

    boolean isRouteActive();

    boolean isNavigationActive();

    void updateLabels();

    SliderState getSliderStateAt(float value, int x, int y);

    String formatNmea(NMEAModel model);

    boolean setDebugMode(boolean enabled);

    /**
     * Takes an int alongside the Runnable, unlike postTask, which takes only the Runnable.
     */
    void runOnMapThread(int value, Runnable runnable);

    void setConfig(String key, boolean value);

    void setSearchText(String text);

    int computeDistance(int first, int second);

    void reloadMap();

    void notifyChange();

    boolean isReady();

    void resetRoute();

    boolean isPaused();

    SegmentRoadPointInfo getRoadPointById(long id);

    void setCountry(String country);

    boolean isCalculateOnly();

    void clearSelection();

    void startTracking();

    void stopTracking();

    void setCompassVisible(boolean visible);

    void setZoomLevel(int level);

    int getDistance(GeoPoint from, GeoPoint to);

    void setAutoZoom(boolean enabled);

    int getErrorCode();

    void resetView();

    boolean isRouteSet();

    float getScale(float value, int x, int y);

    NmeaParsingResult parseNmea(String sentence);

    GeoPoint getLastPosition();

    void clearCache();

    void setTrafficVisible(boolean visible);

    void saveState();

    void setRotationEnabled(boolean enabled);

    OnlineStatus getOnlineStatus();

    String translate(String text);

    void restoreState();

    boolean addPoint(int first, String text, int second);

    void initializeMap();

    void setCameraPosition(float value, int x, int y);

    int getMapMode();

    /**
     * Same four-boolean layout as setRouteOptions; a swapped argument still compiles.
     */
    boolean applyFilters(boolean first, boolean second, boolean third, boolean fourth);

    void exitMap();

    String getLocalizedName(String name);

    boolean isMapInitialized();

    boolean isMuted();

    RoadTypeDeny getRoadTypeDeny();

    boolean stopNavigation();

    void setLanguageCode(String code);

    String formatDistance(int distance, boolean first, boolean second, String text);

    void setPosition(GeoPoint point);

    String getVersionString();

    NmeaParsingResult getLastNmea();

    SegmentRoadPointInfo getRoadPointAt(int x, int y, long id);

    boolean isAvailable();

    boolean isVisible(int index);

    void setDebugOverlay(boolean enabled);

    void updateGps();

    int getRoadCount();

    boolean isLoaded();

    void disableNavigation();

    void showMenu();

    void setLocked(boolean locked);

    boolean isInRoute();

    String getRoadLabel(int index, boolean flag);

    void setAutoRefresh(boolean enabled);

    int getSessionCount();

    /**
     * Ten ints in a row, so any mix-up in argument order compiles silently and only shows up at
     * run time.
     */
    void setMapBounds(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth);

    void destroyMap();

    /**
     * The lock is reentrant: the thread holding it may lock it again without blocking itself, and
     * must call unlock once for every lock call before other threads can take it.
     */
    ReentrantLock getLock();

    void setRoutingMode(boolean enabled);

    boolean isRouteCalculated();

    void setScale(float value, int x, int y);

    GeoPoint getMapCenter();

    boolean isActive();

    void setStrictMode(boolean enabled);

    void setGpsTracking(boolean enabled);

    boolean isHeadingUp();

    void postTask(Runnable runnable);

    int getCurrentState();

    void clearErrors();

    int[] getSize();

    String getLanguage();

    String getWarningText(int index);

    void setScreenMode(int mode);

    void setPanEnabled(boolean enabled, boolean flag);

    /**
     * Arguments come in same-typed pairs (two Strings, two doubles, two ints, two longs); swapping
     * within a pair still compiles.
     */
    void addRoadPoint(String firstText, String secondText, double x, double y, int firstValue, int secondValue, long firstId, long secondId);

    int getRoadClass(int index);

    void setRange(long start, long end);

    void resetCamera();

    void setMapStyle(int style);

    void flushCache();

    void loadStyle(String path);

    void saveRoute(String first, String second, String third);

    void setSpeed(int speed);

    void clearMarkers();

    void setLandscape(boolean landscape);

    void acceptSection(SectionAccept sectionAccept, long id);

    int getRegionId(double x, double y);

    ArchivedFileInfo getArchivedFile(String first, String second);

    void setPadding(int first, int second);

    NavigationPoint getNavigationPoint();

    void addLabel(String first, String second, String third, boolean flag);

    void reloadConfig();

    ToolTip getToolTip();

    boolean isDownloading();

    boolean isLowMemory();

    void unloadMap();

    void saveConfig();

    boolean isPointInside(int x, int y);

    SegmentRoadPointInfo getCurrentRoadPoint();

    CountryDownloadStatusReport getDownloadStatus(int index);

    ScaleSwitchButtonState getScaleSwitchState(boolean flag);

    LoadError loadMap(LoadMapConfiguration configuration, long id);

    void setFullscreen(boolean fullscreen);

    boolean isSearching();

    String getRouteName(boolean first, boolean second);

    void setOffset(float x, float y);

    void setMenuVisibility(int visibility);

    boolean isSoundOn();

    boolean isHeaderVisible();

    void finishLoading();

    int getUpdateFrequency();

    boolean startNavigation();

    RouteDistancesBasingOnNewRoutePoint getRouteDistances();

    boolean isDisabled();

    boolean isRecalculating();

    void stopRendering();

    void updateRoute();

    boolean isRoadSelected(long first, long second, boolean flag);

    void setLogging(boolean enabled);

    void setLocale(int locale);

    String getMapPath();

    void clearRouteCache();

    void refreshGps();

    void setRotation(int index, float angle);

    boolean isMapAvailable(int index);

    boolean hasPendingUpdate();

    boolean hasMap(String name);

    boolean setMapVisibility(boolean visible);

    String getCountryName();

    int getMapId();

    boolean isPlaying();

    void setZoomAt(float zoom, int x, int y);

    Automapa.AutoRadarReportStatus sendRadarReport(char first, boolean flag, char second);

    int getPoiCount(int index);

    boolean isMapRotating();

    NavigationPoint getPointAt(float x, float y);

    void setShowRoute(boolean show);

    boolean isTrackingEnabled();

    void resetTracking();

    int[] getViewport();

    GpsState getGpsState();

    void setStatusMessage(String message);

    void setSearchRadius(int radius);

    RoadBlockUpdateEntity getRoadBlockUpdate();

    String getCityName(int index);

    void setUserName(String name);

    void drawFrame(Surface surface, Bitmap bitmap, int width, int height, boolean flag);

    void pauseGps();

    MapGpsPoint getGpsPoint();

    void clearPoints();

    String getMapInfo();

    /**
     * An EnumSet holds each scope at most once and iterates in declaration order, whatever order
     * the caller added them in. The enum itself does not expand SearchScope.all into the other
     * constants.
     */
    int syncData(SyncMode mode, EnumSet<SearchScope> scopes);

    void setSpeedLimit(int limit);

    void setRouteMode(int mode);

    NavigationPoint getDestination();

    void setMuteAll(boolean muted);

    SliderState getSliderState();

    boolean isOverlayVisible();

    int getStatus();

    void resetMap();

    String getRegionName();

    void setPopupVisible(boolean visible);

    void showSearch();

    void setMapFlags(boolean first, boolean second, boolean third);

    String getRoutingProfile();

    void clearSearch();

    boolean isMenuOpen();

    void setCompassMode(boolean enabled);

    void loadConfiguration(LoadMapConfiguration configuration);

    boolean isFinished();

    void recreateMap();

    void startRecording();

    BlockadeInfo getBlockade();

    void initialize();

    boolean isInRange(int first, int second);

    void setShowCompass(boolean show);

    SegmentRoadPointInfo findVoiceTarget(VoiceSearchServerData data);

    void setAutoRotation(boolean first, boolean second);

    String getAddress(GeoPoint point);

    void setLayerVisibility(boolean first, boolean second);

    void setAutoMode(boolean enabled);

    int getRouteLength();

    void setVisible(boolean visible);

    SliderState getSliderStateFor(float value);

    void finish();

    boolean isInitialized();

    void updateScreen();

    boolean isBusy();

    void resetNavigation();

    void resetGps();

    ScaleSwitchButtonState getScaleSwitchButtonState();

    void setNavigationMode(boolean enabled);

    String getSearchText();

    SetNavigationPointResult setNavigationPoint(int x, int y, boolean flag);

    void clearRoutePoints();

    void unloadResources();

    void setRouteVisible(boolean visible);

    boolean hasRoute();

    void setNightMode(boolean enabled);

    void pauseMap();

    boolean isDisplayed(int index, boolean flag);

    String getDisplayText();

    // Inner enums
    enum SearchScope {
        /**
         * name() and valueOf use these lowercase spellings exactly, so renaming a constant breaks
         * any text matched against it.
         */
        history,
        favorites,
        settings,
        all;

        /**
         * Builds a new array on every call, in declaration order, with the same contents as
         * values(). A newly added constant must be listed here too, or this method leaves it out.
         */
        public static SearchScope[] asArray() {
            return new SearchScope[]{history, favorites, settings, all};
        }
    }

    /**
     * Declaration order fixes ordinal(); inserting or moving a constant shifts the ordinal of
     * every constant after it.
     */
    enum SyncMode {
        replace,
        get,
        forcedGet,
        mergeGet,
        disable,
        disableLeaveLocalData,
        logout,
        logoutLeaveLocalData,
        dbgClearServer;

        /**
         * Empty constructor; enum constants are created through it with no extra state.
         */
        SyncMode() {
        }

        /**
         * Fresh array each call, in declaration order. It must be kept in step with the constants
         * by hand, unlike values().
         */
        public static SyncMode[] asArray() {
            return new SyncMode[]{replace, get, forcedGet, mergeGet, disable, disableLeaveLocalData, logout, logoutLeaveLocalData, dbgClearServer};
        }
    }
}
