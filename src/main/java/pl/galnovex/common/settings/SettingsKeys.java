/*
 * Collects the preference key strings used by the settings screens and answers, through
 * isKnownKey, whether a Preference carries one of them. The keys array mixes keys from
 * SettingsValues with keys held by the nested interfaces below. Every nested interface has at
 * least one field in that array, so the first use of SettingsKeys initialises all of them, and
 * each of their fields is read through SettingsValues at that point, default values included. A
 * field that is declared in an interface but left out of keys is never reported as known, even if
 * a preference uses it.
 */
package pl.galnovex.common.settings;

import android.content.Context;
import android.preference.Preference;

import pl.galnovex.automapa.R;

import unnamed.Predicate2;

/**
 * All members are static, so callers never need an instance. The keys array is filled in the
 * class's static initialiser. Reading a nested-interface field there triggers that interface's
 * initialisation, because none of these fields is a compile-time constant. The call to
 * SettingsValues.MapSettings.selectLabelsSizeKey() runs only once, at that moment, so whatever it
 * returned then stays in the array. To make a new key known, add it to the array as well as to its
 * interface.
 */
public class SettingsKeys {
    // Preference keys recognised by isKnownKey
    public static final String[] keys = new String[]{
            SettingsValues.MainSettings.mainGeneralKey,
            SettingsValues.MainSettings.mainMapKey,
            SettingsValues.MainSettings.mainSoundKey,
            SettingsValues.MainSettings.mainRouteKey,
            SettingsValues.MainSettings.mainGpsKey,
            SettingsValues.GeneralSettings.panelsScaleKey,
            SettingsValues.GeneralSettings.generalDayThemeKey,
            SettingsValues.GeneralSettings.generalToolbarKey,
            SettingsValues.GeneralSettings.generalNavigationBarKey,
            SettingsValues.GeneralSettings.generalAndroidScreenKeepOnKey,
            SettingsValues.GeneralSettings.generalSearchOnlyExactStreetsKey,
            SettingsValues.GeneralSettings.generalUnitsKey,
            SettingsValues.GeneralSettings.generalDebugPropertiesKey,
            SettingsValues.GeneralSettings.generalLicenseDeviceIdKey,
            SettingsValues.GeneralSettings.generalLicenseNumberKey,
            SettingsValues.GeneralSettings.generalLicenseEmailKey,
            SettingsValues.MapSettings.mapColorsDayKey,
            SettingsValues.MapSettings.mapColorsNightKey,
            SettingsValues.MapSettings.threeDSlopeKey,
            SettingsValues.MapSettings.threeDHorizonKey,
            SettingsValues.MapSettings.threeDBuildingsHeightKey,
            SettingsValues.MapSettings.selectLabelsSizeKey(),
            SettingsValues.MapSettings.mapAutoSwitch3dKey,
            SettingsValues.MapSettings.mapAutoRotateToDirectionKey,
            SettingsValues.MapSettings.mapScreenOrientation,
            SettingsValues.MapSettings.mapScaleAutoKey,
            SettingsValues.MapSettings.mapRoadsOutlineThicknessKey,
            SettingsValues.MapSettings.mapDriveScaleCity2dKey,
            SettingsValues.MapSettings.mapDriveScaleMiddle2dKey,
            SettingsValues.MapSettings.mapDriveScaleReview2dKey,
            SettingsValues.MapSettings.mapDriveScaleCity3dKey,
            SettingsValues.MapSettings.mapDriveScaleMiddle3dKey,
            SettingsValues.MapSettings.mapDriveScaleReview3dKey,
            SettingsValues.MapSettings.mapAutoZoomInPoiWarnerKey,
            SettingsValues.MapSettings.mapScaleBeforeManoeuvreKey,
            SettingsValues.MapSettings.mapDriveScalePoi2dKey,
            SettingsValues.MapSettings.mapDriveScalePoi3dKey,
            SettingsValues.MapSettings.mapDriveScaleManoeuvre2dKey,
            SettingsValues.MapSettings.mapDriveScaleManoeuvre3dKey,
            SettingsValues.MapSettings.mapAutoSwitchNightModeKey,
            SettingsValues.MapSettings.mapScreenRotactionKey,
            SettingsValues.MapSettings.mapShowProgressRouteKey,
            SettingsValues.MapSettings.mapShowPiquetageMarksDrawKey,
            SettingsValues.MapSettings.mapShowRoadsHorizontalLabelsKey,
            SettingsValues.MapSettings.mapShowCompassKey,
            SettingsValues.MapSettings.mapShowTrafficLightsKey,
            SettingsValues.MapSettings.mapShowDirMarksKey,
            SettingsValues.MapSettings.mapShowGpsCoordsKey,
            SettingsValues.VehicleSettings.vehicleDataIncludeInRoutesKey,
            SettingsValues.VehicleSettings.truckIsTruckKey,
            SettingsValues.VehicleSettings.breakB1SignKey,
            SettingsValues.VehicleSettings.physicalObstaclesKey,
            SettingsValues.VehicleSettings.speedRoadOverallKey,
            SettingsValues.VehicleSettings.speedRoadHighwayKey,
            SettingsValues.VehicleSettings.speedRoadExpressKey,
            SettingsValues.VehicleSettings.speedRoadInternationalKey,
            SettingsValues.VehicleSettings.speedRoadMainKey,
            SettingsValues.VehicleSettings.speedRoadSecondClassKey,
            SettingsValues.VehicleSettings.speedRoadCityMainKey,
            SettingsValues.VehicleSettings.speedRoadCityKey,
            SettingsValues.VehicleSettings.speedRoadDirtyKey,
            SettingsValues.VehicleSettings.speedRoadFerryKey,
            SettingsValues.VehicleSettings.speedRoadCrossCountryKey,
            SettingsValues.VehicleSettings.speedRoadOnFootKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadHighwayKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadExpressKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadInternationalKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadMainKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadSecondClassKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadCityMainKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadCityKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadDirtyKey,
            SettingsValues.VehicleSettings.truckLengthKey,
            SettingsValues.VehicleSettings.truckWidthKey,
            SettingsValues.VehicleSettings.truckHeightKey,
            SettingsValues.VehicleSettings.truckTotalWeightKey,
            SettingsValues.VehicleSettings.truckAxleLoadKey,
            SettingsValues.VehicleSettings.truckPrivilegedTruckKey,
            SettingsValues.VehicleSettings.truckUseViadSignKey,
            SettingsValues.VehicleSettings.routeTrafficLivedriveKey,
            SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey,
            SettingsValues.VehicleSettings.routeTrafficLivedriveDataRangeKey,
            SettingsValues.VehicleSettings.routeParametersKey,
            SettingsValues.VehicleSettings.routeParametersFerriesKey,
            SettingsValues.VehicleSettings.routeParametersHighwaysKey,
            SettingsValues.VehicleSettings.routeParametersTollRoadsKey,
            SettingsValues.VehicleSettings.routeOverburdenToAvoidReverseKey,
            SettingsValues.VehicleSettings.routeOverburdenToAvoidCrossBordersKey,
            SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadKey,
            SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadCategoriesKey,
            SettingsValues.VehicleSettings.routeAfterCreatingRouteKey,
            SettingsValues.VehicleSettings.routeAutoDeleteWhenFinishReachedKey,
            SettingsValues.VehicleSettings.routeAutoByRoutePointsSortOnInsertKey,
            SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingKey,
            SettingsValues.SoundSettings.soundLector,
            SettingsValues.SoundSettings.activeCommandWelcomeKey,
            SettingsValues.SoundSettings.activeCommandNavigationKey,
            SettingsValues.SoundSettings.activeCommandPoiKey,
            SettingsValues.SoundSettings.activeCommandLostRouteKey,
            SettingsValues.SoundSettings.activeCommandGpsOnOffKey,
            SettingsValues.SoundSettings.activeCommandGpsSignalSearchKey,
            SettingsValues.SoundSettings.activeCommandRouteDistanceKey,
            SettingsValues.SoundSettings.activeCommandRouteDistanceIntervalKey,
            SettingsValues.SoundSettings.speedLimitExceededWarnKey,
            SettingsValues.SoundSettings.speedLimitExceededByKey,
            SettingsValues.SoundSettings.speedLimitExceededWarnFrequencyKey,
            SettingsValues.SoundSettings.navigationCommandsFirstKey,
            SettingsValues.SoundSettings.navigationCommandsFirstBeforeManoeuvreKey,
            SettingsValues.SoundSettings.navigationCommandsFirstOnlyAboveKey,
            SettingsValues.SoundSettings.navigationCommandsSecondKey,
            SettingsValues.SoundSettings.navigationCommandsSecondBeforeManoeuvreKey,
            SettingsValues.SoundSettings.navigationCommandsThirdKey,
            SettingsValues.SoundSettings.activeCommandStraightAheadKey,
            SettingsValues.SoundSettings.activeCommandCornersKey,
            SettingsValues.SoundSettings.activeCommandSkipCornersKey,
            SettingsValues.SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreKey,
            SettingsValues.SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreKey,
            SettingsValues.SoundSettings.volumeControlKey,
            SettingsValues.SoundSettings.volumeSpeedKey,
            SettingsValues.SoundSettings.minSpeedKey,
            SettingsValues.SoundSettings.volumeAtMinSpeedKey,
            SettingsValues.SoundSettings.maxSpeedKey,
            SettingsValues.SoundSettings.volumeAtMaxSpeedKey,
            SettingsValues.SoundSettings.volumeSliderKey,
            SettingsValues.GpsSettings.gpsIgnoreDeviationsKey,
            SettingsValues.GpsSettings.gpsCompensateSignalLatencyKey,
            SettingsValues.GpsSettings.gpsCompensateSignalLatencyDelayByKey,
            SettingsValues.GpsSettings.gpsAutostartKey,
            SettingsValues.GeneralSettings.generalNavigationNavigateWhenScreenIsOffKey,
            SettingsValues.MapSettings.mapShowPoiKey,
            SettingsKeys.General.CHOOSE_MAP_CATEGORY,
            SettingsKeys.General.categoryKey,
            SettingsKeys.General.dataKey,
            SettingsKeys.General.euKey,
            SettingsKeys.General.licenseIdKey,
            SettingsKeys.General.playKey,
            SettingsKeys.General.updateKey,
            SettingsKeys.Gps.NATIVE_GPS_KEY,
            SettingsKeys.HideBattery.key,
            SettingsKeys.MapKeyGroup.reloadMapKey,
            SettingsKeys.Prefs.RECALCULATE_KEY,
            SettingsKeys.Prefs.TRUCK_AVOID_TOLLS_KEY,
            SettingsKeys.Prefs.AUTO_DELETE_KEY,
            SettingsKeys.Prefs.TOLL_ROADS_KEY,
            SettingsKeys.Prefs.REVERSE_KEY,
            SettingsKeys.Prefs.CROSS_BORDERS_KEY,
            SettingsKeys.RouteKeyGroup.avgStopDurationKey,
            SettingsKeys.RouteKeyGroup.stopFrequencyKey,
            SettingsKeys.RouteKeyGroup.etaToggleKey,
            SettingsKeys.RouteKeyGroup.routeOptionKey,
            SettingsKeys.RouteKeyGroup.routeLimitKey,
            SettingsKeys.RouteKeyGroup.routeModeKey,
            SettingsKeys.RouteKeys.MAP_DISPLAY_KEY,
            SettingsKeys.SettingsKey.fullscreenKey,
            SettingsKeys.SettingsKeyGroup.autoMapSettingsKey,
            SettingsKeys.SettingsKeyGroup.chainageLayerKey,
            SettingsKeys.SettingsKeyGroup.checkBoxSettingKey,
            SettingsKeys.SettingsKeyGroup.mapKeyPreference,
            SettingsKeys.SettingsKeyGroup.navigationModeKey,
            SettingsKeys.SettingsKeyGroup.speedCameraLayerKey,
            SettingsKeys.SettingsKeyGroup.speedLimitToggleKey,
            SettingsKeys.SettingsKeyGroup.trafficLayerKey,
            SettingsKeys.Sound.SOUND_CATEGORY,
            SettingsKeys.Sound.VOICE_LANGUAGE,
            SettingsKeys.Sound.VOICE_ACTIVE,
            SettingsKeys.Sound.VOICE_ENABLED,
            SettingsKeys.Sound.SPEED,
            SettingsKeys.Sound.SPEED_LIMIT,
            SettingsKeys.Startup.KEY,
            SettingsKeys.Vehicle.detailsCategoryKey,
            SettingsKeys.Vehicle.vehicleCategoryKey,
            SettingsKeys.Vehicle.recalcOnChangeKey,
            SettingsKeys.Vehicle.vehicleDataPrefKey,
            SettingsKeys.Vehicle.vehicleDetailsPrefKey,
            SettingsKeys.Vehicle.tollsKey,
            SettingsKeys.Vehicle.highwaysKey,
            SettingsKeys.Traffic.ENABLED,
            SettingsKeys.Accept.unpavedRoadsKey,
            SettingsKeys.Account.LICENSE_CATEGORY,
            SettingsKeys.Account.SEND_EMAIL,
            SettingsKeys.Billing.SCREEN,
            SettingsKeys.Billing.PLAY,
            SettingsKeys.Billing.GOOGLE_PLAY,
            SettingsKeys.Billing.STORE,
            SettingsKeys.Billing.LICENSE,
            SettingsKeys.Billing.SUBSCRIPTION,
            SettingsKeys.Billing.SMS,
            SettingsKeys.Billing.EU,
            SettingsKeys.Billing.PL,
            SettingsKeys.BuyAndUpdate.UPDATE,
            SettingsKeys.BuyAndUpdate.LICENCE_NUMBER,
            SettingsKeys.Common.CATEGORY,
            SettingsKeys.Common.CANCEL,
            SettingsKeys.Dashboard.dashboardVisibleKey,
            SettingsKeys.Lector.LAST_LECTOR_PATH,
            SettingsKeys.LiveDrive.NO_REMINDER,
            SettingsKeys.Play.PL,
            SettingsKeys.Play.EU,
            SettingsKeys.Play.DISABLE,
            SettingsKeys.PurgeHistory.KEY_PURGE_ALL,
            SettingsKeys.PurgeHistory.KEY_ADDRESS_HISTORY,
            SettingsKeys.PurgeHistory.KEY_RECENT_CATEGORIES,
            SettingsKeys.PurgeHistory.KEY_RECENT_FAVORITES,
            SettingsKeys.PurgeHistory.KEY_ROUTES_HISTORY,
            SettingsKeys.PurgeHistory.KEY_RECENT_PLACES,
            SettingsKeys.Route.KEY_ROUTE_MODE,
            SettingsKeys.Route.IMPROVED_ROUTING,
            SettingsKeys.Service.accountKey,
            SettingsKeys.Service.buyKey,
            SettingsKeys.Service.downloadKey,
            SettingsKeys.Service.licenseKey,
            SettingsKeys.Service.offlineMapsKey,
            SettingsKeys.Subscription.BILLING,
            SettingsKeys.Subscription.BUY,
            SettingsKeys.Subscription.UPDATE,
            SettingsKeys.Subscription.DISABLE
    };

    /**
     * Scans keys in order and compares each entry with String.equals, so a match must be exact and
     * case-sensitive. The first equal entry returns true, and a full pass with no match returns
     * false. A preference whose key is null is reported unknown, because equals(null) is false,
     * while a null preference throws NullPointerException at getKey. Example: a Preference keyed
     * with Sound.SPEED gives true, and one keyed with SettingsKeyGroup.labelSizeSmall gives false,
     * because that field is not listed.
     */
    public static boolean isKnownKey(Preference preference) {
        // The cost grows with the length of the array, and getKey is called again on each
        // iteration rather than once before the loop.
        for (String key : keys) {
            // equals is called on the array entry and not on the preference's key, which is why a
            // null preference key needs no separate check here.
            if (key.equals(preference.getKey())) {
                return true;
            }
        }
        // Reached only when no entry equals the key, which includes every case where the key is
        // null.
        return false;
    }

    /**
     * Keys of the legacy preference screens that SettingsValues does not hold, grouped as their
     * callers name them. Each field reads its resource once, when its interface initialises, with
     * the same context requirement as SettingsValues.
     */
    public interface General {
        /**
         * All seven fields of General are listed in keys, so isKnownKey accepts each of them. None
         * of them shares a resource with the Billing or Play fields of similar names.
         */
        String CHOOSE_MAP_CATEGORY = SettingsValues.readString(R.string.settings_general_choose_map_category_key);
        String categoryKey = SettingsValues.readString(R.string.settings_general_service_category_key);
        String dataKey = SettingsValues.readString(R.string.settings_general_service_data_key);
        String euKey = SettingsValues.readString(R.string.settings_general_service_eu_key);
        String licenseIdKey = SettingsValues.readString(R.string.settings_general_service_license_id_key);
        String playKey = SettingsValues.readString(R.string.settings_general_service_play_key);
        String updateKey = SettingsValues.readString(R.string.settings_general_service_update_key);
    }

    /**
     * Gps holds one field, NATIVE_GPS_KEY, and it is listed in keys.
     */
    public interface Gps {
        String NATIVE_GPS_KEY = SettingsValues.readString(R.string.settings_gps_native_key);
    }

    /**
     * HideBattery pairs a key with its default. Only key is listed in keys.
     */
    public interface HideBattery {
        String key = SettingsValues.readString(R.string.settings_hide_battery_key);
        /**
         * The default is read by readBoolean from a string resource, not from a boolean resource.
         * It is not a key and isKnownKey never matches it.
         */
        boolean defaultValue = SettingsValues.readBoolean(R.string.settings_hide_battery_default_value);
    }

    /**
     * MapKeyGroup has one field, and it is listed in keys.
     */
    public interface MapKeyGroup {
        String reloadMapKey = SettingsValues.readString(R.string.settings_map_reload_key);
    }

    /**
     * Prefs holds route and truck toll keys. Every field except TRUCK_AVOID_TOLLS_DEFAULT is
     * listed in keys.
     */
    public interface Prefs {
        String RECALCULATE_KEY = SettingsValues.readString(R.string.settings_route_recalculate_key);
        String TRUCK_AVOID_TOLLS_KEY = SettingsValues.readString(R.string.settings_vehicle_data_truck_avoid_tolls_key);
        /**
         * This default is read with readString, not readBoolean, so callers get it as text and
         * must compare or parse it themselves.
         */
        String TRUCK_AVOID_TOLLS_DEFAULT = SettingsValues.readString(R.string.settings_vehicle_data_truck_avoid_tolls_default_value);
        String AUTO_DELETE_KEY = SettingsValues.readString(R.string.settings_route_auto_delete_key);
        String TOLL_ROADS_KEY = SettingsValues.readString(R.string.settings_route_toll_roads_key);
        String REVERSE_KEY = SettingsValues.readString(R.string.settings_route_reverse_key);
        /**
         * REVERSE_KEY and CROSS_BORDERS_KEY come from their own resources. They are separate from
         * the routeOverburdenToAvoid keys in SettingsValues.VehicleSettings, which are listed in
         * keys on their own.
         */
        String CROSS_BORDERS_KEY = SettingsValues.readString(R.string.settings_route_cross_borders_key);
    }

    /**
     * All six RouteKeyGroup fields are listed in keys. Their names do not follow their resource
     * names, for example routeModeKey reads the average speed period resource, so match fields by
     * resource when tracing a stored value.
     */
    public interface RouteKeyGroup {
        String avgStopDurationKey = SettingsValues.readString(R.string.settings_route_eta_avg_stop_duration_key);
        String stopFrequencyKey = SettingsValues.readString(R.string.settings_route_eta_stop_freq_key);
        String etaToggleKey = SettingsValues.readString(R.string.settings_route_eta_average_speed_for_eta_key);
        String routeOptionKey = SettingsValues.readString(R.string.settings_route_eta_include_only_avg_speed_key);
        String routeLimitKey = SettingsValues.readString(R.string.settings_route_eta_without_stops_longer_then_key);
        /**
         * routeModeKey and Route.KEY_ROUTE_MODE read different resources, so they are two separate
         * preferences.
         */
        String routeModeKey = SettingsValues.readString(R.string.settings_route_eta_avg_speed_period_key);
    }

    /**
     * RouteKeys pairs one key with its boolean default. Only MAP_DISPLAY_KEY is listed in keys.
     */
    public interface RouteKeys {
        String MAP_DISPLAY_KEY = SettingsValues.readString(R.string.settings_route_map_display_key);
        boolean MAP_DISPLAY_DEFAULT = SettingsValues.readBoolean(R.string.settings_route_map_display_default_value);
    }

    /**
     * SettingsKey has one listed key, fullscreenKey, and an unlisted boolean default read through
     * readBoolean.
     */
    public interface SettingsKey {
        String fullscreenKey = SettingsValues.readString(R.string.settings_general_fullscreen_key);
        boolean fullscreenDefault = SettingsValues.readBoolean(R.string.settings_general_fullscreen_default_value);
    }

    /**
     * SettingsKeyGroup mixes eight preference keys with defaults and label size strings. The keys
     * listed in the array are autoMapSettingsKey, chainageLayerKey, checkBoxSettingKey,
     * mapKeyPreference, navigationModeKey, speedCameraLayerKey, speedLimitToggleKey and
     * trafficLayerKey. The other fields are not listed.
     */
    public interface SettingsKeyGroup {
        String autoMapSettingsKey = SettingsValues.readString(R.string.settings_map_auto_map_settings_key);
        String chainageLayerKey = SettingsValues.readString(R.string.settings_map_show_chainage_layer_key);
        boolean chainageLayerDefault = SettingsValues.readBoolean(R.string.settings_map_show_chainage_layer_default_value);
        /**
         * checkBoxSettingKey reads the map colours file resource, so it is the stored key for that
         * setting whatever its name says.
         */
        String checkBoxSettingKey = SettingsValues.readString(R.string.settings_map_colors_file_key);
        /**
         * The three label size strings are not listed in keys, so a preference keyed with any of
         * them is reported unknown.
         */
        String labelSizeSmall = SettingsValues.readString(R.string.settings_labels_size_small);
        String labelSizeMedium = SettingsValues.readString(R.string.settings_labels_size_medium);
        String labelSizeLarge = SettingsValues.readString(R.string.settings_labels_size_large);
        String mapKeyPreference = SettingsValues.readString(R.string.settings_map_default_colors_key);
        /**
         * Two default colour strings are read from separate resources. Nothing here picks between
         * them; that choice is left to whoever reads them.
         */
        String mapKeyDefault = SettingsValues.readString(R.string.settings_map_default_colors_default_value);
        String mapKeyDefaultForAutoMap = SettingsValues.readString(R.string.settings_map_default_colors_for_auto_map_default_value);
        /**
         * These two booleans come from independent resources. Nothing here keeps them opposite to
         * each other or in step.
         */
        boolean nightModeDefaultOn = SettingsValues.readBoolean(R.string.settings_map_auto_switch_night_mode_on_default_value);
        boolean nightModeDefaultOff = SettingsValues.readBoolean(R.string.settings_map_auto_switch_night_mode_off_default_value);
        String navigationModeKey = SettingsValues.readString(R.string.settings_map_navigation_mode_key);
        String speedCameraLayerKey = SettingsValues.readString(R.string.settings_map_show_speed_camera_layer_key);
        boolean speedCameraLayerDefault = SettingsValues.readBoolean(R.string.settings_map_show_speed_camera_layer_default_value);
        String speedLimitToggleKey = SettingsValues.readString(R.string.settings_map_show_speed_limits_key);
        String trafficLayerKey = SettingsValues.readString(R.string.settings_map_show_traffic_layer_key);
        boolean trafficLayerDefault = SettingsValues.readBoolean(R.string.settings_map_show_traffic_layer_default_value);
    }

    /**
     * Sound reads some fields from resources and copies others from SettingsValues.SoundSettings.
     * The copied ones take whatever SoundSettings holds when Sound initialises. SOUND_CATEGORY,
     * VOICE_LANGUAGE, VOICE_ACTIVE, VOICE_ENABLED, SPEED and SPEED_LIMIT are listed in keys, and
     * the defaults are not.
     */
    public interface Sound {
        String SOUND_CATEGORY = SettingsValues.readString(R.string.settings_sound_category_key);
        String VOICE_LANGUAGE = SettingsValues.readString(R.string.settings_sound_voice_language_key);
        /**
         * This is the same string as SoundSettings.volumeControlKey, which is also listed in keys
         * under that name, so renaming that key in SettingsValues changes this one too.
         */
        String VOICE_ACTIVE = SettingsValues.SoundSettings.volumeControlKey;
        /**
         * The default is a Predicate2<Context> and not a boolean, so the default depends on a
         * Context the caller supplies instead of being fixed here.
         */
        Predicate2<Context> VOICE_ACTIVE_DEFAULT = SettingsValues.SoundSettings.volumeControlEnabled;
        String VOICE_ENABLED = SettingsValues.SoundSettings.volumeSpeedKey;
        /**
         * A boolean copy of storedVolumeSpeedDefault taken at initialisation. Being a primitive,
         * it does not follow later assignments to that field.
         */
        boolean VOICE_ENABLED_DEFAULT = SettingsValues.SoundSettings.storedVolumeSpeedDefault;
        String SPEED = SettingsValues.readString(R.string.settings_sound_speed_delay_key);
        /**
         * Numeric defaults come from integer resources through readInteger. The boolean defaults
         * elsewhere are read from string resources.
         */
        int SPEED_DEFAULT = SettingsValues.readInteger(R.integer.settings_sound_speed_delay_default_value);
        String SPEED_LIMIT = SettingsValues.readString(R.string.settings_sound_speed_limit_key);
        int SPEED_LIMIT_DEFAULT = SettingsValues.readInteger(R.integer.settings_sound_speed_limit_default_value);
        /**
         * No key field in Sound pairs with this default. It is not listed in keys.
         */
        int CONTROL_VOLUME_DEFAULT = SettingsValues.readInteger(R.integer.settings_sound_control_volume_level_default_value);
    }

    /**
     * Startup has one listed key and its boolean default, which is not listed.
     */
    public interface Startup {
        String KEY = SettingsValues.readString(R.string.settings_general_startup_key);
        boolean DEFAULT_VALUE = SettingsValues.readBoolean(R.string.settings_general_startup_default_value);
    }

    /**
     * Vehicle holds seven key fields, and all of them are listed in keys. The two fields ending in
     * DefaultKey are not listed.
     */
    public interface Vehicle {
        String detailsCategoryKey = SettingsValues.readString(R.string.settings_vehicle_details_category_key);
        String vehicleCategoryKey = SettingsValues.readString(R.string.settings_vehicle_category_key);
        String recalcOnChangeKey = SettingsValues.readString(R.string.settings_vehicle_recalc_on_change_key);
        String vehicleDataPrefKey = SettingsValues.readString(R.string.settings_vehicle_data_key);
        String vehicleDetailsPrefKey = SettingsValues.readString(R.string.settings_vehicle_details_key);
        String tollsKey = SettingsValues.readString(R.string.settings_vehicle_tolls_key);
        /**
         * This field reads the tolls default-value resource as a string, despite the Key suffix,
         * and is not listed, so isKnownKey never matches it.
         */
        String tollsDefaultKey = SettingsValues.readString(R.string.settings_vehicle_tolls_default_value);
        String highwaysKey = SettingsValues.readString(R.string.settings_vehicle_highways_key);
        /**
         * Like tollsDefaultKey, this holds the highways default as text read by readString, and is
         * not listed in keys.
         */
        String highwaysDefaultKey = SettingsValues.readString(R.string.settings_vehicle_highways_default_value);
    }

    /** The traffic service's on/off: the live drive send flag, as the first commit's unnamed TrafficService reads it. */
    public interface Traffic {
        String ENABLED = SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey;
        /**
         * A boolean copy of routeTrafficSendLivedriveDataDefault taken when Traffic initialises.
         * ENABLED itself reuses a key that keys also lists under its SettingsValues name.
         */
        boolean ENABLED_DEFAULT = SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataDefault;
    }

    /**
     * Only unpavedRoadsKey is listed in keys. Its default below is read as a string, so callers
     * compare or parse the text themselves.
     */
    public interface Accept {
        String unpavedRoadsKey = SettingsValues.readString(R.string.settings_route_parameters_unpaved_roads_key);
        String unpavedRoadsDefault = SettingsValues.readString(R.string.settings_route_parameters_unpaved_roads_default_value);
    }

    /**
     * Both Account keys are listed in keys.
     */
    public interface Account {
        String LICENSE_CATEGORY = SettingsValues.readString(R.string.settings_account_license_category_key);
        String SEND_EMAIL = SettingsValues.readString(R.string.settings_account_send_email_key);
    }

    /**
     * All nine Billing keys are listed in keys. Billing.EU, Play.EU and General.euKey are
     * different fields read from different resources, as are Billing.PL and Play.PL, so the
     * interface name matters at every use.
     */
    public interface Billing {
        String SCREEN = SettingsValues.readString(R.string.settings_billing_screen_key);
        String PLAY = SettingsValues.readString(R.string.settings_billing_play_key);
        String GOOGLE_PLAY = SettingsValues.readString(R.string.settings_billing_google_play_key);
        String STORE = SettingsValues.readString(R.string.settings_billing_store_key);
        String LICENSE = SettingsValues.readString(R.string.settings_billing_license_key);
        String SUBSCRIPTION = SettingsValues.readString(R.string.settings_billing_subscription_key);
        String SMS = SettingsValues.readString(R.string.settings_billing_sms_key);
        String EU = SettingsValues.readString(R.string.settings_billing_eu_key);
        String PL = SettingsValues.readString(R.string.settings_billing_pl_key);
    }

    /**
     * Both BuyAndUpdate keys are listed. BuyAndUpdate.UPDATE, Subscription.UPDATE and
     * General.updateKey read separate resources.
     */
    public interface BuyAndUpdate {
        String UPDATE = SettingsValues.readString(R.string.settings_buy_update_update_key);
        String LICENCE_NUMBER = SettingsValues.readString(R.string.settings_buy_update_licence_number_key);
    }

    /**
     * Both Common keys are listed in keys.
     */
    public interface Common {
        String CATEGORY = SettingsValues.readString(R.string.settings_abonament_category_key);
        String CANCEL = SettingsValues.readString(R.string.settings_abonament_cancel_key);
    }

    /**
     * Only the dashboard key is listed. Its boolean default comes from a string resource through
     * readBoolean.
     */
    public interface Dashboard {
        String dashboardVisibleKey = SettingsValues.readString(R.string.settings_map_show_dashboard_key);
        boolean dashboardVisibleDefault = SettingsValues.readBoolean(R.string.settings_map_show_dashboard_default_value);
    }

    /**
     * Lector has one field, listed in keys.
     */
    public interface Lector {
        String LAST_LECTOR_PATH = SettingsValues.readString(R.string.settings_sound_last_lector_path_key);
    }

    /**
     * LiveDrive has one field, listed in keys.
     */
    public interface LiveDrive {
        String NO_REMINDER = SettingsValues.readString(R.string.settings_livedrive_no_reminder_key);
    }

    /**
     * All three Play keys are listed in keys.
     */
    public interface Play {
        String PL = SettingsValues.readString(R.string.settings_play_abonament_pl_key);
        String EU = SettingsValues.readString(R.string.settings_play_abonament_eu_key);
        String DISABLE = SettingsValues.readString(R.string.settings_play_abonament_disable_key);
    }

    /**
     * All six PurgeHistory keys are listed, KEY_PURGE_ALL included. Listing them makes isKnownKey
     * accept them and does nothing else.
     */
    public interface PurgeHistory {
        String KEY_PURGE_ALL = SettingsValues.readString(R.string.settings_purge_history_all_key);
        String KEY_ADDRESS_HISTORY = SettingsValues.readString(R.string.settings_purge_history_address_key);
        String KEY_RECENT_CATEGORIES = SettingsValues.readString(R.string.settings_purge_history_recent_categories_key);
        String KEY_RECENT_FAVORITES = SettingsValues.readString(R.string.settings_purge_history_recent_favorites_key);
        String KEY_ROUTES_HISTORY = SettingsValues.readString(R.string.settings_purge_history_routes_key);
        String KEY_RECENT_PLACES = SettingsValues.readString(R.string.settings_purge_history_recent_places_key);
    }

    /**
     * Route lists only KEY_ROUTE_MODE and IMPROVED_ROUTING in keys. DEFAULT_ROUTE_MODE,
     * ROUTE_MODE_CANCEL and IMPROVED_ROUTING_DEFAULT are not listed, and the first two are read as
     * strings.
     */
    public interface Route {
        String KEY_ROUTE_MODE = SettingsValues.readString(R.string.settings_route_mode_key);
        String DEFAULT_ROUTE_MODE = SettingsValues.readString(R.string.settings_route_mode_default_value);
        String ROUTE_MODE_CANCEL = SettingsValues.readString(R.string.settings_route_mode_cancel);
        String IMPROVED_ROUTING = SettingsValues.readString(R.string.settings_route_improved_routing_key);
        boolean IMPROVED_ROUTING_DEFAULT = SettingsValues.readBoolean(R.string.settings_route_improved_routing_default_value);
    }

    /**
     * All five Service keys are listed in keys.
     */
    public interface Service {
        String accountKey = SettingsValues.readString(R.string.settings_service_account_key);
        String buyKey = SettingsValues.readString(R.string.settings_service_buy_key);
        String downloadKey = SettingsValues.readString(R.string.settings_service_download_key);
        String licenseKey = SettingsValues.readString(R.string.settings_service_license_key);
        String offlineMapsKey = SettingsValues.readString(R.string.settings_service_offline_maps_key);
    }

    /**
     * All four Subscription keys are listed in keys. Subscription.DISABLE and Play.DISABLE read
     * separate resources.
     */
    public interface Subscription {
        String BILLING = SettingsValues.readString(R.string.settings_subscription_billing_key);
        String BUY = SettingsValues.readString(R.string.settings_subscription_buy_key);
        String UPDATE = SettingsValues.readString(R.string.settings_subscription_update_key);
        String DISABLE = SettingsValues.readString(R.string.settings_subscription_disable_key);
    }
}
