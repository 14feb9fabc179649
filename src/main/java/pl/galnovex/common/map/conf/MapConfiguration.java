/*
 * Collects in one mutable, serializable object the fields that hold map, routing, vehicle,
 * navigation-prompt, sound, GPS and display settings. A caller creates an instance and chains
 * with... calls. Each call assigns one field on that same instance and returns it, so if a setter
 * is called twice, the last value wins. Fields that are never set keep Java defaults: 0 or 0.0f
 * for numbers, false for booleans and null for strings and object types. No setter here validates
 * or converts its argument. Two members reach outside the object: one asks a singleton slider
 * registry to turn a slider position into a value, and the other reads a directory name from
 * AppSettings2.
 */
package pl.galnovex.common.map.conf;

import java.io.Serializable;

import pl.galnovex.common.jni.ActionAfterRoadCalculateType;
import pl.galnovex.common.jni.Angle3D;
import pl.galnovex.common.jni.HorizonType;
import pl.galnovex.common.jni.RoadsOutlineThicknessType;
import pl.galnovex.common.jni.UnitsMode;

import unnamed.SliderStrategyRegistry;
import unnamed.AppSettings2;

/**
 * Holds the current map and navigation configuration, filled through chained {@code with...} setters.
 */
public class MapConfiguration implements Serializable {
	/**
	 * The eight fuel consumption floats are each written by their matching
	 * withFuelConsumptionOn... setter. A category that is never set stays at 0.0f, so from this
	 * object alone an unset category looks the same as an explicit zero.
	 */
	private float fuelConsumptionOnExpressRoad;
	private float fuelConsumptionOnMainRoad;
	private float fuelConsumptionOnCityRoad;
	private float fuelConsumptionOnSecondClassRoad;
	private float fuelConsumptionOnDirtyRoad;
	private float fuelConsumptionOnCityMainRoad;
	private float fuelConsumptionOnMotorwayRoad;
	private float fuelConsumptionOnInternationalRoad;
	/**
	 * The Angle3D, ActionAfterRoadCalculateType, HorizonType and UnitsMode fields, and
	 * mapRoadsOutlineThickness further down, stay null until their setters run. No field is
	 * transient, so serializing this object also serializes whatever these references point to.
	 * Each of those objects must be serializable, or the write fails with
	 * NotSerializableException.
	 */
	private Angle3D mapAngle3D;
	/**
	 * Written by withMapRoadsHideInTheDistance with no range check, so zero or negative values are
	 * kept exactly as given.
	 */
	private int mapRoadsHideInTheDistance;
	private ActionAfterRoadCalculateType  routeAfterCreatingRoute;
	/**
	 * Written by withMapHorizon3D; kept apart from mapAngle3D and map3dMode, so changing the
	 * horizon type leaves the angle and the 3D flag untouched.
	 */
	private HorizonType mapHorizon3D;
	private UnitsMode  generalUnits;
	/**
	 * Stored next to the per-road speed integers below but independent of them: setting this flag
	 * neither clears nor changes any of those speeds.
	 */
	private boolean routeVehicleDataUseSpeedLimits;
	/**
	 * Twelve int speed fields, one for each road kind in its name, each written by its own
	 * withRouteVehicleDataSpeedRoad... setter and defaulting to 0.
	 */
	private int  routeVehicleDataSpeedRoadHighway;
	private int  routeVehicleDataSpeedRoadExpress;
	private int  routeVehicleDataSpeedRoadFerry;
	private int  routeVehicleDataSpeedRoadDirty;
	private int  routeVehicleDataSpeedRoadCity;
	private int  routeVehicleDataSpeedRoadCrossCountry;
	private int  routeVehicleDataSpeedRoadMain;
	private int  routeVehicleDataSpeedRoadCityMain;
	private int  routeVehicleDataSpeedRoadInternational;
	private int  routeVehicleDataSpeedRoadSecondClass;
	private int  routeVehicleDataSpeedRoadOverall;
	private int  routeVehicleDataSpeedRoadOnFoot;
	/**
	 * Four boolean flags written one by one. A flag set to true stays true until its setter is
	 * called again with false.
	 */
	private boolean routeVehicleDataTruckIsTruck;
	private boolean routeVehicleDataTruckIsPrivileged;
	private boolean routeVehicleDataTruckViadSign;
	private boolean routeVehicleDataBreakB1Sign;
	/**
	 * Five truck size and load floats copied unchanged from their setters. No unit conversion,
	 * rounding or sign check happens here, so a value such as 4.0f or -1.0f is kept exactly.
	 */
	private float routeVehicleDataTruckWidth;
	private float routeVehicleDataTruckHeight;
	private float routeVehicleDataTruckLenght;
	private float routeVehicleDataTruckWeight;
	private float routeVehicleDataTruckAxleLoad;
	private boolean routeVehicleDataPhysicalObstacles;

	/**
	 * Navigation timing and threshold values. The enabled flags for the first and second command
	 * are separate fields from their seconds values, so turning a command off keeps its seconds
	 * setting for when it is turned back on.
	 */
	private int navigationThirdCommandSeconds;
	private int navigationStraightCommandsThreshold;
	private boolean navigationHideNoCrossTurnsSetting;
	private int navigationMinDistanceToChangeToStraight;
	private boolean navigationSecondCommandEnabled;
	private int navigationSecondCommandSeconds;
	private boolean navigationFirstCommandEnabled;
	private int navigationFirstCommandSeconds;
	private int navigationFirstOnlyAboveSpeed;
	private int navigationStraightenSlightsFilterLevel;

	/**
	 * Directory, color and file path strings. Each is null until set, and the setters accept null
	 * or empty strings without checking.
	 */
	private String applicationDir;
	private String dayMapColors;
	private String nightMapColors;
	private String favoritesFilePath;

	/**
	 * An int index stored without bounds, so any value, including negative ones, is kept.
	 */
	private int showCategoriesScaleIndex;
	private String language;

	private boolean showBuildings;
	private boolean showAddresses;
	private boolean showPoi;
	private boolean showTransport;
	private String addressDrawMode;
	/**
	 * Sound settings. Nothing here checks that soundMinSpeed is below soundMaxSpeed, so the two
	 * can be set in either order and may even end up reversed.
	 */
	private int soundVolumeLevel;
	private int soundMinSpeed;
	private int soundMaxSpeed;
	private int soundVolumeAtMinSpeedKey;
	private int soundVolumeAtMaxSpeedKey;
	private boolean soundControlWithSpeed;
	private boolean soundControl;
	private boolean gpsDeviceCompass;
	private boolean gpsDeviceCompassUseTrueNorth;
	/**
	 * The route ETA ints and the two ETA booleans below are independent fields. Turning off
	 * routeEtaAvarageSpeedForEta does not reset routeEtaAvgSpeedPeriod or the stop values.
	 */
	private int routeEtaWithoutStopsLongerThen;
	private int routeEtaStopFreq;
	private int recalcRouteOnStartPermanentAnswer;
	private int routeEtaAvgSpeedPeriod;
	private int routeEtaAvgStopDuration;
	private boolean routeEtaAvarageSpeedForEta;
	private boolean routeEtaIncludeOnlyAvgSpeed;
	private boolean mapAutoRotateToDirection;
	private boolean mapRoadsShowWidenedRoad;
	private boolean mapPiquetageMarksDraw;
	private boolean mapShowRoadsHorizontalLabels;
	/**
	 * Written by withRouteOverburdenToAvoidRoadCategories, separate from
	 * routeOverburdenToAvoidRoad two lines below. Each has its own setter, and neither changes the
	 * other.
	 */
	private int routeOverburdenToAvoidRoadCategories;
	private boolean mapAuto3DMode;
	private int routeOverburdenToAvoidRoad;
	private boolean showMapScale;
	private int soundSpeedLimitExceededBy;
	private boolean soundSpeedLimitExceededWarn;
	private boolean mapScaleBeforeManoeuvre;
	private boolean routeAutoByRoutePointsSortOnInsert;
	private boolean soundActiveCommandNavigation;
	private boolean soundActiveCommandRouteDistance;
	private int soundActiveCommandRouteDistanceInterval;
	private boolean soundActiveCommandPoi;
	private boolean soundActiveCommandLostRoute;
	private boolean soundActiveCommandGpsOnOff;
	private int soundActiveCommandGpsSignalSearch;
	private boolean soundActiveCommandGpsOnOffAtNavigation;
	/**
	 * A float height written by withMap3dBuildingHeight. It is stored even when map3dMode is
	 * false, because the setters do not depend on each other.
	 */
	private float map3dBuildingHeight;
	private String mapColorsMode;
	private boolean map3dMode;
	/**
	 * A debug logging flag. Its counterpart allowScaleInternalDebugLogs is set separately, so
	 * enabling one leaves the other at its current value.
	 */
	private boolean allowNavigationPointInternalDebugLogs;
	private boolean routeRoadAutoDeleteWhenFinishReached;
	private boolean gpsCompensateSignalLatency;
	private int gpsCompensateSignalLatencyDelayBy;
	private boolean navigateToNextRoadPoint;
	private boolean disabledAutoAcceptVia;
	private boolean allowScaleInternalDebugLogs;
	private boolean mapShowTrafficLights;
	/**
	 * Both debug panel strings are stored raw. Nothing in this class applies debugPanelFormat to
	 * debugPanelText.
	 */
	private String debugPanelText;
	private String debugPanelFormat;
	private boolean routeSpeedView;
	private int soundSpeedLimitExceededWarnFrequency;
	private boolean enableExtenedStreetSearchResults;
	private int schengenRouteLimit;
	/**
	 * Written by withDensity and left at 0.0f until then.
	 */
	private float density;
	private boolean mapScaleAuto;
	/**
	 * The only RoadsOutlineThicknessType field; it is null until withMapRoadsOutlineThickness is
	 * called.
	 */
	private RoadsOutlineThicknessType mapRoadsOutlineThickness;
	private boolean mapAutoInPOIWarner;
	private int alternativePtGPSBottomMargin;
	private int alternativePtGPS3DBottomMargin;
	private boolean mapShowDirMark;
	private float mapLabelsSize;
	private float mapBillboardsLabelsSize;

	/**
	 * Declared apart from the other fields but set the same way, through
	 * withRouteOverburdenToAvoidReverse and withGPSIgnoreDeviations.
	 */
	private int routeOverburdenToAvoidReverse;
	private int gpsIgnoreDeviations;


	// Converts a slider position into the native value using the strategy registered under the given key.
	private float convertPositionToNaviteValueForSlider(float value, String key)
	{
		// The float position is cast to int, which truncates toward zero: 2.9f becomes 2, -0.7f
		// becomes 0, NaN becomes 0, and values beyond the int range clamp to Integer.MAX_VALUE or
		// MIN_VALUE. The strategy is looked up by key on every call. The result is cast to Float
		// and unboxed, so a result of another type throws ClassCastException and a null result
		// throws NullPointerException. If getStrategy gives null for the key, the chained getValue
		// call throws NullPointerException.
		return (Float)SliderStrategyRegistry.getInstance().getStrategy(key).getValue((int)value);
	}


	/**
	 * Calls AppSettings2.getDirectory() each time and caches nothing. Nothing here ties this
	 * result to the applicationDir field that withApplicationDir sets.
	 */
	public String getDataDirectoryName()
	{
		return AppSettings2.getDirectory();
	}

	/**
	 * Writes map3dMode only. mapAuto3DMode has its own setter, and calling this one leaves it
	 * unchanged.
	 */
	public MapConfiguration with3dMode(boolean map3dMode)
	{
		this.map3dMode = map3dMode;
		return this;
	}

	/**
	 * Any string is accepted, including null; it is not checked against a set of allowed modes.
	 */
	public MapConfiguration withAddressDrawMode(String addressDrawMode)
	{
		this.addressDrawMode = addressDrawMode;
		return this;
	}

	public MapConfiguration withAllowNavigationPointInternalDebugLogs(boolean allowNavigationPointInternalDebugLogs)
	{
		this.allowNavigationPointInternalDebugLogs = allowNavigationPointInternalDebugLogs;
		return this;
	}

	/**
	 * Sets the scale debug flag independently of the navigation-point debug flag above.
	 */
	public MapConfiguration withAllowScaleInternalDebugLogs(boolean allowScaleInternalDebugLogs)
	{
		this.allowScaleInternalDebugLogs = allowScaleInternalDebugLogs;
		return this;
	}

	/**
	 * The 3D margin and the plain margin in the next setter are separate fields, so each mode
	 * keeps its own value.
	 */
	public MapConfiguration withAlternativePtGPS3DBottomMargin(int alternativePtGPS3DBottomMargin)
	{
		this.alternativePtGPS3DBottomMargin = alternativePtGPS3DBottomMargin;
		return this;
	}

	public MapConfiguration withAlternativePtGPSBottomMargin(int alternativePtGPSBottomMargin)
	{
		this.alternativePtGPSBottomMargin = alternativePtGPSBottomMargin;
		return this;
	}

	/**
	 * Stores the path string as given, with no trailing separator handling or existence check.
	 */
	public MapConfiguration withApplicationDir(String applicationDir)
	{
		this.applicationDir = applicationDir;
		return this;
	}

	public MapConfiguration withDayMapColors(String dayMapColors)
	{
		this.dayMapColors = dayMapColors;
		return this;
	}

	public MapConfiguration withDebugPanelFormat(String debugPanelFormat)
	{
		this.debugPanelFormat = debugPanelFormat;
		return this;
	}

	public MapConfiguration withDebugPanelText(String debugPanelText)
	{
		this.debugPanelText = debugPanelText;
		return this;
	}

	/**
	 * This is the setter for showMapScale; the field name has no Debug prefix.
	 */
	public MapConfiguration withDebugShowMapScale(boolean showMapScale)
	{
		this.showMapScale = showMapScale;
		return this;
	}

	/**
	 * The float is stored as passed, so 0.0f or a negative density is kept unchanged.
	 */
	public MapConfiguration withDensity(float density)
	{
		this.density = density;
		return this;
	}

	public MapConfiguration withDisabledAutoAcceptVia(boolean disabledAutoAcceptVia)
	{
		this.disabledAutoAcceptVia = disabledAutoAcceptVia;
		return this;
	}

	public MapConfiguration withEnableExtenedStreetSearchResults(boolean enableExtenedStreetSearchResults)
	{
		this.enableExtenedStreetSearchResults = enableExtenedStreetSearchResults;
		return this;
	}

	/**
	 * The path is stored as text only; no file is opened or created here.
	 */
	public MapConfiguration withFavoritesFilePath(String favoritesFilePath)
	{
		this.favoritesFilePath = favoritesFilePath;
		return this;
	}

	public MapConfiguration withFuelConsumptionOnCityMainRoad(float fuelConsumptionOnCityMainRoad)
	{
		this.fuelConsumptionOnCityMainRoad = fuelConsumptionOnCityMainRoad;
		return this;
	}

	public MapConfiguration withFuelConsumptionOnCityRoad(float fuelConsumptionOnCityRoad)
	{
		this.fuelConsumptionOnCityRoad = fuelConsumptionOnCityRoad;
		return this;
	}

	public MapConfiguration withFuelConsumptionOnDirtyRoad(float fuelConsumptionOnDirtyRoad)
	{
		this.fuelConsumptionOnDirtyRoad = fuelConsumptionOnDirtyRoad;
		return this;
	}

	public MapConfiguration withFuelConsumptionOnExpressRoad(float fuelConsumptionOnExpressRoad)
	{
		this.fuelConsumptionOnExpressRoad = fuelConsumptionOnExpressRoad;
		return this;
	}

	public MapConfiguration withFuelConsumptionOnInternationalRoad(float fuelConsumptionOnInternationalRoad)
	{
		this.fuelConsumptionOnInternationalRoad = fuelConsumptionOnInternationalRoad;
		return this;
	}

	public MapConfiguration withFuelConsumptionOnMainRoad(float fuelConsumptionOnMainRoad)
	{
		this.fuelConsumptionOnMainRoad = fuelConsumptionOnMainRoad;
		return this;
	}

	public MapConfiguration withFuelConsumptionOnMotorwayRoad(float fuelConsumptionOnMotorwayRoad)
	{
		this.fuelConsumptionOnMotorwayRoad = fuelConsumptionOnMotorwayRoad;
		return this;
	}

	public MapConfiguration withFuelConsumptionOnSecondClassRoad(float fuelConsumptionOnSecondClassRoad)
	{
		this.fuelConsumptionOnSecondClassRoad = fuelConsumptionOnSecondClassRoad;
		return this;
	}

	/**
	 * The latency flag and the delay in the next setter are separate, so a delay set earlier is
	 * kept while the flag is false.
	 */
	public MapConfiguration withGPSCompensateSignalLatency(boolean gpsCompensateSignalLatency)
	{
		this.gpsCompensateSignalLatency = gpsCompensateSignalLatency;
		return this;
	}

	public MapConfiguration withGPSCompensateSignalLatencyDelayBy(int gpsCompensateSignalLatencyDelayBy)
	{
		this.gpsCompensateSignalLatencyDelayBy = gpsCompensateSignalLatencyDelayBy;
		return this;
	}

	/**
	 * The int is stored without bounds and is set apart from the latency fields.
	 */
	public MapConfiguration withGPSIgnoreDeviations(int gpsIgnoreDeviations)
	{
		this.gpsIgnoreDeviations = gpsIgnoreDeviations;
		return this;
	}

	/**
	 * A null UnitsMode is accepted and replaces any earlier value.
	 */
	public MapConfiguration withGeneralUnits(UnitsMode generalUnits)
	{
		this.generalUnits = generalUnits;
		return this;
	}

	public MapConfiguration withGpsDeviceCompass(boolean gpsDeviceCompass)
	{
		this.gpsDeviceCompass = gpsDeviceCompass;
		return this;
	}

	public MapConfiguration withGpsDeviceCompassUseTrueNorth(boolean gpsDeviceCompassUseTrueNorth)
	{
		this.gpsDeviceCompassUseTrueNorth = gpsDeviceCompassUseTrueNorth;
		return this;
	}

	public MapConfiguration withLanguage(String language)
	{
		this.language = language;
		return this;
	}

	public MapConfiguration withMap3dBuildingHeight(float map3dBuildingHeight)
	{
		this.map3dBuildingHeight = map3dBuildingHeight;
		return this;
	}

	/**
	 * Stores the passed Angle3D reference itself; no copy is made in this method.
	 */
	public MapConfiguration withMapAngle3D(Angle3D mapAngle3D)
	{
		this.mapAngle3D = mapAngle3D;
		return this;
	}

	public MapConfiguration withMapAuto3DMode(boolean mapAuto3DMode)
	{
		this.mapAuto3DMode = mapAuto3DMode;
		return this;
	}

	public MapConfiguration withMapAutoInPOIWarner(boolean mapAutoInPOIWarner)
	{
		this.mapAutoInPOIWarner = mapAutoInPOIWarner;
		return this;
	}

	public MapConfiguration withMapAutoRotateToDirection(boolean mapAutoRotateToDirection)
	{
		this.mapAutoRotateToDirection = mapAutoRotateToDirection;
		return this;
	}

	public MapConfiguration withMapBillboardsLabelsSize(float mapBillboardsLabelsSize)
	{
		this.mapBillboardsLabelsSize = mapBillboardsLabelsSize;
		return this;
	}

	public MapConfiguration withMapColorsMode(String mapColorsMode)
	{
		this.mapColorsMode = mapColorsMode;
		return this;
	}

	/**
	 * Accepts null, which resets mapHorizon3D to its default state.
	 */
	public MapConfiguration withMapHorizon3D(HorizonType mapHorizon3D)
	{
		this.mapHorizon3D = mapHorizon3D;
		return this;
	}

	public MapConfiguration withMapLabelsSize(float mapLabelsSize)
	{
		this.mapLabelsSize = mapLabelsSize;
		return this;
	}

	public MapConfiguration withMapPiquetageMarksDraw(boolean mapPiquetageMarksDraw)
	{
		this.mapPiquetageMarksDraw = mapPiquetageMarksDraw;
		return this;
	}

	public MapConfiguration withMapRoadsHideInTheDistance(int mapRoadsHideInTheDistance)
	{
		this.mapRoadsHideInTheDistance = mapRoadsHideInTheDistance;
		return this;
	}

	/**
	 * Accepts null, which leaves mapRoadsOutlineThickness unset again.
	 */
	public MapConfiguration withMapRoadsOutlineThickness(RoadsOutlineThicknessType mapRoadsOutlineThickness)
	{
		this.mapRoadsOutlineThickness = mapRoadsOutlineThickness;
		return this;
	}

	public MapConfiguration withMapRoadsShowWidenedRoad(boolean mapRoadsShowWidenedRoad)
	{
		this.mapRoadsShowWidenedRoad = mapRoadsShowWidenedRoad;
		return this;
	}

	/**
	 * mapScaleAuto and mapScaleBeforeManoeuvre are written by separate setters and can hold any
	 * combination of values.
	 */
	public MapConfiguration withMapScaleAuto(boolean mapScaleAuto)
	{
		this.mapScaleAuto = mapScaleAuto;
		return this;
	}

	public MapConfiguration withMapScaleBeforeManoeuvre(boolean mapScaleBeforeManoeuvre)
	{
		this.mapScaleBeforeManoeuvre = mapScaleBeforeManoeuvre;
		return this;
	}

	public MapConfiguration withMapShowDirMark(boolean mapShowDirMark)
	{
		this.mapShowDirMark = mapShowDirMark;
		return this;
	}

	public MapConfiguration withMapShowRoadsHorizontalLabels(boolean mapShowRoadsHorizontalLabels)
	{
		this.mapShowRoadsHorizontalLabels = mapShowRoadsHorizontalLabels;
		return this;
	}

	public MapConfiguration withMapShowTrafficLights(boolean mapShowTrafficLights)
	{
		this.mapShowTrafficLights = mapShowTrafficLights;
		return this;
	}

	public MapConfiguration withNavigateToNextRoadPoint(boolean navigateToNextRoadPoint)
	{
		this.navigateToNextRoadPoint = navigateToNextRoadPoint;
		return this;
	}

	/**
	 * Only the flag is changed; navigationFirstCommandSeconds keeps whatever the next setter last
	 * wrote.
	 */
	public MapConfiguration withNavigationFirstCommandEnabled(boolean navigationFirstCommandEnabled)
	{
		this.navigationFirstCommandEnabled = navigationFirstCommandEnabled;
		return this;
	}

	public MapConfiguration withNavigationFirstCommandSeconds(int navigationFirstCommandSeconds)
	{
		this.navigationFirstCommandSeconds = navigationFirstCommandSeconds;
		return this;
	}

	/**
	 * A speed threshold stored as an int; a fractional speed must be converted by the caller
	 * before this call.
	 */
	public MapConfiguration withNavigationFirstOnlyAboveSpeed(int navigationFirstOnlyAboveSpeed)
	{
		this.navigationFirstOnlyAboveSpeed = navigationFirstOnlyAboveSpeed;
		return this;
	}

	public MapConfiguration withNavigationHideNoCrossTurnsSetting(boolean navigationHideNoCrossTurnsSetting)
	{
		this.navigationHideNoCrossTurnsSetting = navigationHideNoCrossTurnsSetting;
		return this;
	}

	public MapConfiguration withNavigationMinDistanceToChangeToStraight(int navigationMinDistanceToChangeToStraight)
	{
		this.navigationMinDistanceToChangeToStraight = navigationMinDistanceToChangeToStraight;
		return this;
	}

	public MapConfiguration withNavigationSecondCommandEnabled(boolean navigationSecondCommandEnabled)
	{
		this.navigationSecondCommandEnabled = navigationSecondCommandEnabled;
		return this;
	}

	public MapConfiguration withNavigationSecondCommandSeconds(int navigationSecondCommandSeconds)
	{
		this.navigationSecondCommandSeconds = navigationSecondCommandSeconds;
		return this;
	}

	public MapConfiguration withNavigationStraightCommandsThreshold(int navigationStraightCommandsThreshold)
	{
		this.navigationStraightCommandsThreshold = navigationStraightCommandsThreshold;
		return this;
	}

	public MapConfiguration withNavigationStraightenSlightsFilterLevel(int navigationStraightenSlightsFilterLevel)
	{
		this.navigationStraightenSlightsFilterLevel = navigationStraightenSlightsFilterLevel;
		return this;
	}

	public MapConfiguration withNavigationThirdCommandSeconds(int navigationThirdCommandSeconds)
	{
		this.navigationThirdCommandSeconds = navigationThirdCommandSeconds;
		return this;
	}

	public MapConfiguration withNightMapColors(String nightMapColors)
	{
		this.nightMapColors = nightMapColors;
		return this;
	}

	/**
	 * An int code stored without checking it against any known set of answers.
	 */
	public MapConfiguration withRecalcRouteOnStartPermanentAnswer(int recalcRouteOnStartPermanentAnswer)
	{
		this.recalcRouteOnStartPermanentAnswer = recalcRouteOnStartPermanentAnswer;
		return this;
	}

	/**
	 * Accepts null, which replaces any earlier enum value.
	 */
	public MapConfiguration withRouteAfterCreatingRoute(ActionAfterRoadCalculateType routeAfterCreatingRoute)
	{
		this.routeAfterCreatingRoute = routeAfterCreatingRoute;
		return this;
	}

	public MapConfiguration withRouteAutoByRoutePointsSortOnInsert(boolean routeAutoByRoutePointsSortOnInsert)
	{
		this.routeAutoByRoutePointsSortOnInsert = routeAutoByRoutePointsSortOnInsert;
		return this;
	}

	public MapConfiguration withRouteEtaAvarageSpeedForEta(boolean routeEtaAvarageSpeedForEta)
	{
		this.routeEtaAvarageSpeedForEta = routeEtaAvarageSpeedForEta;
		return this;
	}

	/**
	 * The averaging period int is stored independently of routeEtaAvarageSpeedForEta, so it is
	 * kept even when that flag is false.
	 */
	public MapConfiguration withRouteEtaAvgSpeedPeriod(int routeEtaAvgSpeedPeriod)
	{
		this.routeEtaAvgSpeedPeriod = routeEtaAvgSpeedPeriod;
		return this;
	}

	public MapConfiguration withRouteEtaAvgStopDuration(int routeEtaAvgStopDuration)
	{
		this.routeEtaAvgStopDuration = routeEtaAvgStopDuration;
		return this;
	}

	public MapConfiguration withRouteEtaIncludeOnlyAvgSpeed(boolean routeEtaIncludeOnlyAvgSpeed)
	{
		this.routeEtaIncludeOnlyAvgSpeed = routeEtaIncludeOnlyAvgSpeed;
		return this;
	}

	public MapConfiguration withRouteEtaStopFreq(int routeEtaStopFreq)
	{
		this.routeEtaStopFreq = routeEtaStopFreq;
		return this;
	}

	public MapConfiguration withRouteEtaWithoutStopsLongerThen(int routeEtaWithoutStopsLongerThen)
	{
		this.routeEtaWithoutStopsLongerThen = routeEtaWithoutStopsLongerThen;
		return this;
	}

	/**
	 * Written separately from both routeOverburdenToAvoidRoad fields; none of the three overburden
	 * setters touches the others.
	 */
	public MapConfiguration withRouteOverburdenToAvoidReverse(int routeOverburdenToAvoidReverse)
	{
		this.routeOverburdenToAvoidReverse = routeOverburdenToAvoidReverse;
		return this;
	}

	public MapConfiguration withRouteOverburdenToAvoidRoad(int routeOverburdenToAvoidRoad)
	{
		this.routeOverburdenToAvoidRoad = routeOverburdenToAvoidRoad;
		return this;
	}

	public MapConfiguration withRouteOverburdenToAvoidRoadCategories(int routeOverburdenToAvoidRoadCategories)
	{
		this.routeOverburdenToAvoidRoadCategories = routeOverburdenToAvoidRoadCategories;
		return this;
	}

	public MapConfiguration withRouteRoadAutoDeleteWhenFinishReached(boolean routeRoadAutoDeleteWhenFinishReached)
	{
		this.routeRoadAutoDeleteWhenFinishReached = routeRoadAutoDeleteWhenFinishReached;
		return this;
	}

	public MapConfiguration withRouteSpeedView(boolean routeSpeedView)
	{
		this.routeSpeedView = routeSpeedView;
		return this;
	}

	/**
	 * One boolean sign flag, separate from the truck flags and the physical obstacles flag in the
	 * next setter.
	 */
	public MapConfiguration withRouteVehicleDataBreakB1Sign(boolean routeVehicleDataBreakB1Sign)
	{
		this.routeVehicleDataBreakB1Sign = routeVehicleDataBreakB1Sign;
		return this;
	}

	public MapConfiguration withRouteVehicleDataPhysicalObstacles(boolean routeVehicleDataPhysicalObstacles)
	{
		this.routeVehicleDataPhysicalObstacles = routeVehicleDataPhysicalObstacles;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadCity(int routeVehicleDataSpeedRoadCity)
	{
		this.routeVehicleDataSpeedRoadCity = routeVehicleDataSpeedRoadCity;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadCityMain(int routeVehicleDataSpeedRoadCityMain)
	{
		this.routeVehicleDataSpeedRoadCityMain = routeVehicleDataSpeedRoadCityMain;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadCrossCountry(int routeVehicleDataSpeedRoadCrossCountry)
	{
		this.routeVehicleDataSpeedRoadCrossCountry = routeVehicleDataSpeedRoadCrossCountry;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadDirty(int routeVehicleDataSpeedRoadDirty)
	{
		this.routeVehicleDataSpeedRoadDirty = routeVehicleDataSpeedRoadDirty;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadExpress(int routeVehicleDataSpeedRoadExpress)
	{
		this.routeVehicleDataSpeedRoadExpress = routeVehicleDataSpeedRoadExpress;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadFerry(int routeVehicleDataSpeedRoadFerry)
	{
		this.routeVehicleDataSpeedRoadFerry = routeVehicleDataSpeedRoadFerry;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadHighway(int routeVehicleDataSpeedRoadHighway)
	{
		this.routeVehicleDataSpeedRoadHighway = routeVehicleDataSpeedRoadHighway;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadInternational(int routeVehicleDataSpeedRoadInternational)
	{
		this.routeVehicleDataSpeedRoadInternational = routeVehicleDataSpeedRoadInternational;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadMain(int routeVehicleDataSpeedRoadMain)
	{
		this.routeVehicleDataSpeedRoadMain = routeVehicleDataSpeedRoadMain;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadOnFoot(int routeVehicleDataSpeedRoadOnFoot)
	{
		this.routeVehicleDataSpeedRoadOnFoot = routeVehicleDataSpeedRoadOnFoot;
		return this;
	}

	/**
	 * The overall speed is its own field, so setting it does not overwrite any per-category speed
	 * such as routeVehicleDataSpeedRoadCity.
	 */
	public MapConfiguration withRouteVehicleDataSpeedRoadOverall(int routeVehicleDataSpeedRoadOverall)
	{
		this.routeVehicleDataSpeedRoadOverall = routeVehicleDataSpeedRoadOverall;
		return this;
	}

	public MapConfiguration withRouteVehicleDataSpeedRoadSecondClass(int routeVehicleDataSpeedRoadSecondClass)
	{
		this.routeVehicleDataSpeedRoadSecondClass = routeVehicleDataSpeedRoadSecondClass;
		return this;
	}

	public MapConfiguration withRouteVehicleDataTruckAxleLoad(float routeVehicleDataTruckAxleLoad)
	{
		this.routeVehicleDataTruckAxleLoad = routeVehicleDataTruckAxleLoad;
		return this;
	}

	public MapConfiguration withRouteVehicleDataTruckHeight(float routeVehicleDataTruckHeight)
	{
		this.routeVehicleDataTruckHeight = routeVehicleDataTruckHeight;
		return this;
	}

	public MapConfiguration withRouteVehicleDataTruckIsPrivileged(boolean routeVehicleDataTruckIsPrivileged)
	{
		this.routeVehicleDataTruckIsPrivileged = routeVehicleDataTruckIsPrivileged;
		return this;
	}

	public MapConfiguration withRouteVehicleDataTruckIsTruck(boolean routeVehicleDataTruckIsTruck)
	{
		this.routeVehicleDataTruckIsTruck = routeVehicleDataTruckIsTruck;
		return this;
	}

	/**
	 * Writes routeVehicleDataTruckLenght; the method and field share that spelling, so callers
	 * must use it exactly.
	 */
	public MapConfiguration withRouteVehicleDataTruckLenght(float routeVehicleDataTruckLenght)
	{
		this.routeVehicleDataTruckLenght = routeVehicleDataTruckLenght;
		return this;
	}

	public MapConfiguration withRouteVehicleDataTruckViadSign(boolean routeVehicleDataTruckViadSign)
	{
		this.routeVehicleDataTruckViadSign = routeVehicleDataTruckViadSign;
		return this;
	}

	public MapConfiguration withRouteVehicleDataTruckWeight(float routeVehicleDataTruckWeight)
	{
		this.routeVehicleDataTruckWeight = routeVehicleDataTruckWeight;
		return this;
	}

	public MapConfiguration withRouteVehicleDataTruckWidth(float routeVehicleDataTruckWidth)
	{
		this.routeVehicleDataTruckWidth = routeVehicleDataTruckWidth;
		return this;
	}

	/**
	 * Only the flag changes; the twelve stored road speeds stay as they are.
	 */
	public MapConfiguration withRouteVehicleDataUseSpeedLimits(boolean routeVehicleDataUseSpeedLimits)
	{
		this.routeVehicleDataUseSpeedLimits = routeVehicleDataUseSpeedLimits;
		return this;
	}

	/**
	 * The parameter is named schengenRoutesLimit, but the value goes into the field
	 * schengenRouteLimit.
	 */
	public MapConfiguration withSchengenRoutesLimit(int schengenRoutesLimit)
	{
		this.schengenRouteLimit = schengenRoutesLimit;
		return this;
	}

	public MapConfiguration withShowAddresses(boolean showAddresses)
	{
		this.showAddresses = showAddresses;
		return this;
	}

	public MapConfiguration withShowBuildings(boolean showBuildings)
	{
		this.showBuildings = showBuildings;
		return this;
	}

	/**
	 * Stores the index without checking bounds, so any int, including negative ones, is kept.
	 */
	public MapConfiguration withShowCategoriesScaleIndex(int showCategoriesScaleIndex)
	{
		this.showCategoriesScaleIndex = showCategoriesScaleIndex;
		return this;
	}

	public MapConfiguration withShowPoi(boolean showPoi)
	{
		this.showPoi = showPoi;
		return this;
	}

	public MapConfiguration withShowTransport(boolean showTransport)
	{
		this.showTransport = showTransport;
		return this;
	}

	public MapConfiguration withSoundActiveCommandGpsOnOff(boolean soundActiveCommandGpsOnOff)
	{
		this.soundActiveCommandGpsOnOff = soundActiveCommandGpsOnOff;
		return this;
	}

	/**
	 * Unlike the neighbouring soundActiveCommand flags this is an int, so it is stored as a number
	 * rather than an on/off switch.
	 */
	public MapConfiguration withSoundActiveCommandGpsSignalSearch(int soundActiveCommandGpsSignalSearch)
	{
		this.soundActiveCommandGpsSignalSearch = soundActiveCommandGpsSignalSearch;
		return this;
	}

	public MapConfiguration withSoundActiveCommandLostRoute(boolean soundActiveCommandLostRoute)
	{
		this.soundActiveCommandLostRoute = soundActiveCommandLostRoute;
		return this;
	}

	public MapConfiguration withSoundActiveCommandNavigation(boolean soundActiveCommandNavigation)
	{
		this.soundActiveCommandNavigation = soundActiveCommandNavigation;
		return this;
	}

	public MapConfiguration withSoundActiveCommandPoi(boolean soundActiveCommandPoi)
	{
		this.soundActiveCommandPoi = soundActiveCommandPoi;
		return this;
	}

	public MapConfiguration withSoundActiveCommandRouteDistance(boolean soundActiveCommandRouteDistance)
	{
		this.soundActiveCommandRouteDistance = soundActiveCommandRouteDistance;
		return this;
	}

	/**
	 * The interval int is kept even when soundActiveCommandRouteDistance is false, because the two
	 * setters are independent.
	 */
	public MapConfiguration withSoundActiveCommandRouteDistanceInterval(int soundActiveCommandRouteDistanceInterval)
	{
		this.soundActiveCommandRouteDistanceInterval = soundActiveCommandRouteDistanceInterval;
		return this;
	}

	public MapConfiguration withSoundControl(boolean soundControl)
	{
		this.soundControl = soundControl;
		return this;
	}

	/**
	 * soundControlWithSpeed and soundControl are separate flags, and setting one does not change
	 * the other.
	 */
	public MapConfiguration withSoundControlWithSpeed(boolean soundControlWithSpeed)
	{
		this.soundControlWithSpeed = soundControlWithSpeed;
		return this;
	}

	public MapConfiguration withSoundMaxSpeed(int soundMaxSpeed)
	{
		this.soundMaxSpeed = soundMaxSpeed;
		return this;
	}

	/**
	 * There is no check against soundMaxSpeed, so calling this with a value above the current
	 * maximum is accepted as is.
	 */
	public MapConfiguration withSoundMinSpeed(int soundMinSpeed)
	{
		this.soundMinSpeed = soundMinSpeed;
		return this;
	}

	public MapConfiguration withSoundSpeedLimitExceededBy(int soundSpeedLimitExceededBy)
	{
		this.soundSpeedLimitExceededBy = soundSpeedLimitExceededBy;
		return this;
	}

	/**
	 * Only the warning flag changes; soundSpeedLimitExceededBy and the warning frequency keep
	 * their last values.
	 */
	public MapConfiguration withSoundSpeedLimitExceededWarn(boolean soundSpeedLimitExceededWarn)
	{
		this.soundSpeedLimitExceededWarn = soundSpeedLimitExceededWarn;
		return this;
	}

	public MapConfiguration withSoundSpeedLimitExceededWarnFrequency(int soundSpeedLimitExceededWarnFrequency)
	{
		this.soundSpeedLimitExceededWarnFrequency = soundSpeedLimitExceededWarnFrequency;
		return this;
	}

	public MapConfiguration withSoundVolumeAtMaxSpeedKey(int soundVolumeAtMaxSpeedKey)
	{
		this.soundVolumeAtMaxSpeedKey = soundVolumeAtMaxSpeedKey;
		return this;
	}

	/**
	 * The min-speed and max-speed volume keys are plain ints set independently of
	 * soundVolumeLevel.
	 */
	public MapConfiguration withSoundVolumeAtMinSpeedKey(int soundVolumeAtMinSpeedKey)
	{
		this.soundVolumeAtMinSpeedKey = soundVolumeAtMinSpeedKey;
		return this;
	}

	public MapConfiguration withSoundVolumeLevel(int soundVolumeLevel)
	{
		this.soundVolumeLevel = soundVolumeLevel;
		return this;
	}

	/**
	 * The method name starts with a lowercase s, so callers must spell it that way. It writes
	 * soundActiveCommandGpsOnOffAtNavigation, a field separate from soundActiveCommandGpsOnOff.
	 */
	public MapConfiguration withsoundActiveCommandGpsOnOffAtNavigation(boolean soundActiveCommandGpsOnOffAtNavigation)
	{
		this.soundActiveCommandGpsOnOffAtNavigation = soundActiveCommandGpsOnOffAtNavigation;
		return this;
	}
}
