/*
 * Turns the app's stored preferences, screen density and a few runtime flags into one
 * MapConfiguration. The constructor captures display metrics from the car screen when the car app
 * is active, otherwise from the phone's default display. It also migrates one legacy boolean
 * preference to its string form before any getter runs. buildMapConfiguration then calls one
 * private getter per value and passes each result into the matching with-call of a
 * MapConfiguration chain. Most getters read the default SharedPreferences with a default from
 * SettingsValues; some delegate to helper classes; a few ignore storage and return fixed defaults.
 */
package pl.galnovex.common.map.conf;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.jni.ActionAfterRoadCalculateType;
import pl.galnovex.common.jni.Angle3D;
import pl.galnovex.common.jni.HorizonType;
import pl.galnovex.common.jni.RoadsOutlineThicknessType;
import pl.galnovex.common.jni.UnitsMode;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.DisplayUtils;

import unnamed.ResourceResolver;
import unnamed.ConfigSource;
import unnamed.Language;
import unnamed.PrefsHelper;
import unnamed.LogUtils2;
import unnamed.CrossBordersOverburdenSetting;
import unnamed.SettingsReader;
import unnamed.AppSettings2;
import unnamed.MapCloudSettings;
import unnamed.GpsDefaults;
import unnamed.LibCore;
import unnamed.NavigationKeys;
import unnamed.MessagesState;
import pl.galnovex.common.settings.sound.messages.DisableGpsSoundMessageSettingMode;
import pl.galnovex.common.settings.route.FuelConsumptionPreferenceActivity;
import pl.galnovex.common.settings.map.MapSettingsActivity;
import unnamed.PreferenceFlags;
import unnamed.EstateNumerationSpeedSetting;
import unnamed.IntParser;
import unnamed.PreferenceStore2;

/**
 * Each instance holds the density values seen when it was created, so build a new one to reflect a
 * later screen change, such as the car app starting or stopping.
 */
public class MapConfigurationBuilder {

    protected final String LOG_TAG = LogUtils2.tagFor(MapConfigurationBuilder.class);

    /**
     * Set once in the constructor from the car screen or the phone display. It is the density
     * input for both label-size calculations.
     */
    private final int densityDpi;

    /**
     * Passed straight through to the configuration by density(). It comes from the same source as
     * densityDpi, so the two always describe one screen.
     */
    private final float density;

    /**
     * Default shared preferences of the application context. It is assigned last in the
     * constructor, after the legacy migration has already run.
     */
    private final SharedPreferences preferences;

    /**
     * Order matters here: metrics first, then convertValues, then the preferences field.
     * convertValues reaches storage through PreferenceStore2 rather than this field, which is
     * still unassigned at that point. Any code that moves into convertValues and uses the field
     * would need this order changed.
     */
    public MapConfigurationBuilder() {
        final Context ctx = AppBase.getAppCtx();
        final AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        // When the car app is active, the car session's screen metrics win over the phone display.
        // Labels are then sized for the head unit rather than for the handset.
        if (bridge.isCarAppActive()) {
            final AutoMapaCarAppSession.ScreenMetrics screenMetrics = bridge.getScreenMetrics();
            densityDpi = screenMetrics.getDensityDpi();
            density = screenMetrics.getDensity();
        } else {
            // If there is no application context, the metrics object is never filled. densityDpi
            // and density then keep whatever a fresh DisplayMetrics holds, and label sizes are
            // computed from those values.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (ctx != null) {
                ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getMetrics(displayMetrics);
            }
            densityDpi = displayMetrics.densityDpi;
            density = displayMetrics.density;
        }
        // Runs before buildMapConfiguration can be called, so soundActiveCommandGpsOnOff and
        // soundActiveCommandGpsOnOffAtNavigation always find a string under the GPS on/off key.
        // Without it, their getString call would meet an old boolean value.
        convertValues();
        // The context may be null here when no metrics were read. The builder still obtains
        // preferences from it.
        preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * Builds a new EstateNumerationSpeedSetting on every call, fed by a fresh ConfigSource and
     * ResourceResolver. The draw mode therefore reflects the current state each time a
     * configuration is built.
     */
    private String addressDrawMode() {
        EstateNumerationSpeedSetting estateNumerationSpeedSetting = new EstateNumerationSpeedSetting(new ConfigSource(), new ResourceResolver(AppBase.getAppCtx()));
        return estateNumerationSpeedSetting.getDrawMode();
    }

    private String applicationDir() {
        return AppSettings2.getApplicationDir();
    }

    /**
     * Moves a legacy float height into the integer height key. The factor is 50 and the cast
     * truncates: 1.0 becomes 50, 1.5 becomes 75 and 0.33 becomes 16, since 16.5 drops its
     * fraction. The legacy key is marked removed in the same commit, so on later calls the
     * contains check should find nothing and skip the conversion.
     */
    private void convertLegacy3dBuildingsHeightValue() {
        if(preferences.contains("am3dBuildingHeight")) {
            float legacy3dBuildingHeight = preferences.getFloat("am3dBuildingHeight", 1);
            // The default of 1 is only a formality, because contains has just confirmed that the
            // key exists.
            int threeDBuildingsHeightValue = (int)(legacy3dBuildingHeight * 50);

            // The new value and the removal of the old key go through one PreferenceStore2
            // instance and a single commit, so both changes are written together.
            PreferenceStore2 preferenceStore = new PreferenceStore2();
            preferenceStore.put(SettingsValues.MapSettings.threeDBuildingsHeightKey, threeDBuildingsHeightValue);
            preferenceStore.markRemoved("am3dBuildingHeight");
            preferenceStore.commit();
        }
    }

    /**
     * Normalises the GPS on/off sound setting to the string form that
     * DisableGpsSoundMessageSettingMode.valueOf expects. SharedPreferences.getString throws
     * ClassCastException when the stored value is a boolean, and that exception is the signal that
     * the old format is present. When the value is already a string, the read result is discarded
     * and nothing changes.
     */
    private void convertValues() {
        try {
            PreferenceStore2.getPreferences().getString(SettingsValues.SoundSettings.activeCommandGpsOnOffKey, SettingsValues.SoundSettings.activeCommandGpsOnOffDefault);
        } catch (ClassCastException e) {
            // Older versions stored this setting as a boolean
            boolean oldValue = PreferenceStore2.getPreferences().getBoolean(SettingsValues.SoundSettings.activeCommandGpsOnOffKey, false);
            // The old boolean is removed before the string is written, so the key never holds both
            // types. true becomes ONLY_AT_NAVIGATION and false becomes FALSE.
            PreferenceStore2.removeValue(SettingsValues.SoundSettings.activeCommandGpsOnOffKey);
            if(oldValue) {
                PreferenceStore2.putValue(SettingsValues.SoundSettings.activeCommandGpsOnOffKey, DisableGpsSoundMessageSettingMode.ONLY_AT_NAVIGATION.name());
            } else {
                PreferenceStore2.putValue(SettingsValues.SoundSettings.activeCommandGpsOnOffKey, DisableGpsSoundMessageSettingMode.FALSE.name());
            }
        }
    }

    private String dayMapColors() {
        return preferences.getString(SettingsValues.MapSettings.mapColorsDayKey,
                SettingsValues.MapSettings.mapColorsDayDefault);
    }

    private float density() {
        return density;
    }

    /**
     * Inverts MapCloudSettings' isNotDelivery flag: auto-accept of via points is disabled exactly
     * when that flag is false.
     */
    private boolean disabledAutoAcceptVia() {
        return !MapCloudSettings.Companion.getInstance().isNotDelivery();
    }

    /**
     * Each fuel-consumption getter reads its road class through
     * FuelConsumptionPreferenceActivity.getFloatPreference instead of the preferences field. The
     * parsing and the defaults live in that helper.
     */
    private float fuelConsumptionOnCityMainRoad() {
        return FuelConsumptionPreferenceActivity.getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadCityMainKey);
    }

    private float fuelConsumptionOnCityRoad() {
        return FuelConsumptionPreferenceActivity.getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadCityKey);
    }

    private float fuelConsumptionOnDirtyRoad() {
        return FuelConsumptionPreferenceActivity.getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadDirtyKey);
    }

    private float fuelConsumptionOnExpressRoad() {
        return FuelConsumptionPreferenceActivity.getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadExpressKey);
    }

    private float fuelConsumptionOnInternationalRoad() {
        return FuelConsumptionPreferenceActivity.getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadInternationalKey);
    }

    private float fuelConsumptionOnMainRoad() {
        return FuelConsumptionPreferenceActivity.getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadMainKey);
    }

    private float fuelConsumptionOnMotorwayRoad() {
        return FuelConsumptionPreferenceActivity.getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadHighwayKey);
    }

    private float fuelConsumptionOnSecondClassRoad() {
        return FuelConsumptionPreferenceActivity.getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadSecondClassKey);
    }

    /**
     * The stored unit name goes through UnitsMode.valueOf. A name that the type does not recognise
     * is not caught here, so the failure reaches the caller of buildMapConfiguration.
     */
    private UnitsMode generalUnits() {
        return UnitsMode.valueOf(preferences.getString(SettingsValues.GeneralSettings.generalUnitsKey,
                SettingsValues.GeneralSettings.generalUnitsDefault));
    }

    private boolean gpsCompensateSignalLatency() {
        return preferences.getBoolean(SettingsValues.GpsSettings.gpsCompensateSignalLatencyKey,
                SettingsValues.GpsSettings.gpsCompensateSignalLatencyDefault);
    }

    /**
     * The delay is stored as a string and parsed with Integer.parseInt. A non-numeric stored value
     * throws NumberFormatException, and no configuration is built.
     */
    private int gpsCompensateSignalLatencyDelayBy() {
        return Integer.parseInt(preferences.getString(SettingsValues.GpsSettings.gpsCompensateSignalLatencyDelayByKey,
                SettingsValues.GpsSettings.gpsCompensateSignalLatencyDelayByDefault));
    }

    /**
     * The default comes from GpsDefaults at call time and is then stored as a string.
     * Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
     * including a null default, gives false.
     */
    private boolean gpsDeviceCompass() {
        String defaultValue = GpsDefaults.getDefaultCompassValue();
        return Boolean.parseBoolean(preferences.getString(SettingsValues.GpsSettings.gpsDeviceCompassKey, defaultValue));
    }

    private boolean gpsDeviceCompassUseTrueNorth() {
        String defaultValue = GpsDefaults.getDefaultCompassTrueNorth();
        return Boolean.parseBoolean(preferences.getString(SettingsValues.GpsSettings.gpsDeviceCompassUseTrueNorthKey, defaultValue));
    }

    /**
     * Same string-to-int path as the other list settings, but the fallback string comes from
     * GpsDefaults rather than SettingsValues.
     */
    private int gpsIgnoreDeviations() {
        String defaultValue = GpsDefaults.getDefaultIgnoreDeviations();
        return Integer.parseInt(preferences.getString(SettingsValues.GpsSettings.gpsIgnoreDeviationsKey, defaultValue));
    }

    /**
     * Uses the system locale's ISO code when a mapping exists. It falls back to "en" when Language
     * reports LOCALE_MAPPING_NOT_AVAILABLE, so the configuration always carries a language code.
     */
    private String language() {
        Language locale = Language.fromSystemLocale();
        if (Language.LOCALE_MAPPING_NOT_AVAILABLE.equals(locale)) {
            return "en";
        } else {
            return locale.getLocaleIsoCode();
        }
    }

    /**
     * The legacy conversion must run first, so the value read next already reflects a migrated
     * height. For example, a stored legacy 2.0 is written as 100 before AppBase.getBuildingHeight
     * is consulted.
     */
    private float map3dBuildingHeight() {
        convertLegacy3dBuildingsHeightValue();
        return AppBase.getBuildingHeight();
    }

    /**
     * Like the other enum-backed getters, this passes the stored string to valueOf and lets any
     * failure propagate.
     */
    private Angle3D mapAngle3D() {
        return Angle3D.valueOf(preferences.getString(SettingsValues.MapSettings.threeDSlopeKey,
                SettingsValues.MapSettings.threeDSlopeDefault));
    }

    private boolean mapAuto3DMode() {
        return preferences.getBoolean(SettingsValues.MapSettings.mapAutoSwitch3dKey,
                SettingsValues.MapSettings.mapAutoSwitch3dDefault);
    }

    private boolean mapAutoInPOIWarner() {
        return preferences.getBoolean(SettingsValues.MapSettings.mapAutoZoomInPoiWarnerKey,
                SettingsValues.MapSettings.mapAutoZoomInPoiWarnerDefault);
    }

    private boolean mapAutoRotateToDirection() {
        return preferences.getBoolean(SettingsValues.MapSettings.mapAutoRotateToDirectionKey,
                SettingsValues.MapSettings.mapAutoRotateToDirectionDefault);
    }

    /**
     * The zoom factor is fixed at 0, so billboard label size depends only on densityDpi. The same
     * calculator with the user's zoom choice is used in mapLabelsSize.
     */
    private float mapBillboardsLabelsSize() {
        float zoomFactor = 0.0f;
        return MapCalculator.calculateLabelsSize(zoomFactor, densityDpi);
    }

    /**
     * The literal key "amOptionColorMode" defaults to an empty string.
     * ColorsMode.translateFromName decides what that or any other name maps to, and the resulting
     * mode's file name is returned.
     */
    private String mapColorsMode() {
        String mapColor = preferences.getString("amOptionColorMode", "");
        ColorsMode colorsMode = ColorsMode.translateFromName(mapColor);
        return colorsMode.getFile();
    }

    private HorizonType mapHorizon3D() {
        return HorizonType.valueOf(preferences.getString(SettingsValues.MapSettings.threeDHorizonKey,
                SettingsValues.MapSettings.threeDHorizonDefault));
    }

    /**
     * The label-size choice is stored as an integer string. It is parsed and widened to float,
     * then scaled by MapCalculator for the current densityDpi. The default string comes from
     * MapSettingsActivity, not SettingsValues.
     */
    private float mapLabelsSize() {
        float zoomFactor = Integer.parseInt(preferences.getString(SettingsValues.MapSettings.selectLabelsSizeKey(),
                MapSettingsActivity.getDefaultLabelSize()));
        return MapCalculator.calculateLabelsSize(zoomFactor, densityDpi);
    }

    private boolean mapPiquetageMarksDraw() {
        return preferences.getBoolean(SettingsValues.MapSettings.mapShowPiquetageMarksDrawKey,
                SettingsValues.MapSettings.mapShowPiquetageMarksDrawDefault);
    }

    /**
     * Never reads preferences: it always parses the SettingsValues default, so a stored user value
     * under any key has no effect here.
     */
    private int mapRoadsHideInTheDistance() {
        String defValue = SettingsValues.MapSettings.mapRoadsHideInTheDistanceDefault;
        return Integer.parseInt(defValue);
    }

    private RoadsOutlineThicknessType mapRoadsOutlineThickness() {
        return RoadsOutlineThicknessType.valueOf(preferences.getString(SettingsValues.MapSettings.mapRoadsOutlineThicknessKey,
                SettingsValues.MapSettings.mapRoadsOutlineThicknessDefault));
    }

    private boolean mapScaleAuto() {
        return preferences.getBoolean(SettingsValues.MapSettings.mapScaleAutoKey,
                SettingsValues.MapSettings.mapScaleAutoDefault);
    }

    private boolean mapScaleBeforeManoeuvre() {
        return preferences.getBoolean(SettingsValues.MapSettings.mapScaleBeforeManoeuvreKey,
                SettingsValues.MapSettings.mapScaleBeforeManoeuvreDefault);
    }

    /**
     * The value comes from PreferenceFlags.INSTANCE rather than from the preferences field.
     */
    private boolean mapShowDirMark() {
        return PreferenceFlags.INSTANCE.isSoundEnabled();
    }

    private boolean mapShowRoadsHorizontalLabels() {
        return preferences.getBoolean(SettingsValues.MapSettings.mapShowRoadsHorizontalLabelsKey,
                SettingsValues.MapSettings.mapShowRoadsHorizontalLabelsDefault);
    }

    /**
     * Also sourced from PreferenceFlags.INSTANCE, not from a map preference key.
     */
    private boolean mapShowTrafficLights() {
        return PreferenceFlags.INSTANCE.isVoiceEnabled();
    }

    private boolean navigationFirstCommandEnabled() {
        return preferences.getBoolean(SettingsValues.SoundSettings.navigationCommandsFirstKey,
                SettingsValues.SoundSettings.navigationCommandsFirstDefault);
    }

    /**
     * All navigation command timings below are stored as strings and parsed with Integer.parseInt.
     * A non-numeric value throws and aborts the build.
     */
    private int navigationFirstCommandSeconds() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.navigationCommandsFirstBeforeManoeuvreKey,
                SettingsValues.SoundSettings.navigationCommandsFirstBeforeManoeuvreDefault));
    }

    private boolean navigationHideNoCrossTurnsSetting() {
        return preferences.getBoolean(SettingsValues.SoundSettings.activeCommandCornersKey,
                SettingsValues.SoundSettings.activeCommandCornersDefault);
    }

    private int navigationMinDistanceToChangeToStraight() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreKey,
                SettingsValues.SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreDefault));
    }

    private int navigationFirstOnlyAboveSpeed() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.navigationCommandsFirstOnlyAboveKey, SettingsValues.SoundSettings.navigationCommandsFirstOnlyAboveDefault));
    }

    /**
     * Ignores storage and always parses the SettingsValues default string.
     */
    private int navigationStraightCommandsThreshold() {
        return Integer.parseInt(SettingsValues.SoundSettings.navigationCommandsStraightAheadIgnoreForksDefault);
    }

    private boolean navigationSecondCommandEnabled() {
        return preferences.getBoolean(SettingsValues.SoundSettings.navigationCommandsSecondKey,
                SettingsValues.SoundSettings.navigationCommandsSecondDefault);
    }

    private int navigationSecondCommandSeconds() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.navigationCommandsSecondBeforeManoeuvreKey,
                SettingsValues.SoundSettings.navigationCommandsSecondBeforeManoeuvreDefault));
    }

    /**
     * Fixed at 2 with no preference behind it.
     */
    private int navigationStraightenSlightsFilterLevel() {
        return 2;
    }

    private int navigationThirdCommandSeconds() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.navigationCommandsThirdKey,
                SettingsValues.SoundSettings.navigationCommandsThirdDefault));
    }

    private String nightMapColors() {
        return preferences.getString(SettingsValues.MapSettings.mapColorsNightKey,
                SettingsValues.MapSettings.mapColorsNightDefault);
    }

    /**
     * Public and constant; it always answers 1 and reads no preference.
     */
    public int recalcRouteOnStartPermanentAnswer() {
        return 1;
    }

    private ActionAfterRoadCalculateType routeAfterCreatingRoute() {
        return ActionAfterRoadCalculateType.valueOf(preferences.getString(SettingsValues.VehicleSettings.routeAfterCreatingRouteKey,
                SettingsValues.VehicleSettings.routeAfterCreatingRouteDefault));
    }

    private boolean routeAutoByRoutePointsSortOnInsert() {
        return preferences.getBoolean(SettingsValues.VehicleSettings.routeAutoByRoutePointsSortOnInsertKey,
                SettingsValues.VehicleSettings.routeAutoByRoutePointsSortOnInsertDefault);
    }

    private boolean routeAutoDeleteWhenFinishReached() {
        return preferences.getBoolean(SettingsValues.VehicleSettings.routeAutoDeleteWhenFinishReachedKey,
                SettingsValues.VehicleSettings.routeAutoDeleteWhenFinishReachedDefault);
    }

    /**
     * All routeEta getters return SettingsValues defaults directly, booleans as they are and
     * integers parsed from their default strings, so stored values never reach the configuration.
     */
    private boolean routeEtaAvarageSpeedForEta() {
        return SettingsValues.VehicleSettings.routeEtaAverageSpeedForEtaDefault;
    }

    private int routeEtaAvgSpeedPeriod() {
        return Integer.parseInt(SettingsValues.VehicleSettings.routeEtaAvgSpeedPeriodDefault);
    }

    private int routeEtaAvgStopDuration() {
        return Integer.parseInt(SettingsValues.VehicleSettings.routeEtaAvgStopDurationDefault);
    }

    private boolean routeEtaIncludeOnlyAvgSpeed() {
        return SettingsValues.VehicleSettings.routeEtaIncludeOnlyAvgSpeedDefault;
    }

    private int routeEtaStopFreq() {
        return Integer.parseInt(SettingsValues.VehicleSettings.routeEtaStopFreqDefault);
    }

    private int routeEtaWithoutStopsLongerThen() {
        return Integer.parseInt(SettingsValues.VehicleSettings.routeEtaWithoutStopsLongerThenDefault);
    }

    private int routeOverburdenToAvoidReverse() {
        return Integer.parseInt(preferences.getString(SettingsValues.VehicleSettings.routeOverburdenToAvoidReverseKey,
                SettingsValues.VehicleSettings.routeOverburdenToAvoidReverseDefault));
    }

    /**
     * Reads the literal key "amOptionTrafficMap" with false as the default, not a SettingsValues
     * constant.
     */
    private boolean routeSpeedView() {
        return preferences.getBoolean("amOptionTrafficMap", false);
    }

    /**
     * Each vehicle speed getter reads a string and converts it through IntParser.parseRoundedInt
     * rather than Integer.parseInt. How fractional or malformed text is handled is decided there.
     */
    private int routeVehicleDataSpeedRoadCity() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadCityKey,
                SettingsValues.VehicleSettings.speedRoadCityDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadCityMain() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadCityMainKey,
                SettingsValues.VehicleSettings.speedRoadCityMainDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadCrossCountry() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadCrossCountryKey,
                SettingsValues.VehicleSettings.speedRoadCrossCountryDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadDirty() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadDirtyKey, SettingsValues.VehicleSettings.speedRoadDirtyDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadExpress() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadExpressKey,
                SettingsValues.VehicleSettings.speedRoadExpressDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadFerry() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadFerryKey,
                SettingsValues.VehicleSettings.speedRoadFerryDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadHighway() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadHighwayKey,
                SettingsValues.VehicleSettings.speedRoadHighwayDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadInternational() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadInternationalKey,
                SettingsValues.VehicleSettings.speedRoadInternationalDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadMain() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadMainKey, SettingsValues.VehicleSettings.speedRoadMainDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadOnFoot() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadOnFootKey,
                SettingsValues.VehicleSettings.speedRoadOnFootDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadOverall() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadOverallKey,
                SettingsValues.VehicleSettings.speedRoadOverallDefault);
        return IntParser.parseRoundedInt(value);
    }

    private int routeVehicleDataSpeedRoadSecondClass() {
        String value = preferences.getString(SettingsValues.VehicleSettings.speedRoadSecondClassKey, SettingsValues.VehicleSettings.speedRoadSecondClassDefault);
        return IntParser.parseRoundedInt(value);
    }

    /**
     * The truck flag is taken from PrefsHelper.isEnabledFlag rather than from a vehicle preference
     * key.
     */
    public boolean routeVehicleDataTruckIsTruck() {
        return PrefsHelper.isEnabledFlag();
    }

    /**
     * Sourced from PrefsHelper.isAutoStartEnabled.
     */
    private boolean routeVehicleDataUseSpeedLimits() {
        return PrefsHelper.isAutoStartEnabled();
    }

    private int soundActiveCommandGpsSignalSearch() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.activeCommandGpsSignalSearchKey,
                SettingsValues.SoundSettings.activeCommandGpsSignalSearchDefault));
    }

    /**
     * Reads an int, not a string, under the literal key "amPoiScaleIndex", with 4 as the default.
     */
    public int showCategoriesScaleIndex() {
        return preferences.getInt("amPoiScaleIndex", 4);
    }

    private boolean showBuildings() {
        return preferences.getBoolean(SettingsValues.MapSettings.showBuildingsKey, SettingsValues.MapSettings.showBuildingsDefault);
    }

    private boolean showAddresses() {
        return preferences.getBoolean(SettingsValues.MapSettings.showAddressesKey, SettingsValues.MapSettings.showAddressesDefault);
    }

    private boolean showTransport() {
        return preferences.getBoolean(SettingsValues.MapSettings.showTransportKey, SettingsValues.MapSettings.showTransportDefault);
    }

    private boolean showPoi() {
        return preferences.getBoolean(SettingsValues.MapSettings.mapShowPoiKey, SettingsValues.MapSettings.mapShowPoiDefault);
    }

    /**
     * Both GPS on/off getters read the same key and split one stored mode into two booleans: this
     * one asks isDisabled and the next asks isOnlyAtNavigation. They depend on convertValues
     * having replaced any old boolean, otherwise getString would throw ClassCastException.
     */
    private boolean soundActiveCommandGpsOnOff() {
        DisableGpsSoundMessageSettingMode gpsOnOffMode = DisableGpsSoundMessageSettingMode.valueOf(
                preferences.getString(SettingsValues.SoundSettings.activeCommandGpsOnOffKey,
                        SettingsValues.SoundSettings.activeCommandGpsOnOffDefault));
        return gpsOnOffMode.isDisabled();
    }

    private boolean soundActiveCommandGpsOnOffAtNavigation() {
        DisableGpsSoundMessageSettingMode gpsOnOffMode = DisableGpsSoundMessageSettingMode.valueOf(
                preferences.getString(SettingsValues.SoundSettings.activeCommandGpsOnOffKey,
                        SettingsValues.SoundSettings.activeCommandGpsOnOffDefault));
        return gpsOnOffMode.isOnlyAtNavigation();
    }

    private boolean soundActiveCommandLostRoute() {
        return preferences.getBoolean(SettingsValues.SoundSettings.activeCommandLostRouteKey, SettingsValues.SoundSettings.activeCommandLostRouteDefault);
    }

    private boolean soundActiveCommandNavigation() {
        return preferences.getBoolean(SettingsValues.SoundSettings.activeCommandNavigationKey,
                SettingsValues.SoundSettings.activeCommandNavigationDefault);
    }

    private boolean soundActiveCommandPoi() {
        return preferences.getBoolean(SettingsValues.SoundSettings.activeCommandPoiKey, SettingsValues.SoundSettings.activeCommandPoiDefault);
    }

    /**
     * While the app component's navigation state equals MessagesState.WARNING, route-distance
     * announcements are forced off regardless of the stored preference.
     */
    private boolean soundActiveCommandRouteDistance() {
        if (MessagesState.WARNING.equals(AppBase.getAppComponent().getNavigationSettings().getNavigationState())) {
            return false;
        }
        return preferences.getBoolean(SettingsValues.SoundSettings.activeCommandRouteDistanceKey,
                SettingsValues.SoundSettings.activeCommandRouteDistanceDefault);
    }

    /**
     * Mirrors soundActiveCommandRouteDistance: in the WARNING state the interval is reported as 0
     * instead of the stored value.
     */
    private int soundActiveCommandRouteDistanceInterval() {
        if (MessagesState.WARNING.equals(AppBase.getAppComponent().getNavigationSettings().getNavigationState())) {
            return 0;
        }
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.activeCommandRouteDistanceIntervalKey,
                SettingsValues.SoundSettings.activeCommandRouteDistanceIntervalDefault));
    }

    /**
     * The fallback is computed by applying volumeControlEnabled to LibCore's application context,
     * so it can differ per device. The stored boolean, if present, takes precedence.
     */
    private boolean soundControl() {
        return preferences.getBoolean(SettingsValues.SoundSettings.volumeControlKey, SettingsValues.SoundSettings.volumeControlEnabled.apply(LibCore.getAppContext()));
    }

    private boolean soundControlWithSpeed() {
        return preferences.getBoolean(SettingsValues.SoundSettings.volumeSpeedKey,
                SettingsValues.SoundSettings.storedVolumeSpeedDefault);
    }

    private int soundMaxSpeed() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.maxSpeedKey,
                SettingsValues.SoundSettings.maxSpeedDefault));
    }

    private int soundMinSpeed() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.minSpeedKey,
                SettingsValues.SoundSettings.minSpeedDefault));
    }

    private int soundSpeedLimitExceededBy() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.speedLimitExceededByKey,
                SettingsValues.SoundSettings.speedLimitExceededByDefault));
    }

    private boolean soundSpeedLimitExceededWarn() {
        return preferences.getBoolean(SettingsValues.SoundSettings.speedLimitExceededWarnKey,
                SettingsValues.SoundSettings.speedLimitExceededWarnDefault);
    }

    private int soundSpeedLimitExceededWarnFrequency() {
        return Integer.parseInt(preferences.getString(SettingsValues.SoundSettings.speedLimitExceededWarnFrequencyKey,
                SettingsValues.SoundSettings.speedLimitExceededWarnFrequencyDefault));
    }

    /**
     * The volume getters use getInt, unlike the speed thresholds, which are stored as strings.
     */
    private int soundVolumeAtMaxSpeedKey() {
        return preferences.getInt(SettingsValues.SoundSettings.volumeAtMaxSpeedKey,
                SettingsValues.SoundSettings.volumeAtMaxSpeedDefault);
    }

    private int soundVolumeAtMinSpeedKey() {
        return preferences.getInt(SettingsValues.SoundSettings.volumeAtMinSpeedKey,
                SettingsValues.SoundSettings.volumeAtMinSpeedDefault);
    }

    private int soundVolumeLevel() {
        return preferences.getInt(SettingsValues.SoundSettings.volumeSliderKey,
                SettingsValues.SoundSettings.volumeSliderDefault);
    }

    /**
     * A new CrossBordersOverburdenSetting is created per call from a fresh ConfigSource and
     * ResourceResolver, and its integer value is returned.
     */
    private int schengenRoutesLimit() {
        CrossBordersOverburdenSetting crossBordersOverburdenSetting =
                new CrossBordersOverburdenSetting(new ConfigSource(), new ResourceResolver(AppBase.getAppCtx()));
        return crossBordersOverburdenSetting.getValueAsInt();
    }

    private int routeOverburdenToAvoidRoad() {
        return Integer.parseInt(preferences.getString(SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadKey,
                SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadDefault));
    }

    private int routeOverburdenToAvoidRoadCategories() {
        return Integer.parseInt(preferences.getString(SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadCategoriesKey,
                SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadCategoriesDefault));
    }

    /**
     * While the car app is active, false is passed to getNavPointMarginPx. Otherwise the result of
     * DisplayUtils.isAppInPortrait is passed, held in the variable named landscape.
     */
    public int alternativePtGPS3DBottomMargin() {
        boolean landscape = DisplayUtils.isAppInPortrait();
        return DisplayUtils.getNavPointMarginPx(AutoMapaCarAppService.Companion.isCarAppActive() ? false : landscape);
    }

    /**
     * Computes the same margin as alternativePtGPS3DBottomMargin, so both configuration fields
     * receive one value.
     */
    public int alternativePtGPSBottomMargin() {
        boolean landscape = DisplayUtils.isAppInPortrait();
        return DisplayUtils.getNavPointMarginPx(AutoMapaCarAppService.Companion.isCarAppActive() ? false : landscape);
    }

    /**
     * Constant false; no preference is consulted.
     */
    private boolean mapRoadsShowWidenedRoad() {
        return false;
    }

    /**
     * Every argument is evaluated in chain order just before its with-call. map3dBuildingHeight
     * therefore runs the legacy height migration partway through building. An exception from any
     * getter, such as a failed parseInt or valueOf, ends the build with no configuration returned.
     * The four debug values are read directly from the DebugProperties instance instead of through
     * a private getter.
     */
    public MapConfiguration buildMapConfiguration() {
        return new MapConfiguration()
                .withGeneralUnits(generalUnits())
                .withLanguage(language())
                .withApplicationDir(applicationDir())
                .withMapLabelsSize(mapLabelsSize())
                .withMapBillboardsLabelsSize(mapBillboardsLabelsSize())
                .withDensity(density())
                .withMapHorizon3D(mapHorizon3D())
                .withMapColorsMode(mapColorsMode())
                .withDayMapColors(dayMapColors())
                .withNightMapColors(nightMapColors())
                .withMap3dBuildingHeight(map3dBuildingHeight())
                .withMapAngle3D(mapAngle3D())
                .withMapAutoRotateToDirection(mapAutoRotateToDirection())
                .withMapScaleAuto(mapScaleAuto())
                .withMapAutoInPOIWarner(mapAutoInPOIWarner())
                .withMapScaleBeforeManoeuvre(mapScaleBeforeManoeuvre())
                .withMapRoadsOutlineThickness(mapRoadsOutlineThickness())
                .withMapRoadsHideInTheDistance(mapRoadsHideInTheDistance())
                .withMapRoadsShowWidenedRoad(mapRoadsShowWidenedRoad())
                .withMapAuto3DMode(mapAuto3DMode())
                .withMapPiquetageMarksDraw(mapPiquetageMarksDraw())
                .withMapShowRoadsHorizontalLabels(mapShowRoadsHorizontalLabels())
                .withMapShowDirMark(mapShowDirMark())
                .withSoundControl(soundControl())
                .withSoundControlWithSpeed(soundControlWithSpeed())
                .withSoundMinSpeed(soundMinSpeed())
                .withSoundVolumeAtMinSpeedKey(soundVolumeAtMinSpeedKey())
                .withSoundMaxSpeed(soundMaxSpeed())
                .withSoundVolumeAtMaxSpeedKey(soundVolumeAtMaxSpeedKey())
                .withSoundVolumeLevel(soundVolumeLevel())
                .withSoundActiveCommandNavigation(soundActiveCommandNavigation())
                .withNavigationHideNoCrossTurnsSetting(navigationHideNoCrossTurnsSetting())
                .withNavigationStraightenSlightsFilterLevel(navigationStraightenSlightsFilterLevel())
                .withNavigationFirstCommandEnabled(navigationFirstCommandEnabled())
                .withNavigationFirstCommandSeconds(navigationFirstCommandSeconds())
                .withNavigationFirstOnlyAboveSpeed(navigationFirstOnlyAboveSpeed())
                .withNavigationSecondCommandEnabled(navigationSecondCommandEnabled())
                .withNavigationSecondCommandSeconds(navigationSecondCommandSeconds())
                .withNavigationThirdCommandSeconds(navigationThirdCommandSeconds())
                .withNavigationMinDistanceToChangeToStraight(navigationMinDistanceToChangeToStraight())
                .withNavigationStraightCommandsThreshold(navigationStraightCommandsThreshold())
                .withSoundActiveCommandPoi(soundActiveCommandPoi())
                .withSoundActiveCommandLostRoute(soundActiveCommandLostRoute())
                .withSoundActiveCommandGpsOnOff(soundActiveCommandGpsOnOff())
                .withsoundActiveCommandGpsOnOffAtNavigation(soundActiveCommandGpsOnOffAtNavigation())
                .withSoundActiveCommandGpsSignalSearch(soundActiveCommandGpsSignalSearch())
                .withSoundActiveCommandRouteDistance(soundActiveCommandRouteDistance())
                .withSoundActiveCommandRouteDistanceInterval(soundActiveCommandRouteDistanceInterval())
                .withSoundSpeedLimitExceededWarn(soundSpeedLimitExceededWarn())
                .withSoundSpeedLimitExceededBy(soundSpeedLimitExceededBy())
                .withSoundSpeedLimitExceededWarnFrequency(soundSpeedLimitExceededWarnFrequency())
                .withRouteSpeedView(routeSpeedView())
                .withRouteAfterCreatingRoute(routeAfterCreatingRoute())
                .withRouteOverburdenToAvoidReverse(routeOverburdenToAvoidReverse())
                .withRouteOverburdenToAvoidRoad(routeOverburdenToAvoidRoad())
                .withRouteOverburdenToAvoidRoadCategories(routeOverburdenToAvoidRoadCategories())
                .withRouteEtaAvgStopDuration(routeEtaAvgStopDuration())
                .withRouteEtaStopFreq(routeEtaStopFreq())
                .withRouteEtaAvarageSpeedForEta(routeEtaAvarageSpeedForEta())
                .withRouteEtaIncludeOnlyAvgSpeed(routeEtaIncludeOnlyAvgSpeed())
                .withRouteEtaAvgSpeedPeriod(routeEtaAvgSpeedPeriod())
                .withRouteEtaWithoutStopsLongerThen(routeEtaWithoutStopsLongerThen())
                .withRouteRoadAutoDeleteWhenFinishReached(routeAutoDeleteWhenFinishReached())
                .withRouteAutoByRoutePointsSortOnInsert(routeAutoByRoutePointsSortOnInsert())
                .withGPSCompensateSignalLatency(gpsCompensateSignalLatency())
                .withGPSCompensateSignalLatencyDelayBy(gpsCompensateSignalLatencyDelayBy())
                .withGPSIgnoreDeviations(gpsIgnoreDeviations())
                .withGpsDeviceCompass(gpsDeviceCompass())
                .withGpsDeviceCompassUseTrueNorth(gpsDeviceCompassUseTrueNorth())
                .withRouteVehicleDataUseSpeedLimits(routeVehicleDataUseSpeedLimits())
                .withRouteVehicleDataSpeedRoadOverall(routeVehicleDataSpeedRoadOverall())
                .withRouteVehicleDataSpeedRoadHighway(routeVehicleDataSpeedRoadHighway())
                .withRouteVehicleDataSpeedRoadExpress(routeVehicleDataSpeedRoadExpress())
                .withRouteVehicleDataSpeedRoadInternational(routeVehicleDataSpeedRoadInternational())
                .withRouteVehicleDataSpeedRoadMain(routeVehicleDataSpeedRoadMain())
                .withRouteVehicleDataSpeedRoadSecondClass(routeVehicleDataSpeedRoadSecondClass())
                .withRouteVehicleDataSpeedRoadCityMain(routeVehicleDataSpeedRoadCityMain())
                .withRouteVehicleDataSpeedRoadCity(routeVehicleDataSpeedRoadCity())
                .withRouteVehicleDataSpeedRoadDirty(routeVehicleDataSpeedRoadDirty())
                .withRouteVehicleDataSpeedRoadFerry(routeVehicleDataSpeedRoadFerry())
                .withRouteVehicleDataSpeedRoadCrossCountry(routeVehicleDataSpeedRoadCrossCountry())
                .withRouteVehicleDataSpeedRoadOnFoot(routeVehicleDataSpeedRoadOnFoot())
                .withFuelConsumptionOnMotorwayRoad(fuelConsumptionOnMotorwayRoad())
                .withFuelConsumptionOnExpressRoad(fuelConsumptionOnExpressRoad())
                .withFuelConsumptionOnInternationalRoad(fuelConsumptionOnInternationalRoad())
                .withFuelConsumptionOnMainRoad(fuelConsumptionOnMainRoad())
                .withFuelConsumptionOnSecondClassRoad(fuelConsumptionOnSecondClassRoad())
                .withFuelConsumptionOnCityMainRoad(fuelConsumptionOnCityMainRoad())
                .withFuelConsumptionOnCityRoad(fuelConsumptionOnCityRoad())
                .withFuelConsumptionOnDirtyRoad(fuelConsumptionOnDirtyRoad())
                .withRouteVehicleDataTruckIsTruck(routeVehicleDataTruckIsTruck())
                .withRouteVehicleDataTruckLenght(routeVehicleDataTruckLenght())
                .withRouteVehicleDataTruckWidth(routeVehicleDataTruckWidth())
                .withRouteVehicleDataTruckHeight(routeVehicleDataTruckHeight())
                .withRouteVehicleDataTruckWeight(routeVehicleDataTruckWeight())
                .withRouteVehicleDataTruckAxleLoad(routeVehicleDataTruckAxleLoad())
                .withRouteVehicleDataTruckIsPrivileged(routeVehicleDataTruckIsPrivileged())
                .withRouteVehicleDataTruckViadSign(routeVehicleDataTruckViadSign())
                .withRouteVehicleDataBreakB1Sign(routeVehicleDataBreakB1Sign())
                .withRouteVehicleDataPhysicalObstacles(routeVehicleDataPhysicalObstacles())
                .withNavigateToNextRoadPoint(navigateToNextRoadPoint())
                .withShowCategoriesScaleIndex(showCategoriesScaleIndex())
                .withAlternativePtGPS3DBottomMargin(alternativePtGPS3DBottomMargin())
                .withAlternativePtGPSBottomMargin(alternativePtGPSBottomMargin())
                .withFavoritesFilePath(favortiesFilePath())
                .withRecalcRouteOnStartPermanentAnswer(recalcRouteOnStartPermanentAnswer())
                .with3dMode(map3dMode())
                .withEnableExtenedStreetSearchResults(enableExtenedStreetSearchResults())
                .withAddressDrawMode(addressDrawMode())
                .withSchengenRoutesLimit(schengenRoutesLimit())
                .withMapShowTrafficLights(mapShowTrafficLights())
                .withShowBuildings(showBuildings())
                .withShowAddresses(showAddresses())
                .withShowTransport(showTransport())
                .withShowPoi(showPoi())
                .withDebugShowMapScale(DebugProperties.getInstance().isShowMapScale())
                .withDisabledAutoAcceptVia(disabledAutoAcceptVia())
                .withDebugPanelFormat(DebugProperties.getInstance().getDebugPanelFormat())
                .withAllowNavigationPointInternalDebugLogs(DebugProperties.getInstance().isNavigationPointInternalDebugLogs())
                .withAllowScaleInternalDebugLogs(DebugProperties.getInstance().isAllowScaleInternalDebugLogs());
    }

    /**
     * Inverts the exact-streets-only preference: extended results are enabled when that option is
     * off.
     */
    public boolean enableExtenedStreetSearchResults() {
        return !preferences.getBoolean(SettingsValues.GeneralSettings.generalSearchOnlyExactStreetsKey,
                SettingsValues.GeneralSettings.generalSearchOnlyExactStreetsDefault);
    }

    /**
     * Returns an empty string when no favourites path was ever stored under the literal key.
     */
    public String favortiesFilePath() {
        return preferences.getString("amFavoritesFilePath", "");
    }

    public boolean map3dMode() {
        return preferences.getBoolean("am3dMode", false);
    }

    /**
     * The key comes from NavigationKeys and defaults to false.
     */
    public boolean navigateToNextRoadPoint() {
        return preferences.getBoolean(NavigationKeys.NAVIGATE_TO_NEXT_ROAD_POINT_KEY, false);
    }

    /**
     * Both this and routeVehicleDataPhysicalObstacles come from PrefsHelper flags rather than from
     * the preferences field.
     */
    public boolean routeVehicleDataBreakB1Sign() {
        return PrefsHelper.isNavigationEnabled();
    }

    public boolean routeVehicleDataPhysicalObstacles() {
        return PrefsHelper.isDefaultFlag();
    }

    /**
     * The truck dimension and permission getters all delegate to SettingsReader, which owns their
     * storage and units.
     */
    public float routeVehicleDataTruckAxleLoad() {
        return SettingsReader.readTruckAxleLoad();
    }

    public float routeVehicleDataTruckHeight() {
        return SettingsReader.readTruckHeight();
    }

    public boolean routeVehicleDataTruckIsPrivileged() {
        return SettingsReader.isPrivilegedTruck();
    }

    public float routeVehicleDataTruckLenght() {
        return SettingsReader.readTruckLength();
    }

    public boolean routeVehicleDataTruckViadSign() {
        return SettingsReader.useViadSign();
    }

    public float routeVehicleDataTruckWeight() {
        return SettingsReader.readTruckTotalWeight();
    }

    public float routeVehicleDataTruckWidth() {
        return SettingsReader.readTruckWidth();
    }

}
