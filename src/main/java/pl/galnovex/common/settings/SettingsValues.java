/*
 * Collects the preference keys and their default values into nested constant interfaces, one per
 * settings area, each field filled by reading a string or integer resource through the application
 * context held by AppBase. Interface fields are static and final, so every field of an interface
 * is read once, when that interface is first initialized, and is never refreshed. The context
 * therefore has to be ready before any of these interfaces is first touched; otherwise the fields
 * keep the id digits from readString's fallback. The static methods and the volume predicate run
 * on each call instead, so they can follow the car-app state at that moment.
 */
package pl.galnovex.common.settings;

import android.content.Context;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.DeviceType;

import unnamed.Predicate2;

/**
 * Has no state of its own. It serves as a namespace for the settings interfaces and the three
 * public static resource readers, which any caller may also use directly. readBoolean and
 * readInteger both go through readString.
 */
public class SettingsValues {

	/**
	 * Holds only key strings, with no paired defaults.
	 */
	public interface MainSettings {
		/**
		 * These initializers call a method, so they are not compile-time constants. The first read
		 * of any field here initializes the whole interface and reads all five resources at that
		 * moment.
		 */
		String mainGeneralKey = readString(R.string.settings_main_general_key);
		String mainMapKey = readString(R.string.settings_main_map_key);
		String mainRouteKey = readString(R.string.settings_main_route_key);
		String mainSoundKey = readString(R.string.settings_main_sound_key);
		String mainGpsKey = readString(R.string.settings_main_gps_key);
	}

	/**
	 * Toggles here are stored as parsed booleans. Choices such as panel scale, theme and units
	 * stay as raw resource text, which callers have to convert themselves.
	 */
	public interface GeneralSettings {
		String panelsScaleKey = readString(R.string.settings_panels_scale_key);
		String panelsScaleDefault = readString(R.string.settings_panels_scale_default_value);
		String generalDayThemeKey = readString(R.string.settings_general_day_theme_key);
		String generalDayThemeDefault = readString(R.string.settings_general_day_theme_default_value);
		String generalToolbarKey = readString(R.string.settings_general_toolbar_key);
		/**
		 * readBoolean yields true only when the resource text is true in any letter case. Any
		 * other text, including the id digits produced when no context exists, gives false.
		 */
		boolean generalToolbarDefault = readBoolean(R.string.settings_general_toolbar_default_value);
		String generalNavigationBarKey = readString(R.string.settings_general_navigation_bar_key);
		boolean generalNavigationBarDefault = readBoolean(R.string.settings_general_navigation_bar_default_value);
		/**
		 * This default has no matching key field in this interface.
		 */
		boolean generalAndroidWearDefault = readBoolean(R.string.settings_general_android_wear_default_value);
		String generalAndroidScreenKeepOnKey = readString(R.string.settings_general_android_screen_keep_on_key);
		boolean generalAndroidScreenKeepOnDefault = readBoolean(R.string.settings_general_android_screen_keep_on_default_value);
		String generalSearchOnlyExactStreetsKey = readString(R.string.settings_general_search_only_exact_streets_key);
		boolean generalSearchOnlyExactStreetsDefault = readBoolean(R.string.settings_general_search_only_exact_streets_default_value);
		String generalUnitsKey = readString(R.string.settings_general_units_key);
		String generalUnitsDefault = readString(R.string.settings_general_units_default_value);
		/**
		 * The debug property category keys that follow are key-only. None of them has a default
		 * field here.
		 */
		String generalDebugPropertiesKey = readString(R.string.settings_general_debug_properties_key);
		String generalDebugPropertiesCategoryKey = readString(R.string.settings_general_debug_properties_category_key);
		String generalDebugPropertiesCategoryCompassKey = readString(R.string.settings_general_debug_properties_category_compass_key);
		String generalDebugPropertiesCategoryGpsKey = readString(R.string.settings_general_debug_properties_category_gps_key);
		String generalDebugPropertiesCategoryLastUsedKey = readString(R.string.settings_general_debug_properties_category_last_used_key);
		String generalDebugPropertiesCategoryLogKey = readString(R.string.settings_general_debug_properties_category_log_key);
		String generalDebugPropertiesCategoryUiKey = readString(R.string.settings_general_debug_properties_category_ui_key);
		String generalDebugPropertiesCategoryRoutePointSummaryDialogKey = readString(R.string.settings_general_debug_properties_category_route_point_summary_dialog_key);
		String generalDebugPropertiesCategoryCommonKey = readString(R.string.settings_general_debug_properties_category_common_key);
		String generalDebugPropertiesCategoryMapcloudKey = readString(R.string.settings_general_debug_properties_category_mapcloud_key);
		String generalDebugPropertiesCategoryAaKey = readString(R.string.settings_general_debug_properties_category_aa_key);
		/**
		 * The device id and avatar url keys have no default fields, unlike the license number,
		 * license email and hwid keys, which each have one.
		 */
		String generalLicenseDeviceIdKey = readString(R.string.settings_general_license_device_id_key);
		String generalLicenseNumberKey = readString(R.string.settings_general_license_number_key);
		String generalLicenseNumberDefault = readString(R.string.settings_general_license_number_default_value);
		String generalLicenseEmailKey = readString(R.string.settings_general_license_email_key);
		String generalLicenseEmailDefault = readString(R.string.settings_general_license_email_default_value);
		String generalHwidKey = readString(R.string.settings_general_hwid_key);
		String generalHwidDefault = readString(R.string.settings_general_hwid_default_value);
		String generalAvatarUrlKey = readString(R.string.settings_general_avatar_url_key);
		/**
		 * This key is followed by two separate value strings rather than a single default field.
		 * The code here does not tie either of them to the key.
		 */
		String generalNavigationNavigateWhenScreenIsOffKey = readString(R.string.settings_general_navigation_navigate_when_screen_is_off_key);
		String generalNavigationNavigateDefault = readString(R.string.settings_general_navigation_navigate_default);
		String generalNavigationNavigateScreensaver = readString(R.string.settings_general_navigation_navigate_screensaver);
	}

	/**
	 * Mixes boolean defaults with text defaults. The deviation, compass and true-north defaults
	 * stay strings, while autostart, latency compensation and track saving are parsed to booleans.
	 */
	public interface GpsSettings {

		String gpsAutostartKey = readString(R.string.settings_gps_autostart_key);
		boolean gpsAutostartDefault = readBoolean(R.string.settings_gps_autostart_default_value);
		String gpsIgnoreDeviationsKey = readString(R.string.settings_gps_ignore_deviations_key);
		String gpsIgnoreDeviationsDefault = readString(R.string.settings_gps_ignore_deviations_default_value);
		String gpsDeviceCompassKey = readString(R.string.settings_gps_device_compass_key);
		String gpsDeviceCompassDefault = readString(R.string.settings_gps_device_compass_default_value);
		String gpsDeviceCompassUseTrueNorthKey = readString(R.string.settings_gps_device_compass_use_true_north_key);
		String gpsDeviceCompassUseTrueNorthDefault = readString(R.string.settings_gps_device_compass_use_true_north_default_value);

		String gpsCompensateSignalLatencyKey = readString(R.string.settings_gps_compensate_signal_latency_key);
		boolean gpsCompensateSignalLatencyDefault = readBoolean(R.string.settings_gps_compensate_signal_latency_default_value);
		/**
		 * The delay default is kept as resource text and is not passed through readInteger, so it
		 * stays a string here.
		 */
		String gpsCompensateSignalLatencyDelayByKey = readString(R.string.settings_gps_compensate_signal_latency_delay_by_key);
		String gpsCompensateSignalLatencyDelayByDefault = readString(R.string.settings_gps_compensate_signal_latency_delay_by_default_value);

		String gpsSaveTrackKey = readString(R.string.settings_gps_save_track_key);
		boolean gpsSaveTrackDefault = readBoolean(R.string.settings_gps_save_track_default_value);
	}

	/**
	 * Mixes key/default pairs with a few defaults that have no key field. It also has two static
	 * methods whose results depend on the car-app state at the time of each call rather than at
	 * initialization.
	 */
	public interface MapSettings {

		String mapColorsDayKey = readString(R.string.settings_map_colors_day_key);
		String mapColorsDayDefault = readString(R.string.settings_map_colors_day_default_value);
		String mapColorsNightKey = readString(R.string.settings_map_colors_night_key);
		String mapColorsNightDefault = readString(R.string.settings_map_colors_night_default_value);

		/**
		 * These three label-size values have no key field. The label-size key itself comes from
		 * selectLabelsSizeKey.
		 */
		String labelsSizeForLdiLargeDefault = readString(R.string.settings_labels_size_for_ldi_large_default_value);
		String labelsSizeForLargeScreenDefault = readString(R.string.settings_labels_size_for_large_screen_default_value);
		String labelsSizeVeryLarge = readString(R.string.settings_labels_size_very_large);

		/**
		 * Picks the key anew on every call, unlike the fields. When the car app service reports
		 * itself active, it reads the car-specific resource; otherwise it reads the standard one,
		 * so the two modes can use separate keys. The resource is read at call time, so the
		 * application context must exist by then or the id digits come back.
		 */
		static String selectLabelsSizeKey() {
			if (AutoMapaCarAppService.Companion.isCarAppActive()) {
				return readString(R.string.settings_labels_size_for_android_auto_key);
			} else {
				return readString(R.string.settings_labels_size_key);
			}
		}

		/**
		 * Must be used together with selectLabelsSizeKey under the same car-app state. If the
		 * state changes between the two calls, a car key could be paired with the standard
		 * default, or the reverse.
		 */
		static String selectLabelsSizeDefault() {
			if (AutoMapaCarAppService.Companion.isCarAppActive()) {
				return readString(R.string.settings_labels_size_for_android_auto_default_value);
			} else {
				return readString(R.string.settings_labels_size_default_value);
			}
		}

		/**
		 * The horizon and slope defaults are kept as text. Only the building height below is read
		 * as an integer.
		 */
		String threeDHorizonKey = readString(R.string.settings_3d_horizon_key);
		String threeDHorizonDefault = readString(R.string.settings_3d_horizon_default_value);
		String threeDSlopeKey = readString(R.string.settings_3d_slope_key);
		String threeDSlopeDefault = readString(R.string.settings_3d_slope_default_value);

		String threeDBuildingsHeightKey = readString(R.string.settings_3D_buildings_height_key);
		/**
		 * readInteger first tries to parse the text returned for this integer resource. If getting
		 * or parsing that text throws, it asks Resources.getInteger for the same id.
		 */
		int threeDBuildingsHeightDefault = readInteger(R.integer.settings_3D_buildings_height_default_value);

		String mapAutoSwitch3dKey = readString(R.string.settings_map_auto_switch_3d_key);
		boolean mapAutoSwitch3dDefault = readBoolean(R.string.settings_map_auto_switch_3d_default_value);

		String mapAutoSwitchNightModeKey = readString(R.string.settings_map_auto_switch_night_mode_key);
		boolean mapAutoSwitchNightModeDefault = readBoolean(R.string.settings_map_auto_switch_night_mode_default_value);

		String mapAutoRotateToDirectionKey = readString(R.string.settings_map_auto_rotate_to_direction_key);
		boolean mapAutoRotateToDirectionDefault = readBoolean(R.string.settings_map_auto_rotate_to_direction_default_value);

		String mapScaleAutoKey = readString(R.string.settings_map_scale_auto_key);
		boolean mapScaleAutoDefault = readBoolean(R.string.settings_map_scale_auto_default_value);

		String mapRoadsOutlineThicknessKey = readString(R.string.settings_map_roads_outline_thickness_key);
		String mapRoadsOutlineThicknessDefault = readString(R.string.settings_map_roads_outline_thickness_default_value);

		/**
		 * A default with no key field in this interface.
		 */
		String mapRoadsHideInTheDistanceDefault = readString(R.string.settings_map_roads_hide_in_the_distance_default_value);

		/**
		 * The drive scale pairs for city, middle and review, and later for POI and manoeuvre, each
		 * come in 2D and 3D forms. Every one of them has an int default read through readInteger.
		 */
		String mapDriveScaleCity2dKey = readString(R.string.settings_map_drive_scale_city_2d_key);
		int mapDriveScaleCity2dDefault = readInteger(R.integer.settings_map_drive_scale_city_2d_default_value);

		String mapDriveScaleMiddle2dKey = readString(R.string.settings_map_drive_scale_middle_2d_key);
		int mapDriveScaleMiddle2dDefault = readInteger(R.integer.settings_map_drive_scale_middle_2d_default_value);

		String mapDriveScaleReview2dKey = readString(R.string.settings_map_drive_scale_review_2d_key);
		int mapDriveScaleReview2dDefault = readInteger(R.integer.settings_map_drive_scale_review_2d_default_value);

		String mapDriveScaleCity3dKey = readString(R.string.settings_map_drive_scale_city_3d_key);
		int mapDriveScaleCity3dDefault = readInteger(R.integer.settings_map_drive_scale_city_3d_default_value);

		String mapDriveScaleMiddle3dKey = readString(R.string.settings_map_drive_scale_middle_3d_key);
		int mapDriveScaleMiddle3dDefault = readInteger(R.integer.settings_map_drive_scale_middle_3d_default_value);

		String mapDriveScaleReview3dKey = readString(R.string.settings_map_drive_scale_review_3d_key);
		int mapDriveScaleReview3dDefault = readInteger(R.integer.settings_map_drive_scale_review_3d_default_value);

		String mapAutoZoomInPoiWarnerKey = readString(R.string.settings_map_auto_zoom_in_poi_warner_key);
		boolean mapAutoZoomInPoiWarnerDefault = readBoolean(R.string.settings_map_auto_zoom_in_poi_warner_default_value);

		String mapAndroidAutoLogLayerKey = readString(R.string.settings_map_android_auto_log_layer_key);
		boolean mapAndroidAutoLogLayerDefault = readBoolean(R.string.settings_map_android_auto_log_layer_default_value);

		String mapScaleBeforeManoeuvreKey = readString(R.string.settings_map_scale_before_manoeuvre_key);
		boolean mapScaleBeforeManoeuvreDefault = readBoolean(R.string.settings_map_scale_before_manoeuvre_default_value);

		String mapDriveScalePoi2dKey = readString(R.string.settings_map_drive_scale_poi_2d_key);
		int mapDriveScalePoi2dDefault = readInteger(R.integer.settings_map_drive_scale_poi_2d_default_value);

		String mapDriveScalePoi3dKey = readString(R.string.settings_map_drive_scale_poi_3d_key);
		int mapDriveScalePoi3dDefault = readInteger(R.integer.settings_map_drive_scale_poi_3d_default_value);

		String mapDriveScaleManoeuvre2dKey = readString(R.string.settings_map_drive_scale_manoeuvre_2d_key);
		int mapDriveScaleManoeuvre2dDefault = readInteger(R.integer.settings_map_drive_scale_manoeuvre_2d_default_value);

		String mapDriveScaleManoeuvre3dKey = readString(R.string.settings_map_drive_scale_manoeuvre_3d_key);
		int mapDriveScaleManoeuvre3dDefault = readInteger(R.integer.settings_map_drive_scale_manoeuvre_3d_default_value);

		String mapScreenRotactionKey = readString(R.string.settings_map_screen_rotaction_key);
		boolean mapScreenRotactionDefault = readBoolean(R.string.settings_map_screen_rotaction_default_value);

		/**
		 * This key field has no Key suffix, although a default field follows it.
		 */
		String mapScreenOrientation = readString(R.string.settings_map_screen_orientation);
		String mapScreenOrientationDefault = readString(R.string.settings_map_screen_orientation_default_value);

		String mapShowProgressRouteKey = readString(R.string.settings_map_show_progress_route_key);
		boolean mapShowProgressRouteDefault = readBoolean(R.string.settings_map_show_progress_route_default_value);

		String mapShowPiquetageMarksDrawKey = readString(R.string.settings_map_show_piquetage_marks_draw_key);
		boolean mapShowPiquetageMarksDrawDefault = readBoolean(R.string.settings_map_show_piquetage_marks_draw_default_value);

		String mapShowRoadsHorizontalLabelsKey = readString(R.string.settings_map_show_roads_horizontal_labels_key);
		boolean mapShowRoadsHorizontalLabelsDefault = readBoolean(R.string.settings_map_show_roads_horizontal_labels_default_value);

		String mapShowCompassKey = readString(R.string.settings_map_show_compass_key);
		boolean mapShowCompassDefault = readBoolean(R.string.settings_map_show_compass_default_value);

		String mapShowTrafficLightsKey = readString(R.string.settings_map_show_traffic_lights_key);
		boolean mapShowTrafficLightsDefault = readBoolean(R.string.settings_map_show_traffic_lights_default_value);

		String showBuildingsKey = readString(R.string.settings_show_buildings_key);
		boolean showBuildingsDefault = readBoolean(R.string.settings_show_buildings_default_value);

		String showAddressesKey = readString(R.string.settings_show_addresses_key);
		boolean showAddressesDefault = readBoolean(R.string.settings_show_addresses_default_value);

		String showTransportKey = readString(R.string.settings_show_transport_key);
		boolean showTransportDefault = readBoolean(R.string.settings_show_transport_default_value);

		String mapShowPoiKey = readString(R.string.settings_map_show_poi_key);
		boolean mapShowPoiDefault = readBoolean(R.string.settings_map_show_poi_default_value);

		String mapShowDirMarksKey = readString(R.string.settings_map_show_dir_marks_key);
		boolean mapShowDirMarksDefault = readBoolean(R.string.settings_map_show_dir_marks_default_value);

		String mapShowGpsCoordsKey = readString(R.string.settings_map_show_gps_coords_key);
		/**
		 * The coordinates default stays a string, while the neighbouring show-flags are parsed to
		 * booleans.
		 */
		String mapShowGpsCoordsDefault = readString(R.string.settings_map_show_gps_coords_default_value);

		String mapShowAutocbKey = readString(R.string.settings_map_show_autocb_key);
		boolean mapShowAutocbDefault = readBoolean(R.string.settings_map_show_autocb_default_value);
	}

	/**
	 * Every consent flag here has a boolean default. If this interface is initialized before a
	 * context exists, all of these defaults become false, because readBoolean rejects the id
	 * digits.
	 */
	public interface AnalyticsSettings {

		String analyticsAutomapaKey = readString(R.string.settings_opt_inout_automapa_analytics_key);
		boolean analyticsAutomapaDefault = readBoolean(R.string.settings_opt_inout_automapa_analytics_default_value);

		String externalAnalyticsKey = readString(R.string.settings_opt_inout_external_analytics_key);
		boolean externalAnalyticsDefault = readBoolean(R.string.settings_opt_inout_external_analytics_default_value);

		/**
		 * Ad-targeting consent defaults are read like the analytics ones, once at initialization.
		 */
		String facebookAdtargetingKey = readString(R.string.settings_opt_inout_facebook_adtargeting_key);
		boolean facebookAdtargetingDefault = readBoolean(R.string.settings_opt_inout_facebook_adtargeting_default_value);

		String googleAdtargetingKey = readString(R.string.settings_opt_inout_google_adtargeting_key);
		boolean googleAdtargetingDefault = readBoolean(R.string.settings_opt_inout_google_adtargeting_default_value);

		String firebaseAnalyticsKey = readString(R.string.settings_opt_inout_firebase_analytics_key);
		boolean firebaseAnalyticsDefault = readBoolean(R.string.settings_opt_inout_firebase_analytics_default_value);
	}

	/**
	 * Sound settings, mostly key/default pairs. The volume-control default is a predicate rather
	 * than a value, and two static methods choose the bluetooth key and default by car-app state.
	 */
	public interface SoundSettings {
		/**
		 * This key field has no Key suffix. Its default follows as soundLectorDefault.
		 */
		String soundLector = readString(R.string.settings_sound_lector);
		String soundLectorDefault = readString(R.string.settings_sound_lector_default);

		String  volumeControlKey     = readString(R.string.settings_sound_control_volume_key);
		/**
		 * The default for volumeControlKey is a function evaluated on every call instead of a
		 * value fixed at initialization. The context argument is not consulted; the result comes
		 * from DeviceType and the application resources.
		 */
		Predicate2<Context> volumeControlEnabled
				= context -> {
					// Volume control is always off on devices flagged as unsupported
					if (DeviceType.getInstance().disableVolumeControlDevice()) {
						// Checked before the resource, so the device flag overrides whatever the
						// default resource says.
						return false;
					}

					// Re-reads the resource through the AppBase context on each evaluation, so it
					// can differ from a value that was frozen earlier.
					return readBoolean(R.string.settings_sound_control_volume_default_value);
				  };
		String volumeSpeedKey        = readString(R.string.settings_sound_control_volume_speed_key);
		/**
		 * The speed-dependent volume toggle default is a plain boolean fixed at initialization.
		 */
		boolean storedVolumeSpeedDefault= readBoolean(R.string.settings_sound_control_volume_speed_default_value);

		String minSpeedKey        = readString(R.string.settings_sound_min_speed_key);
		/**
		 * The speed bounds are kept as text, while the volume at each bound is an int read through
		 * readInteger.
		 */
		String minSpeedDefault    = readString(R.string.settings_sound_min_speed_default_value);

		String volumeAtMinSpeedKey     = readString(R.string.settings_sound_volume_at_min_speed_key);
		int volumeAtMinSpeedDefault = readInteger(R.integer.settings_sound_volume_at_min_speed_default_value);

		String maxSpeedKey        = readString(R.string.settings_sound_max_speed_key);
		String maxSpeedDefault    = readString(R.string.settings_sound_max_speed_default_value);

		String volumeSliderKey = readString(R.string.settings_sound_control_volume_slider_key);
		/**
		 * The slider default is an int from an integer resource, so readInteger may take its
		 * getInteger fallback.
		 */
		int volumeSliderDefault = readInteger(R.integer.settings_sound_control_volume_slider_default_value);

		String volumeAtMaxSpeedKey = readString(R.string.settings_sound_volume_at_max_speed_key);
		int volumeAtMaxSpeedDefault = readInteger(R.integer.settings_sound_volume_at_max_speed_default_value);

		String activeCommandWelcomeKey = readString(R.string.settings_sound_active_command_welcome_key);
		boolean activeCommandWelcomeDefault = readBoolean(R.string.settings_sound_active_command_welcome_default_value);

		String activeCommandNavigationKey = readString(R.string.settings_sound_active_command_navigation_key);
		boolean activeCommandNavigationDefault = readBoolean(R.string.settings_sound_active_command_navigation_default_value);

		String activeCommandPoiKey = readString(R.string.settings_sound_active_command_poi_key);
		boolean activeCommandPoiDefault = readBoolean(R.string.settings_sound_active_command_poi_default_value);

		String activeCommandLostRouteKey = readString(R.string.settings_sound_active_command_lost_route_key);
		boolean activeCommandLostRouteDefault = readBoolean(R.string.settings_sound_active_command_lost_route_default_value);

		String activeCommandGpsOnOffKey = readString(R.string.settings_sound_active_command_gps_on_off_key);
		/**
		 * The GPS on/off and signal-search command defaults are strings, not booleans like the
		 * other command toggles.
		 */
		String activeCommandGpsOnOffDefault = readString(R.string.settings_sound_active_command_gps_on_off_default_value);

		String activeCommandGpsSignalSearchKey = readString(R.string.settings_sound_active_command_gps_signal_search_key);
		String activeCommandGpsSignalSearchDefault = readString(R.string.settings_sound_active_command_gps_signal_search_default_value);

		String activeCommandRouteDistanceKey = readString(R.string.settings_sound_active_command_route_distance_key);
		boolean activeCommandRouteDistanceDefault = readBoolean(R.string.settings_sound_active_command_route_distance_default_value);

		String activeCommandRouteDistanceIntervalKey = readString(R.string.settings_sound_active_command_route_distance_interval_key);
		/**
		 * The distance interval default stays text, even though the distance toggle above it is a
		 * boolean.
		 */
		String activeCommandRouteDistanceIntervalDefault = readString(R.string.settings_sound_active_command_route_distance_interval_default_value);

		String speedLimitExceededWarnKey = readString(R.string.settings_sound_speed_limit_exceeded_warn_key);
		boolean speedLimitExceededWarnDefault = readBoolean(R.string.settings_sound_speed_limit_exceeded_warn_default_value);

		String speedLimitExceededByKey = readString(R.string.settings_sound_speed_limit_exceeded_by_key);
		/**
		 * The exceed margin and warning frequency defaults are kept as strings for the caller to
		 * interpret.
		 */
		String speedLimitExceededByDefault = readString(R.string.settings_sound_speed_limit_exceeded_by_default_value);

		String speedLimitExceededWarnFrequencyKey = readString(R.string.settings_sound_speed_limit_exceeded_warn_frequency_key);
		String speedLimitExceededWarnFrequencyDefault = readString(R.string.settings_sound_speed_limit_exceeded_warn_frequency_default_value);

		String activeCommandCornersKey = readString(R.string.settings_sound_active_command_corners_key);
		boolean activeCommandCornersDefault = readBoolean(R.string.settings_sound_active_command_corners_default_value);

		String activeCommandSkipCornersKey = readString(R.string.settings_sound_active_command_skip_corners_key);
		/**
		 * The skip-corners default is text, while the corners toggle above it is a boolean.
		 */
		String activeCommandSkipCornersDefault = readString(R.string.settings_sound_active_command_skip_corners_default_value);

		/**
		 * The first and second commands each have a boolean enable default plus text parameters.
		 * The third command's default is a string.
		 */
		String navigationCommandsFirstKey = readString(R.string.settings_sound_navigation_commands_first_command_key);
		boolean navigationCommandsFirstDefault = readBoolean(R.string.settings_sound_navigation_commands_first_command_default_value);

		String navigationCommandsFirstBeforeManoeuvreKey = readString(R.string.settings_sound_navigation_commands_first_before_manoeuvre_key);
		String navigationCommandsFirstBeforeManoeuvreDefault = readString(R.string.settings_sound_navigation_commands_first_before_manoeuvre_default_value);

		String navigationCommandsFirstOnlyAboveKey = readString(R.string.settings_sound_navigation_commands_first_only_above_key);
		String navigationCommandsFirstOnlyAboveDefault = readString(R.string.settings_sound_navigation_commands_first_only_above_default_value);

		String navigationCommandsSecondKey = readString(R.string.settings_sound_navigation_commands_second_command_key);
		boolean navigationCommandsSecondDefault = readBoolean(R.string.settings_sound_navigation_commands_second_command_default_value);

		String navigationCommandsSecondBeforeManoeuvreKey = readString(R.string.settings_sound_navigation_commands_second_before_manoeuvre_key);
		String navigationCommandsSecondBeforeManoeuvreDefault = readString(R.string.settings_sound_navigation_commands_second_before_manoeuvre_default_value);

		String navigationCommandsThirdKey = readString(R.string.settings_sound_navigation_commands_third_command_key);
		/**
		 * Unlike the first and second command defaults, this one is read as a string, not a
		 * boolean.
		 */
		String navigationCommandsThirdDefault = readString(R.string.settings_sound_navigation_commands_third_command_default_value);

		/**
		 * The straight-ahead key has no default field, and the ignore-forks default below has no
		 * key field.
		 */
		String activeCommandStraightAheadKey = readString(R.string.settings_sound_active_command_navigation_straight_ahead_key);
		String navigationCommandsStraightAheadBeforeManoeuvreKey = readString(R.string.settings_sound_navigation_commands_straight_ahead_before_manoeuvre_key);
		String navigationCommandsStraightAheadBeforeManoeuvreDefault = readString(R.string.settings_sound_navigation_commands_straight_ahead_before_manoeuvre_default_value);
		String navigationCommandsStraightAheadIgnoreForksDefault = readString(R.string.settings_sound_navigation_commands_straight_ahead_ignore_forks_default_value);

		/**
		 * Chosen per call, in the same way as selectLabelsSizeKey. The car-specific resource is
		 * used while the car app service reports itself active.
		 */
		static String selectBluetoothUseKey() {
			if (AutoMapaCarAppService.Companion.isCarAppActive()) {
				return readString(R.string.settings_sound_bluetooth_use_for_android_auto_key);
			} else {
				return readString(R.string.settings_sound_bluetooth_use_key);
			}
		}

		/**
		 * Should be used with selectBluetoothUseKey under the same car-app state, so that the key
		 * and its default come from the same mode.
		 */
		static String selectBluetoothUseDefault() {
			if (AutoMapaCarAppService.Companion.isCarAppActive()) {
				return readString(R.string.settings_sound_bluetooth_use_for_android_auto_default_value);
			} else {
				return readString(R.string.settings_sound_bluetooth_use_default_value);
			}
		}

		String bluetoothDelayKey = readString(R.string.settings_sound_bluetooth_delay_key);
		/**
		 * A string resource is read through readInteger, so its text must be a decimal integer;
		 * for example, text 250 parses to 250. If parsing fails, the fallback asks getInteger for
		 * this string id.
		 */
		int bluetoothDelayDefault = readInteger(R.string.settings_sound_bluetooth_delay_default_value);
	}

	/**
	 * Despite the name, this also holds route, ETA, traffic and route-parameter settings. Most of
	 * its defaults stay as text, and a few toggles are booleans.
	 */
	public interface VehicleSettings {

		String vehicleDataIncludeInRoutesKey = readString(R.string.settings_vehicle_data_include_in_routes_key);
		String vehicleDataIncludeInRoutesDefault = readString(R.string.settings_vehicle_data_include_in_routes_default_value);

		/**
		 * A key-only field with no default.
		 */
		String truckIsTruckKey = readString(R.string.settings_vehicle_data_truck_is_truck_key);

		String breakB1SignKey = readString(R.string.settings_vehicle_data_break_b1_sign_key);
		String breakB1SignDefault = readString(R.string.settings_vehicle_data_break_b1_sign_default_value);

		String physicalObstaclesKey = readString(R.string.settings_vehicle_data_physical_obstacles_key);
		String physicalObstaclesDefault = readString(R.string.settings_vehicle_data_physical_obstacles_default_value);

		/**
		 * One key/default pair per road category. Each speed default is text, not a number.
		 */
		String speedRoadOverallKey = readString(R.string.settings_speed_road_overall_key);
		String speedRoadOverallDefault = readString(R.string.settings_speed_road_overall_default_value);

		String speedRoadHighwayKey = readString(R.string.settings_speed_road_highway_key);
		String speedRoadHighwayDefault = readString(R.string.settings_speed_road_highway_default_value);

		String speedRoadExpressKey = readString(R.string.settings_speed_road_express_key);
		String speedRoadExpressDefault = readString(R.string.settings_speed_road_express_default_value);

		String speedRoadInternationalKey = readString(R.string.settings_speed_road_international_key);
		String speedRoadInternationalDefault = readString(R.string.settings_speed_road_international_default_value);

		String speedRoadMainKey = readString(R.string.settings_speed_road_main_key);
		String speedRoadMainDefault = readString(R.string.settings_speed_road_main_default_value);

		String speedRoadSecondClassKey = readString(R.string.settings_speed_road_second_class_key);
		String speedRoadSecondClassDefault = readString(R.string.settings_speed_road_second_class_default_value);

		String speedRoadCityMainKey = readString(R.string.settings_speed_road_city_main_key);
		String speedRoadCityMainDefault = readString(R.string.settings_speed_road_city_main_default_value);

		String speedRoadCityKey = readString(R.string.settings_speed_road_city_key);
		String speedRoadCityDefault = readString(R.string.settings_speed_road_city_default_value);

		String speedRoadDirtyKey = readString(R.string.settings_speed_road_dirty_key);
		String speedRoadDirtyDefault = readString(R.string.settings_speed_road_dirty_default_value);

		String speedRoadFerryKey = readString(R.string.settings_speed_road_ferry_key);
		String speedRoadFerryDefault = readString(R.string.settings_speed_road_ferry_default_value);

		String speedRoadCrossCountryKey = readString(R.string.settings_speed_road_cross_country_key);
		String speedRoadCrossCountryDefault = readString(R.string.settings_speed_road_cross_country_default_value);

		String speedRoadOnFootKey = readString(R.string.settings_speed_road_on_foot_key);
		String speedRoadOnFootDefault = readString(R.string.settings_speed_road_on_foot_default_value);

		/**
		 * Fuel consumption covers fewer road categories than the speeds above: there is no
		 * overall, ferry, cross-country or on-foot entry.
		 */
		String fuelConsumptionRoadHighwayKey = readString(R.string.settings_vehicle_data_fuel_consumption_road_highway_key);
		String fuelConsumptionRoadHighwayDefault = readString(R.string.settings_vehicle_data_fuel_consumption_road_highway_default_value);

		String fuelConsumptionRoadExpressKey = readString(R.string.settings_vehicle_data_fuel_consumption_road_express_key);
		String fuelConsumptionRoadExpressDefault = readString(R.string.settings_vehicle_data_fuel_consumption_road_express_default_value);

		String fuelConsumptionRoadInternationalKey = readString(R.string.settings_vehicle_data_fuel_consumption_road_international_key);
		String fuelConsumptionRoadInternationalDefault = readString(R.string.settings_vehicle_data_fuel_consumption_road_international_default_value);

		String fuelConsumptionRoadMainKey = readString(R.string.settings_vehicle_data_fuel_consumption_road_main_key);
		String fuelConsumptionRoadMainDefault = readString(R.string.settings_vehicle_data_fuel_consumption_road_main_default_value);

		String fuelConsumptionRoadSecondClassKey = readString(R.string.settings_vehicle_data_fuel_consumption_road_second_class_key);
		String fuelConsumptionRoadSecondClassDefault = readString(R.string.settings_vehicle_data_fuel_consumption_road_second_class_default_value);

		String fuelConsumptionRoadCityMainKey = readString(R.string.settings_vehicle_data_fuel_consumption_road_city_main_key);
		String fuelConsumptionRoadCityMainDefault = readString(R.string.settings_vehicle_data_fuel_consumption_road_city_main_default_value);

		String fuelConsumptionRoadCityKey = readString(R.string.settings_vehicle_data_fuel_consumption_road_city_key);
		String fuelConsumptionRoadCityDefault = readString(R.string.settings_vehicle_data_fuel_consumption_road_city_default_value);

		String fuelConsumptionRoadDirtyKey = readString(R.string.settings_vehicle_data_fuel_consumption_road_dirty_key);
		String fuelConsumptionRoadDirtyDefault = readString(R.string.settings_vehicle_data_fuel_consumption_road_dirty_default_value);


		/**
		 * The truck dimension and weight keys have no default fields.
		 */
		String truckLengthKey = readString(R.string.settings_vehicle_data_truck_length_key);
		String truckWidthKey = readString(R.string.settings_vehicle_data_truck_width_key);
		String truckHeightKey = readString(R.string.settings_vehicle_data_truck_height_key);
		String truckTotalWeightKey = readString(R.string.settings_vehicle_data_truck_total_weight_key);
		String truckAxleLoadKey = readString(R.string.settings_vehicle_data_truck_axle_load_key);

		String truckPrivilegedTruckKey = readString(R.string.settings_vehicle_data_truck_privileged_truck_key);
		String truckPrivilegedTruckDefault = readString(R.string.settings_vehicle_data_truck_privileged_truck_default_value);

		String truckUseViadSignKey = readString(R.string.settings_vehicle_data_truck_use_viad_sign_key);
		String truckUseViadSignDefault = readString(R.string.settings_vehicle_data_truck_use_viad_sign_default_value);

		/**
		 * These ETA defaults have no key fields in this interface.
		 */
		String routeEtaAvgStopDurationDefault = readString(R.string.settings_route_eta_avg_stop_duration_default_value);
		String routeEtaStopFreqDefault = readString(R.string.settings_route_eta_stop_freq_default_value);

		/**
		 * Two ETA toggles are parsed to booleans, while the averaging period stays text.
		 */
		boolean routeEtaAverageSpeedForEtaDefault = readBoolean(R.string.settings_route_eta_average_speed_for_eta_default_value);
		boolean routeEtaIncludeOnlyAvgSpeedDefault = readBoolean(R.string.settings_route_eta_include_only_avg_speed_default_value);
		String routeEtaAvgSpeedPeriodDefault = readString(R.string.settings_route_eta_avg_speed_period_default_value);

		String routeEtaWithoutStopsLongerThenDefault = readString(R.string.settings_route_eta_without_stops_longer_then_default_value);

		/**
		 * The livedrive key has no default. The send-data toggle and the data range that follow
		 * each have one.
		 */
		String routeTrafficLivedriveKey = readString(R.string.settings_route_traffic_livedrive_key);
		String routeTrafficSendLivedriveDataKey = readString(R.string.settings_route_traffic_send_livedrive_data_key);
		boolean routeTrafficSendLivedriveDataDefault = readBoolean(R.string.settings_route_traffic_send_livedrive_data_default_value);
		String routeTrafficLivedriveDataRangeKey = readString(R.string.settings_route_traffic_livedrive_data_range_key);
		String routeTrafficLivedriveDataRangeDefault = readString(R.string.settings_route_traffic_livedrive_data_range_default_value);

		/**
		 * The parameters key itself is key-only. The toll, ferry, highway and overburden entries
		 * below are all key/default pairs with text defaults.
		 */
		String routeParametersKey = readString(R.string.settings_route_parameters_key);
		String routeParametersTollRoadsKey = readString(R.string.settings_route_parameters_toll_roads_key);
		String routeParametersTollRoadsDefault = readString(R.string.settings_route_parameters_toll_roads_default_value);
		String routeParametersTollAvoidTollsCountriesKey = readString(R.string.settings_route_parameters_toll_avoid_tolls_countries_key);
		String routeParametersTollAvoidTollsCountriesDefault = readString(R.string.settings_route_parameters_toll_avoid_tolls_countries_default_value);
		String routeParametersFerriesKey = readString(R.string.settings_route_parameters_ferries_key);
		String routeParametersFerriesDefault = readString(R.string.settings_route_parameters_ferries_default_value);
		String routeParametersHighwaysKey = readString(R.string.settings_route_parameters_highways_key);
		String routeParametersHighwaysDefault = readString(R.string.settings_route_parameters_highways_default_value);
		String routeOverburdenToAvoidReverseKey = readString(R.string.settings_route_overburden_to_avoid_reverse_key);
		String routeOverburdenToAvoidReverseDefault = readString(R.string.settings_route_overburden_to_avoid_reverse_default_value);
		String routeOverburdenToAvoidCrossBordersKey = readString(R.string.settings_route_overburden_to_avoid_cross_borders_key);
		String routeOverburdenToAvoidCrossBordersDefault = readString(R.string.settings_route_overburden_to_avoid_cross_borders_default_value);
		String routeOverburdenToAvoidRoadKey = readString(R.string.settings_route_overburden_to_avoid_road_key);
		String routeOverburdenToAvoidRoadDefault = readString(R.string.settings_route_overburden_to_avoid_road_default_value);
		String routeOverburdenToAvoidRoadCategoriesKey = readString(R.string.settings_route_overburden_to_avoid_road_categories_key);
		String routeOverburdenToAvoidRoadCategoriesDefault = readString(R.string.settings_route_overburden_to_avoid_road_categories_default_value);

		String routeAfterCreatingRouteKey = readString(R.string.settings_route_after_creating_route_key);
		String routeAfterCreatingRouteDefault = readString(R.string.settings_route_after_creating_route_default_value);

		/**
		 * The end-of-route and insertion-sort flags and the auto-recording flag all have boolean
		 * defaults.
		 */
		String routeAutoDeleteWhenFinishReachedKey = readString(R.string.settings_route_auto_delete_when_finish_reached_key);
		boolean routeAutoDeleteWhenFinishReachedDefault = readBoolean(R.string.settings_route_auto_delete_when_finish_reached_default_value);

		String routeAutoByRoutePointsSortOnInsertKey = readString(R.string.settings_route_auto_by_route_points_sort_on_insert_key);
		boolean routeAutoByRoutePointsSortOnInsertDefault = readBoolean(R.string.settings_route_auto_by_route_points_sort_on_insert_default_value);

		String routeGpsTrackAutoRecordingKey = readString(R.string.settings_route_gps_track_auto_recording_key);
		boolean routeGpsTrackAutoRecordingDefault = readBoolean(R.string.settings_route_gps_track_auto_recording_default_value);
	}

	// Read value from resources file settings
	public static boolean readBoolean(int key) {
		// Boolean.parseBoolean never throws. Null or any text other than true in any letter case
		// gives false; for example, TRUE gives true, while yes or 1 give false.
		return Boolean.parseBoolean(readString(key));
	}

	/**
	 * Accepts either a string or an integer resource id. For a string resource with text 42, the
	 * parse returns 42. If getting or parsing the text throws, the catch asks Resources.getInteger
	 * instead. With no context, readString returns the id digits, which parse, so the id itself is
	 * returned and the fallback is not reached.
	 */
	public static int readInteger(int key) {
		try {
			// Text beyond the int range, or text with a decimal point, throws
			// NumberFormatException and so also goes to the fallback.
			return Integer.parseInt(readString(key));
		} catch (Throwable ex) {
			// Throwable is caught, so any failure of the first attempt switches to this lookup. A
			// failure here is not caught and reaches the caller. Inside an interface field
			// initializer, such a failure surfaces as an initialization error for that interface.
			return AppBase.getAppCtx().getResources().getInteger(key);
		}
	}

	/**
	 * Used by every field and by both other readers. The check covers a missing context and
	 * missing resources alike. Resources.getString throws Resources.NotFoundException for an
	 * unknown id, and nothing here catches it. Text read while no context exists stays in the
	 * final fields for the rest of the process.
	 */
	public static String readString(int key) {
		// Without a context, the resource id itself is returned as text
		if (AppBase.getAppCtx() != null && AppBase.getAppCtx().getResources() != null)
			return AppBase.getAppCtx().getResources().getString(key);
		else
			return Integer.toString(key);
	}
}
