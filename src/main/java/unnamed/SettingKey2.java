package unnamed;

/**
 * Each constant pairs with one SettingKey constant and records that constant's ordinal as its
 * position. Values are grouped under the *_TITLE entries: appearance, sound, route, GPS and other.
 * Sub-entries for sound messages, vehicle data and truck parameters follow after the groups.
 */
public enum SettingKey2 {
    APPEARANCE_TITLE(SettingKey.APPEARANCE_TITLE),
    MAP_DURING_DAY(SettingKey.MAP_DURING_DAY),
    MAP_DURING_NIGHT(SettingKey.MAP_DURING_NIGHT),
    INTERFACE(SettingKey.INTERFACE),
    LABEL_FONT(SettingKey.LABEL_FONT),
    ROAD_OUTLINE(SettingKey.ROAD_OUTLINE),
    NAVIGATION(SettingKey.NAVIGATION),
    HORIZON(SettingKey.HORIZON),
    INCLINATION(SettingKey.INCLINATION),
    BUILDINGS(SettingKey.BUILDINGS),
    AUTOMATIC_FUNCTIONS(SettingKey.AUTOMATIC_FUNCTIONS),
    MAP_SCALING(SettingKey.MAP_SCALING),
    VISIBLE_ELEMENTS(SettingKey.VISIBLE_ELEMENTS),

    SOUND_TITLE(SettingKey.SOUND_TITLE),
    READER(SettingKey.READER),
    CHANGE_VOLUME_ACCORDING_TO_SPEED(SettingKey.CHANGE_VOLUME_ACCORDING_TO_SPEED),
    MINIMAL_VOLUME(SettingKey.MINIMAL_VOLUME),
    MINIMAL_VOLUME_SPEED(SettingKey.MINIMAL_VOLUME_SPEED),
    MAX_VOLUME(SettingKey.MAX_VOLUME),
    MAX_VOLUME_SPEED(SettingKey.MAX_VOLUME_SPEED),
    ALWAYS_USE_SPEAKER(SettingKey.ALWAYS_USE_SPEAKER),
    SOUNDS_WHILE_CALLING(SettingKey.SOUNDS_WHILE_CALLING),
    MUTE_MUSIC(SettingKey.MUTE_MUSIC),
    BLUETOOTH(SettingKey.BLUETOOTH),
    BLUETOOTH_USE(SettingKey.BLUETOOTH_USE),
    BLUETOOTH_DELAY(SettingKey.BLUETOOTH_DELAY),
    SOUND_MESSAGES(SettingKey.SOUND_MESSAGES),
    SPEED_EXCEED(SettingKey.SPEED_EXCEED),

    ROUTE_TITLE(SettingKey.ROUTE_TITLE),
    VEHICLE_DATA(SettingKey.VEHICLE_DATA),
    TRAFFIC_LIVE_DRIVE(SettingKey.TRAFFIC_LIVE_DRIVE),
    AVOID_U_TURNS(SettingKey.AVOID_U_TURNS),
    AVOID_DIRT_ROADS(SettingKey.AVOID_DIRT_ROADS),
    AVOID_CROSSING_BORDERS(SettingKey.AVOID_CROSSING_BORDERS),
    DELETE_ROUTE(SettingKey.DELETE_ROUTE),
    AFTER_CALCULATE_ROUTE(SettingKey.AFTER_CALCULATE_ROUTE),
    AFTER_NAVIGATION_END(SettingKey.AFTER_NAVIGATION_END),
    AUTO_SORTING(SettingKey.AUTO_SORTING),

    GPS_TITLE(SettingKey.GPS_TITLE),
    IGNORE_GPS_DEVIATION(SettingKey.IGNORE_GPS_DEVIATION),
    COMPENSATE_DEVIATION(SettingKey.COMPENSATE_DEVIATION),

    OTHER_TITLE(SettingKey.OTHER_TITLE),
    MAP_CLOUD(SettingKey.MAP_CLOUD),
    MAP_CLOUD_FAVORITES(SettingKey.MAP_CLOUD_FAVORITES),
    MAP_CLOUD_HISTORY(SettingKey.MAP_CLOUD_HISTORY),
    MAP_CLOUD_SETTINGS(SettingKey.MAP_CLOUD_SETTINGS),
    DISPLAY_STREETS_ONLY_CITIES(SettingKey.DISPLAY_STREETS_ONLY_CITIES),
    NAVIGATE_DURING_SLEEP_OPTION(SettingKey.NAVIGATE_DURING_SLEEP_OPTION),
    DISPLAY_SYSTEM_NOTIFICATION_BAR(SettingKey.DISPLAY_SYSTEM_NOTIFICATION_BAR),
    SUPPORT_WEARABLES(SettingKey.SUPPORT_WEARABLES),
    KEEP_SCREEN_ON(SettingKey.KEEP_SCREEN_ON),
    UNIT(SettingKey.UNIT),
    DEBUG_PROPERTIES(SettingKey.DEBUG_PROPERTIES),
    AUTOMATIC_NIGHT_MODE(SettingKey.AUTOMATIC_NIGHT_MODE),
    AUTOMATIC_NEXT_MANEUVER_ZOOM(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM),
    AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE),
    AUTOMATIC_POI_ZOOM(SettingKey.AUTOMATIC_POI_ZOOM),
    AUTOMATIC_POI_ZOOM_VALUE(SettingKey.AUTOMATIC_POI_ZOOM_VALUE),
    AUTOMATIC_MAP_ROTATION(SettingKey.AUTOMATIC_MAP_ROTATION),
    SCREEN_ORIENTATION(SettingKey.SCREEN_ORIENTATION),
    MAP_SCALE_3D_FIRST_CITY(SettingKey.MAP_SCALE_3D_FIRST_CITY),
    MAP_SCALE_3D_SECOND_MIDDLE(SettingKey.MAP_SCALE_3D_SECOND_MIDDLE),
    MAP_SCALE_3D_THIRD_REVIEW(SettingKey.MAP_SCALE_3D_THIRD_REVIEW),
    MAP_SCALE_2D_FIRST_CITY(SettingKey.MAP_SCALE_2D_FIRST_CITY),
    MAP_SCALE_2D_SECOND_MIDDLE(SettingKey.MAP_SCALE_2D_SECOND_MIDDLE),
    MAP_SCALE_2D_THIRD_REVIEW(SettingKey.MAP_SCALE_2D_THIRD_REVIEW),
    VISIBLE_ELEMENTS_COORDINATES(SettingKey.VISIBLE_ELEMENTS_COORDINATES),
    VISIBLE_ELEMENTS_HORIZONTAL_LABELS(SettingKey.VISIBLE_ELEMENTS_HORIZONTAL_LABELS),
    VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS(SettingKey.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS),
    VISIBLE_ELEMENTS_PIQUETAGE(SettingKey.VISIBLE_ELEMENTS_PIQUETAGE),
    VISIBLE_ELEMENTS_TRAFFIC_LIGHTS(SettingKey.VISIBLE_ELEMENTS_TRAFFIC_LIGHTS),
    VISIBLE_ELEMENTS_COMPASS(SettingKey.VISIBLE_ELEMENTS_COMPASS),
    VISIBLE_ELEMENTS_AUTOCB(SettingKey.VISIBLE_ELEMENTS_AUTOCB),
    /**
     * The pairing is set by the constructor argument, not by the name. Here name() differs from
     * the paired SettingKey name, so looking up SettingKey.valueOf(name()) would throw
     * IllegalArgumentException for this constant.
     */
    VISIBLE_ELEMENTS_ESTATE_ENUMERATION(SettingKey.VISIBLE_ELEMENTS_ESTATE_NUMERATION),
    VISIBLE_ELEMENTS_PILOT_DASHBOARD(SettingKey.VISIBLE_ELEMENTS_PILOT_DASHBOARD),
    VISIBLE_ELEMENTS_STATUS_BAR(SettingKey.VISIBLE_ELEMENTS_STATUS_BAR),
    OPTINOUT_FIREBASE_ANALYTICS(SettingKey.OPTINOUT_FIREBASE_ANALYTICS),
    OPTINOUT_AUTOMAPA_ANALYTICS(SettingKey.OPTINOUT_AUTOMAPA_ANALYTICS),
    OPTINOUT_EXTERNAL_ANALYTICS(SettingKey.OPTINOUT_EXTERNAL_ANALYTICS),
    OPTINOUT_GOOGLE_ADTARGETING(SettingKey.OPTINOUT_GOOGLE_ADTARGETING),

    SOUND_MESSAGES_WELCOME(SettingKey.SOUND_MESSAGES_WELCOME),
    SOUND_MESSAGES_NAVIGATION(SettingKey.SOUND_MESSAGES_NAVIGATION),
    SOUND_MESSAGES_CORNERS(SettingKey.SOUND_MESSAGES_CORNERS),
    SOUND_MESSAGES_STRAIGHT_AHEAD(SettingKey.SOUND_MESSAGES_STRAIGHT_AHEAD),
    SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER(SettingKey.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER),
    SOUND_MESSAGES_STRAIGHT_AHEAD_IGNORE_CORNERS(SettingKey.SOUND_MESSAGES_STRAIGHT_AHEAD_IGNORE_CORNERS),
    SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE),
    SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER),
    SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED),
    SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE(SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE),
    SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER(SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER),
    SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE(SettingKey.SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE),
    SOUND_MESSAGES_POI(SettingKey.SOUND_MESSAGES_POI),
    SOUND_MESSAGES_DISABLE_GPS(SettingKey.SOUND_MESSAGES_DISABLE_GPS),
    SOUND_MESSAGES_ROAD_PARAMS(SettingKey.SOUND_MESSAGES_ROAD_PARAMS),
    SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL(SettingKey.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL),
    SPEED_EXCEEDED_WARN(SettingKey.SPEED_EXCEEDED_WARN),
    SPEED_EXCEEDED_WARN_SPEED(SettingKey.SPEED_EXCEEDED_WARN_SPEED),
    SPEED_EXCEEDED_WARN_REPEAT(SettingKey.SPEED_EXCEEDED_WARN_REPEAT),
    VEHICLE_DATA_INCLUDE(SettingKey.VEHICLE_DATA_INCLUDE),
    VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED),
    VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED),

    VEHICLE_DATA_IS_TRUCK(SettingKey.VEHICLE_DATA_IS_TRUCK),
    VEHICLE_DATA_TRUCK_PARAMS_LENGTH(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_LENGTH),
    VEHICLE_DATA_TRUCK_PARAMS_WIDTH(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WIDTH),
    VEHICLE_DATA_TRUCK_PARAMS_HEIGHT(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_HEIGHT),
    VEHICLE_DATA_TRUCK_PARAMS_WEIGHT(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WEIGHT),
    VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD),
    /**
     * As above, name() differs from the paired SettingKey name, so converting between the two
     * enums by name fails for this constant. Converting by getPosition() still works.
     */
    VEHICLE_DATA_TRUCK_PARAMS_PRIVILIGED_TRUCK(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_PRIVILEGED_TRUCK),
    VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS),
    VEHICLE_DATA_PRIVILEGED_VEHICLE(SettingKey.VEHICLE_DATA_PRIVILEGED_VEHICLE),
    VEHICLE_DATA_IGNORE_B1_SIGN(SettingKey.VEHICLE_DATA_IGNORE_B1_SIGN),
    VEHICLE_DATA_IGNORE_BLOCKADE(SettingKey.VEHICLE_DATA_IGNORE_BLOCKADE),
    LICENSE(SettingKey.LICENSE),
    NIGHTLY_AUTO_UPDATE(SettingKey.NIGHTLY_AUTO_UPDATE);

    /**
     * Fixed when the enum class initialises. SettingKey is initialised first, because each
     * constructor call reads one of its constants.
     */
    private final int position;
    SettingKey2(SettingKey settingKey) {
        // The position is the ordinal of the paired SettingKey constant, not of this enum.
        // Inserting, removing or reordering constants in SettingKey shifts these values, so any
        // position that has been stored changes meaning. Reordering this enum alone leaves every
        // position unchanged.
        position = settingKey.ordinal();
    }


    /**
     * Lists every constant in declaration order, building a new array on each call, so a caller
     * may change the array without affecting other callers. The list is kept by hand. A constant
     * added to the enum but not added here is left out of the result, while values() would still
     * include it.
     */
    public static SettingKey2[] getAll() {
        return new SettingKey2[] {
                APPEARANCE_TITLE,
                MAP_DURING_DAY,
                MAP_DURING_NIGHT,
                INTERFACE,
                LABEL_FONT,
                ROAD_OUTLINE,
                NAVIGATION,
                HORIZON,
                INCLINATION,
                BUILDINGS,
                AUTOMATIC_FUNCTIONS,
                MAP_SCALING,
                VISIBLE_ELEMENTS,


                SOUND_TITLE,
                READER,
                CHANGE_VOLUME_ACCORDING_TO_SPEED,
                MINIMAL_VOLUME,
                MINIMAL_VOLUME_SPEED,
                MAX_VOLUME,
                MAX_VOLUME_SPEED,
                ALWAYS_USE_SPEAKER,
                SOUNDS_WHILE_CALLING,
                MUTE_MUSIC,
                BLUETOOTH,
                BLUETOOTH_USE,
                BLUETOOTH_DELAY,
                SOUND_MESSAGES,
                SPEED_EXCEED,


                ROUTE_TITLE,
                VEHICLE_DATA,
                TRAFFIC_LIVE_DRIVE,
                AVOID_U_TURNS,
                AVOID_DIRT_ROADS,
                AVOID_CROSSING_BORDERS,
                DELETE_ROUTE,
                AFTER_CALCULATE_ROUTE,
                AFTER_NAVIGATION_END,
                AUTO_SORTING,

                GPS_TITLE,
                IGNORE_GPS_DEVIATION,
                COMPENSATE_DEVIATION,

                OTHER_TITLE,
                MAP_CLOUD,
                MAP_CLOUD_FAVORITES,
                MAP_CLOUD_HISTORY,
                MAP_CLOUD_SETTINGS,
                DISPLAY_STREETS_ONLY_CITIES,
                NAVIGATE_DURING_SLEEP_OPTION,
                DISPLAY_SYSTEM_NOTIFICATION_BAR,
                SUPPORT_WEARABLES,
                KEEP_SCREEN_ON,
                UNIT,
                DEBUG_PROPERTIES,
                AUTOMATIC_NIGHT_MODE,
                AUTOMATIC_NEXT_MANEUVER_ZOOM,
                AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE,
                AUTOMATIC_POI_ZOOM,
                AUTOMATIC_POI_ZOOM_VALUE,
                AUTOMATIC_MAP_ROTATION,
                SCREEN_ORIENTATION,
                MAP_SCALE_3D_FIRST_CITY,
                MAP_SCALE_3D_SECOND_MIDDLE,
                MAP_SCALE_3D_THIRD_REVIEW,
                MAP_SCALE_2D_FIRST_CITY,
                MAP_SCALE_2D_SECOND_MIDDLE,
                MAP_SCALE_2D_THIRD_REVIEW,
                VISIBLE_ELEMENTS_COORDINATES,
                VISIBLE_ELEMENTS_HORIZONTAL_LABELS,
                VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS,
                VISIBLE_ELEMENTS_PIQUETAGE,
                VISIBLE_ELEMENTS_TRAFFIC_LIGHTS,
                VISIBLE_ELEMENTS_COMPASS,
                VISIBLE_ELEMENTS_AUTOCB,
                VISIBLE_ELEMENTS_ESTATE_ENUMERATION,
                VISIBLE_ELEMENTS_PILOT_DASHBOARD,
                VISIBLE_ELEMENTS_STATUS_BAR,
                OPTINOUT_FIREBASE_ANALYTICS,
                OPTINOUT_AUTOMAPA_ANALYTICS,
                OPTINOUT_EXTERNAL_ANALYTICS,
                OPTINOUT_GOOGLE_ADTARGETING,

                SOUND_MESSAGES_WELCOME,
                SOUND_MESSAGES_NAVIGATION,
                SOUND_MESSAGES_CORNERS,
                SOUND_MESSAGES_STRAIGHT_AHEAD,
                SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER,
                SOUND_MESSAGES_STRAIGHT_AHEAD_IGNORE_CORNERS,
                SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE,
                SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER,
                SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED,
                SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE,
                SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER,
                SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE,
                SOUND_MESSAGES_POI,
                SOUND_MESSAGES_DISABLE_GPS,
                SOUND_MESSAGES_ROAD_PARAMS,
                SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL,
                SPEED_EXCEEDED_WARN,
                SPEED_EXCEEDED_WARN_SPEED,
                SPEED_EXCEEDED_WARN_REPEAT,
                VEHICLE_DATA_INCLUDE,
                VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED,
                VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED,
                VEHICLE_DATA_IS_TRUCK,
                VEHICLE_DATA_TRUCK_PARAMS_LENGTH,
                VEHICLE_DATA_TRUCK_PARAMS_WIDTH,
                VEHICLE_DATA_TRUCK_PARAMS_HEIGHT,
                VEHICLE_DATA_TRUCK_PARAMS_WEIGHT,
                VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD,
                VEHICLE_DATA_TRUCK_PARAMS_PRIVILIGED_TRUCK,
                VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS,
                VEHICLE_DATA_PRIVILEGED_VEHICLE,
                VEHICLE_DATA_IGNORE_B1_SIGN,
                VEHICLE_DATA_IGNORE_BLOCKADE,
                LICENSE,
                NIGHTLY_AUTO_UPDATE
        };
    }

    // Tries the ordinal as a fast path, then falls back to a linear search.
    public static SettingKey2 fromPosition(int position) {
        // The shortcut only works while this enum lists its constants in the same order as
        // SettingKey. For example, position 5 returns values()[5], which is ROAD_OUTLINE, only if
        // SettingKey.ROAD_OUTLINE also has ordinal 5. When the orders differ, the equality check
        // fails and the loop below takes over. Range checking comes first because
        // values()[position] throws ArrayIndexOutOfBoundsException for a negative or too-large
        // position.
        if (position >= 0 && position < values().length && values()[position].getPosition() == position)
            return values()[position];
        // If two constants carry the same position, the loop returns the first in declaration
        // order. The shortcut above returns whichever one sits at that index.
        for (SettingKey2 value : SettingKey2.values()) {
            if (value.getPosition() == position)
                return value;
        }
        // No match returns null, which includes negative positions and positions past the end of
        // SettingKey. Callers must handle null.
        return null;
    }

    /**
     * Returns the paired SettingKey ordinal. It equals ordinal() of this constant only while both
     * enums declare their constants in the same order.
     */
    public int getPosition() {
        return position;
    }
}
