/*
 * Declares the contract for the native map and navigation engine. It covers map surfaces and frame
 * rendering, 2D and 3D camera moves, zoom and rotation, GPS and NMEA input, route calculation and
 * road blocks, country data, warnings and tooltips, and cloud sync. The interface has no fields,
 * and apart from the two nested enums and their asArray helpers it holds no code. Every method is
 * implicitly public and abstract, so an implementation must provide all of them. Geometry crosses
 * as GeoPoint, PointF or raw int screen coordinates, and richer results come back as engine value
 * types such as SegmentRoadPointInfo, NavigationInfo and SliderState.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.Spanned;
import android.view.Surface;

import java.util.Date;
import java.util.EnumSet;
import java.util.List;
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
import pl.galnovex.common.jni.ToolTip;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.jni.online.OnlineStatus;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.jni.zoom.SliderState;
import pl.galnovex.common.map.conf.LoadMapConfiguration;
import pl.galnovex.common.util.nmea.NMEAModel;

public interface AutoMapaWrapper {
    /**
     * Unlike moveMap2D, which takes only two floats, the 3D move also receives the screen width
     * and height and a PointF rotation centre along with the dx and dy offsets.
     */
    void moveMap3D(float dx, float dy, float screenWidth, float screenHeight, PointF rotation3DCenter);

    int getCanvasWidth();

    /**
     * Same parameter shape and boolean result as setRoadBlock: two long ids and an on/off flag,
     * while removeRoadBlock takes no arguments.
     */
    boolean updateRoadBlock(long cutPointId, long roadIdInRoute, boolean onOrOff);

    /**
     * One of several lookups that return a SegmentRoadPointInfo, each keyed differently. This one
     * takes a boolean; the others take a favourite or recent-location long id, a POI int id,
     * latitude and longitude, VoiceSearchServerData, the current navigation point, or a segment
     * index, point index and point id.
     */
    SegmentRoadPointInfo getSegmentRoadPointInfoForLocation(boolean locationExists);

    void executeNativeNavigation();

    void onTrackingEnabled(boolean rotateMap, boolean ister, boolean showCursor, boolean disableBalloonCenter);

    void mapTouchedOnDown();

    boolean isLastRenderIncomplete();

    SegmentRoadPointInfo getSegmentRoadPointInfoForFavorite(long locationId);

    void setBuildingHeight(float buildingHeight);

    void freeUnusedData();

    void clearRenderingCache();

    boolean isNextManeuverCentered();

    void setDenyRouteDialogPresentInApi(boolean denyRouteDialogPresentInApi);

    boolean isRouteCalculateInProgress();

    /**
     * Takes the blockades as a BlockadeInfo array, the same element type that getAllBlockades
     * hands back.
     */
    boolean updateBlockades(BlockadeInfo[] blockadeGpsPoints);

    void markRecentLocationAsFocused(long locationId);

    MapVersion getMapVersion();

    void setAndroidAutoNavigationStoppedByHost(boolean stoppedByHost);

    String showPoiWarningOnMap(long poiId, int warningId);

    GeoPoint getLastGpsPosition();

    GeoPoint getValidGpsPosition();

    void onGpsDeviceTurnedOff();

    void closeTraceFileAndResetCommBuffer();

    boolean isNightProcessFinished();

    String getFakeMfcVersion();

    /**
     * Takes an index and a hidden duration as ints, the same pair that setMapAlertHiddenDuration
     * takes; clearMapAlertHiddenDurations takes none.
     */
    void putToMapAlertRepository(int arrayIndex, int mapAlertHiddenDuration);

    void mapCenterOnNavigationPoint();

    void calculateAvgSayTime(long sayTime);

    void updateMapSurfaceSize(int width, int height);

    void hideNavigationPoint();

    void setForcedHttpClient(int httpClientId);

    long getCountrySize(int countryId);

    BlockadeInfo[] getAllBlockades();

    String getCountryOnCentralMapPoint();

    void setAutoRadarDownloadTimeout(int timeout);

    void enableTraffic(boolean enable);

    boolean isTrafficEnabled();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void onGpsDeviceTurnedOn();

    void clearFocusedIcons();

    float getAngle();

    BlockadeInfo getBlockadeInfo();

    /**
     * Takes latitude before longitude, like calculateDistanceInMeters, while showPoiOnMap takes
     * them in the opposite order.
     */
    SegmentRoadPointInfo getSegmentRoadPointInfoForGpsCoords(double latitude, double longitude);

    void onDemoStart();

    NavigationInfo getCurrentNavigationInfo();

    void maintainCountry(int countryId, boolean maintained);

    AmColor getBackgroundColor();

    boolean isCurrentManeuverListPhase2();

    boolean isAllowBlockades();

    void initializeMapServer();

    /**
     * Same SliderState result as onZoomSliderMove, but this variant also passes a width and height
     * with the zoom level.
     */
    SliderState onZoomSliderMoveAt(float zoomLevel, int width, int height);

    String generateAndExecuteNmeaMessage(NMEAModel newMessage);

    boolean setCompassUseTrueNorth(boolean status);

    /**
     * Both this method and runWhenMapCloudSynced hand a Runnable to the implementation, and the
     * interface sets no rule on which thread runs it or when.
     */
    void asyncSuspendMapServerDiskThread(int unloadMapCurrentOperation, Runnable runnable);

    void loadColors(String colorsMapPointPairParam);

    void addFrequentCountry(String frequentCountryParam);

    int getIconTypeAtScreenCoordinates(int x, int y);

    void resetMouseMovedTrackingOffHandling();

    void hideBlockadeTrack();

    boolean routeCalculationIsPossible();

    void initReporter();

    boolean isMapShowingMode();

    SegmentRoadPointInfo getSegmentRoadPointInfoForRecentLocation(long locationId);

    void openTraceFile(String tracePath);

    boolean isAnyBlockade();

    void onDisabledTrackingPermanently();

    void showNextManeuver();

    void showNavigationPointAsRosette();

    void setAppCloseStarted(boolean appCloseStarted);

    void showOnMap(int arena);

    /**
     * Returns the distance between two GeoPoints as whole meters in an int, whereas
     * calculateDistanceInMeters takes only one latitude and longitude pair.
     */
    int calculateDistanceInMetersBetweenPoints(GeoPoint geoPoint1, GeoPoint geoPoint2);

    void enableShowedRoadTimer(boolean b);

    int getMapFormatVersion();

    void removeRoadBlock();

    boolean isDemoPlaying();

    /**
     * Returns a float for the same three arguments that setAngle takes without a result; getAngle
     * reads the angle back.
     */
    float rotate(float angle, int diff, int someRange);

    NmeaParsingResult parseNmeaSample(String nmeaSample);

    GeoPoint getViewCenterPosition();

    void executeNavigationPl();

    void androidAutoPanModeOnOff(boolean flag);

    void onPipModeEnabled();

    void onTrackingTemporaryDisabledByUserPan(boolean b);

    OnlineStatus getOnlineStatus();

    String getMapNameForMapFile(String mapFile);

    void clearCurrentlyAddedRecentLocation();

    boolean linkWithPlatformSpecificLibs(int ignoredDescriptor, String libDir, int sdkVersion);

    void mapCenterOnGps();

    void setAngle(float angle, int diff, int someRange);

    boolean isNight();

    boolean renderToSurface(boolean nvPointOnMap, boolean driveMode, boolean cursorDead);

    void clearSpeedCamCountrySettings();

    String removeDiacritics(String string);

    boolean isDrawPois();

    boolean isPreviewModeActive();

    RoadTypeDeny getRoadTypeDeny();

    boolean denyBlockades();

    void initLibrary();

    /**
     * Formats an int into a String, using two boolean switches and a separator string given by the
     * caller.
     */
    String distance2S(int value, boolean deg, boolean flag, String separator);

    void mapCenterOn(GeoPoint item);

    String getAqCVersion();

    NmeaParsingResult readFromCommBufferAndParseNmeaSample();

    SegmentRoadPointInfo getSegmentRoadPointInfoForPoi(int poiId);

    boolean isPreviousFrameRequiresFollowUp();

    boolean canAlertBeShown(int repositoryId);

    void onTrackingTemporaryDisabled(boolean b);

    void turnOffAllTooltips();

    int getDistanceTravelledSinceStartInMeters();

    boolean isTrackingDisabled();

    void removeFocusedRecentLocation();

    void clearNativeNavigation();

    void prepareWarnings();

    boolean isNavigationPointOnMap();

    /**
     * Here a maneuver is addressed by an int index. Of the phase calls,
     * getCurrentManeuverListPhase1 returns nothing, isCurrentManeuverListPhase2 returns a boolean
     * and getCurrentManeuverListPhase3 returns a String.
     */
    String getManeuverDescription(int maneuverNbr, boolean b);

    void acceptMapUpgrade(boolean confirm);

    int getTimeTravelledSinceStartInSecond();

    /**
     * Ten ints in a fixed order: one rectangle as top-left x, y and bottom-right x, y, then a
     * canvas rectangle in the same order, then screen width and height. All are plain ints, so
     * swapping any pair compiles and silently passes the wrong geometry.
     */
    void setVisibleArea(int topLeftX, int topLeftY, int bottomRightX, int bottomRightY, int canvasTopLeftX, int canvasTopLeftY, int canvasBottomRightX, int canvasBottomRightY, int screenWidth, int screenHeight);

    void onPipModeDisabled();

    /**
     * Exposes a ReentrantLock, so a thread that already holds it can acquire it again without
     * blocking itself. Each lock() needs a matching unlock() on that thread before other threads
     * can take it.
     */
    ReentrantLock getLibraryLock();

    void setAutoRadarState(boolean autoRadarState);

    boolean unloadMap();

    /**
     * Same shape as zoomForPt: a float and two ints.
     */
    void setZoom(float zoom, int a, int b);

    GeoPoint getCurrentAttractedNavigationPoint();

    boolean isUserNavigating();

    void onDemoStop(boolean flag);

    void setLogLayerDraw(boolean logLayerDraw);

    boolean isMapLoaded();

    void runWhenMapCloudSynced(Runnable runnable);

    int getCountriesCount();

    void resetLastUsedMap();

    int[] getMaintainedCountryIdList();

    String getMapOnlineDirectoryFullPath();

    String getPoiIconInfoJson(int poiType);

    void updateTrafficRange(int range);

    void setAcceptConnectionFromUnknownCountry(boolean acceptConnectionFromUnknownCountry, boolean b);

    /**
     * Parameter order puts longitude before latitude, the reverse of
     * getSegmentRoadPointInfoForGpsCoords and calculateDistanceInMeters. Both are doubles, so a
     * swap compiles without warning.
     */
    void showPoiOnMap(String poiName, String poiDescription, double longitude, double latitude, int poiClass, int poiType, long id, long poiScreenEraObjectId);

    int roadDetour(int source);

    void showPointOnTheMap(long id, long screenEraObjectId);

    void clearMapAlertHiddenDurations();

    void showTestApr(int testAprSpeed);

    void onTrafficInstantObtain();

    void setHttpClientProxy(String httpClientProxy);

    /**
     * Time, date and time zone all arrive as Strings, so their format is fixed by the
     * implementation, not by the type.
     */
    void setStringTime(String time, String date, String timezone);

    void rejectAutoradarObject(int screenEraObjectId);

    void executeLbPl();

    void setNativeSurfaceIsSet(boolean nativeSurfaceIsSet);

    void setRouteParameters(SectionAccept routeParams, long routeId);

    int calculateDistanceInMeters(double latitudeParam, double longitudeParam);

    ArchivedFileInfo openSoundFile(String filePath, String fileName);

    void setMapAlertHiddenDuration(int mapAlertIndex, int duration);

    NavigationPoint getCurrentNavigationPointOrEmpty();

    void updateDeviceConfiguration(String hardwareVersion, String deviceModel, String osVersion, boolean homologationCompliant);

    void setTrackingCenterHalf();

    ToolTip getCurrentToolTip();

    boolean is3dPerspectiveEnabled();

    boolean isWholeRouteShown();

    void showWholeRouteWithBackToTracking();

    void hideStreetTrack();

    boolean isAnyAlternativeRouteAtScreenCoordinates(int x, int y);

    SegmentRoadPointInfo getSegmentRoadPointInfoAtNavigationPoint();

    CountryDownloadStatusReport getCoutryDownloadStatusReport(int countryId);

    ScaleSwitchButtonState rotateDriveScaleIndex(boolean forward);

    /**
     * Reports its outcome as a LoadError value rather than the boolean that unloadMap returns;
     * afterLoadMap also receives a LoadMapConfiguration.
     */
    LoadError loadMap(LoadMapConfiguration loadMapConfiguration, long methodMaxTimeMillis);

    void setPilotVisibility(boolean visible);

    boolean isEnabledDeviceTrueNorth();

    /**
     * Takes the same two flags as onGpsChange but returns a NavigationInfo, while onGpsChange
     * returns nothing.
     */
    NavigationInfo afterOnGpsChange(boolean msNavi, boolean deadReckoning);

    void moveMap2D(float v, float v2);

    void voicePhraseIsComplete(int msgPriority);

    boolean isTrackingEnabled();

    boolean isRouteCalculated();

    RoutePoints getRoutePoints();

    void cancelLastSpeedLimit();

    int getCanvasHeight();

    boolean allowBlockades();

    RouteDistancesBasingOnNewRoutePoint getRouteDistancesBasingOnNavigationPoint();

    boolean initRoadLoad();

    boolean isCarMode();

    void initializePoiCategoriesDlg();

    void onConfigurationChanged();

    boolean setRoadBlock(long cutPointId, long roadIdInRoute, boolean blockOnOff);

    void setCalculateRoutingEnabled(boolean calculateRoutingEnabled);

    void updateSpeedLimit(int speedLimit);

    String getCurrentManeuverListPhase3();

    void updateRoadUi();

    void executeLb();

    void showNavigationPointAsBalloon(int poiType, float scale);

    boolean removeCountryData(int countryId);

    boolean isDataReplayActive();

    boolean generateDemoTrack(String demoFileName);

    boolean setCompassEnabled(boolean compassEnabled);

    String getFocusedIconInfo();

    int parseTraceFileAndGetPausePeriod();

    boolean isCompassEnabled();

    void zoomForPt(float zoomParam, int someParam, int otherParam);

    /**
     * Takes two char actions and a boolean, and returns the AutoRadarReportStatus type nested in
     * Automapa.
     */
    Automapa.AutoRadarReportStatus getAutoRadarReportStatus(char reportAction, boolean reportWarning, char fallbackReportAction);

    boolean detourBlocksExist();

    int getVolumeLevel(int i);

    NavigationPoint getCurrentNavigationPointWithOffset(float x, float y);

    void onBackgroundProcessing(boolean instantStatusObtainInAppCloseRequired);

    boolean isAutoRadarEnabled();

    void mapTouched();

    int[] getCountries();

    GpsState getGpsState();

    void setDebugPanelText(String debugPanelText);

    void updateRenderDuration(int averageRenderDuration);

    RoadBlockUpdateEntity getRoadBlockadeMapGpsPoints();

    String makeForcedNativeCrash(int type);

    void initVoices(String pathToVoice);

    /**
     * Passes an Android Surface together with a Bitmap, a size and a full-redraw flag. The boolean
     * behind isNativeSurfaceIsSet and setNativeSurfaceIsSet is carried separately.
     */
    void setMapSurface(Surface surface, Bitmap mapBitmapCache, int width, int height, boolean fullRedraw);

    void handleColoursSettingsChangeInLabels();

    MapGpsPoint getLastMapGpsPoint();

    void showWholeRoute(boolean showInterpolated);

    String getCountriesAsJson();

    /**
     * syncFlags is an EnumSet, so any mix of SearchScope values can be passed, for example
     * EnumSet.of(SearchScope.history, SearchScope.favorites). SearchScope.all is a constant in its
     * own right, and the EnumSet does not expand it into the others. The meaning of the int result
     * is defined by the implementation.
     */
    int syncMapCloud(SyncMode mode, EnumSet<SearchScope> syncFlags);

    void setVerboseMapWarningsLogging(int verboseMapWarningsLogging);

    void confirmAutoradarObject(int screenEraObjectId);

    NavigationPoint getCurrentNavigationPointWithUpdate();

    void autoRadarSnapshotReportGeoLoc(boolean locationIsAccurate);

    SliderState getSliderStateForCurrentScaleOrEmpty();

    boolean isMapRotationActive();

    boolean isBusy();

    void applyMapName(String mapName);

    void setMapFlags(boolean enable3D, boolean autoCenter, boolean refresh);

    void setMapSwitchEnabled(boolean enabled);

    boolean onItemTapped();

    boolean isDriveScaleChangeEnabled();

    void prepareSurface();

    boolean renderMapFrame(boolean antiAlias, long mapHandle, boolean skipFrame, boolean cancelled);

    void resetState();

    boolean openSearch();

    boolean showCheckInternetConnectionDialog();

    boolean trackAutoRadar5();

    void showQuestSpeedCamsToggleDialog(boolean gpsEnabled);

    void trackPoiWarningsConfig2();

    void showSearchFor();

    float getLevel();

    boolean isDrawing();

    boolean handleTap();

    int getSelectedAltRoute();

    void resetTrackingLogicFlags();

    String getMapServerVersions();

    void setMainWindowOnMap(boolean mainWindowOnMap);

    void checkForRecalculationDlg();

    void changePerspectiveState(boolean perspectiveEnabled, boolean animate);

    String getBstVersion();

    void onNvl();

    boolean isFixed();

    void enableTransportCategoryWithSubTree(boolean value);

    void afterLoadMap(LoadMapConfiguration loadMapConfiguration);

    boolean isNativeLibraryDestroyed();

    void initTraffic();

    void setCanMakeDetourStep2();

    BlockadeInfo getBlockadeInfoWithScaleCheck();

    void onTrackingDisabled();

    boolean isAlternativeRouteAtScreenCoordinates(int x, int y);

    void setDrawPois(boolean useGestaltIcons);

    SegmentRoadPointInfo getSegmentRoadPointInfoForServerData(VoiceSearchServerData points);

    void acceptInstantMapUpgrade(boolean confirm, boolean noButton);

    String getAnalyticJsonForGpsPoint(GeoPoint gpsPosition);

    void onGpsChange(boolean msNavi, boolean deadReckoning);

    void setShowArInfoBarEnabled(boolean showArInfoBarEnabled);

    int getNavigationDistanceFromStartInMeters();

    void setShowSpeedCamsOnOffDialogResult(boolean showSpeedCamsOnOffDialogResult);

    SliderState onZoomSliderMove(float zoomLevel);

    void roadDetourCancel();

    boolean isOnTheRoad();

    void destroyLibrary();

    boolean isNativeSurfaceIsSet();

    void resetRoadShowState();

    void playNavigationSoundMessage();

    ScaleSwitchButtonState getDriveScaleIndex();

    void reloadConfigurationAfterAndroidAutoOnOff(boolean aaMode);

    String getRecents();

    /**
     * Takes int screen x and y plus a 3D flag and returns an int; isOnRoute, findRoutePoint and
     * isPointValid take the same x and y pair.
     */
    int setNavigationPointAtScreenCoordinates(int x, int y, boolean is3D);

    void getCurrentManeuverListPhase1();

    void interruptRenderingIfPossible();

    void showRoute(boolean showWholeRoute);

    boolean isTransportCategoryEnabled();

    void setMapShowingMode(boolean mapShow);

    void hideRoadAfterMultiRouteSelect();

    boolean enableCountryDownload(int countryId, boolean enable);

    String getBoostVersion();

    void onButtonDownAndHoldWhileTracking();

    /**
     * This and the seven getters after it, through getDirtyRoadTypeId, each return an int road
     * type id whose value comes from the implementation.
     */
    int getCityRoadTypeId();

    int getCityMainRoadTypeId();

    int getMainRoadTypeId();

    int getSecondClassRoadTypeId();

    int getMotorwayRoadTypeId();

    int getExpressRoadTypeId();

    int getInternationalRoadTypeId();

    int getDirtyRoadTypeId();

    void obtainAutoradarLogHistory(List<Spanned> list);

    Automapa.MapBounds getMapBounds();

    Date getMapPublishDate();

    boolean isActiveWarning();

    void updateManeuver();

    /**
     * Takes the same width, height and orientation ints as onScreenRotation.
     */
    void firstRender(int width, int height, int surfaceOrientation);

    void onScreenRotation(int width, int height, int orientation);

    void roadCalculateOnly(boolean calculateDriveThere);

    int getOnlineMinAvailableSpaceToAllowDownloadsMB();

    String getPoiCategoryName(int categoryId);

    // Engine calls of the route and map tasks (natives in Automapa and AmRoute).
    void stop();

    void refresh();

    void resetMap();

    SegmentRoadPointInfo getSegmentRoadPointInfo(int segmentIndex, int pointIndex, long pointId);

    boolean isAutoConfirmable(int id);

    void updateLocation(String countryCode, double latitude, double longitude);

    void startRadarReport(int radius);

    int getCurrentViaIndex();

    boolean isOnRoute(int x, int y);

    void prepareRouteRefresh();

    int findRoutePoint(int x, int y);

    boolean isPointValid(int x, int y);

    /**
     * Takes three plain booleans, so the call site must follow the implementation's order, as
     * nothing in the types tells them apart.
     */
    void refreshRoute(boolean b1, boolean b2, boolean b3);

    void restartRouteCalculation();

    void prepareRouteRecalculation();

    void recalculateRoute();

    void onReroute();

    void onNewRoute(boolean b);

    void setRouteLoaded(boolean loaded);

    void setRouteVisible(boolean visible);

    void clearRoute();

    void refreshRoutingState();

    boolean calculateRoute(long fromId, long toId, boolean avoidHighways);

    void setRouteEditMode(boolean editing);

    void setErrorDialogAllowed(boolean allowed);

    // Engine calls of the Flutter map and route channels (natives in Automapa).
    void removeTemporaryPoint();

    void selectLandAddress();

    void startGuidance();

    void setMapFollowing(boolean following);

    // Inner enums
    enum SearchScope {
        /**
         * Constant names are lower case, so name(), toString() and valueOf use exactly these
         * spellings.
         */
        history,
        favorites,
        settings,
        all;

        /**
         * Returns a fresh array on every call, in declaration order like values(). The list is
         * written out by hand, so a new constant must be added here as well or callers of asArray
         * will miss it.
         */
        public static SearchScope[] asArray() {
            return new SearchScope[]{history, favorites, settings, all};
        }
    }

    enum SyncMode {
        /**
         * Lower-case constants as in SearchScope; syncMapCloud takes one of these per call.
         */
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
         * An explicit no-argument constructor with an empty body; enum constructors are implicitly
         * private, so it adds nothing that callers can use.
         */
        SyncMode() {
        }

        /**
         * Works like SearchScope.asArray: a new array on each call, in declaration order and kept
         * by hand, so it must list every constant.
         */
        public static SyncMode[] asArray() {
            return new SyncMode[]{replace, get, forcedGet, mergeGet, disable, disableLeaveLocalData, logout, logoutLeaveLocalData, dbgClearServer};
        }
    }
}
