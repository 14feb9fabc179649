package unnamed;

import android.content.SharedPreferences;

import pl.galnovex.common.AppBase;
import pl.galnovex.automapa.R;

/**
 * The settings synced with Map Cloud; ActivityInjectors keys the synchronizer's cache of setting
 * holders with these constants. The local preference key and default are those each holder reads.
 * The server's name of each setting and its group are protocol data of the outside server that the
 * tree does not hold: here the mapping key is the constant's name and all settings sit in one group.
 * FONT_SIZE_MULTIPLIER and ENABLE_ECO_MODE have no local key in the tree: their name stands for it,
 * and they sync through their cached holders only.
 */
public enum SettingKeys {
  AUTORADAR_ACTIVE("amOptionAutoRadar", true, Storage.BOOLEAN),
  TRAFFIC_OPTION("amOptionTrafficMap", false, Storage.BOOLEAN),
  NAVIGATE_DURING_SLEEP(R.string.settings_general_navigation_navigate_when_screen_is_off_key,
      R.string.settings_general_navigation_navigate_default, Storage.STRING),
  AUTOSAVE_GPS_TRACK(R.string.settings_route_gps_track_auto_recording_key,
      R.string.settings_route_gps_track_auto_recording_default_value, Storage.BOOLEAN),
  DAYCOLORS(R.string.settings_map_colors_day_key, R.string.settings_map_colors_day_default_value,
      Storage.STRING),
  NIGHCOLORS(R.string.settings_map_colors_night_key, R.string.settings_map_colors_night_default_value,
      Storage.STRING),
  ROAD_OUTLINES(R.string.settings_map_roads_outline_thickness_key,
      R.string.settings_map_roads_outline_thickness_default_value, Storage.STRING),
  FONT_SIZE_MULTIPLIER("FONT_SIZE_MULTIPLIER", "", Storage.STRING),
  SOUND_MODE("amOptionSounds", true, Storage.BOOLEAN),
  ENABLE_ECO_MODE("ENABLE_ECO_MODE", "", Storage.STRING),
  NIGH_MODE("amOptionColorMode", ColorModeController.getDefaultColorMode(), Storage.STRING),
  AUTO_NIGHT_MODE(R.string.settings_map_auto_switch_night_mode_key,
      R.string.settings_map_auto_switch_night_mode_default_value, Storage.BOOLEAN),
  AUTOMATIC_SCALE_BEFORE_MANEUVER(R.string.settings_map_scale_before_manoeuvre_key,
      R.string.settings_map_scale_before_manoeuvre_default_value, Storage.BOOLEAN),
  CLOSEUP_SCALE_3D(R.string.settings_map_drive_scale_manoeuvre_3d_key,
      R.integer.settings_map_drive_scale_manoeuvre_3d_default_value, Storage.INT),
  DRIVE_SCALE_2D_1(R.string.settings_map_drive_scale_city_2d_key,
      R.integer.settings_map_drive_scale_city_2d_default_value, Storage.INT),
  DRIVE_SCALE_2D_2(R.string.settings_map_drive_scale_middle_2d_key,
      R.integer.settings_map_drive_scale_middle_2d_default_value, Storage.INT),
  DRIVE_SCALE_2D_3(R.string.settings_map_drive_scale_review_2d_key,
      R.integer.settings_map_drive_scale_review_2d_default_value, Storage.INT),
  DRIVE_SCALE_3D_1(R.string.settings_map_drive_scale_city_3d_key,
      R.integer.settings_map_drive_scale_city_3d_default_value, Storage.INT),
  DRIVE_SCALE_3D_2(R.string.settings_map_drive_scale_middle_3d_key,
      R.integer.settings_map_drive_scale_middle_3d_default_value, Storage.INT),
  DRIVE_SCALE_3D_3(R.string.settings_map_drive_scale_review_3d_key,
      R.integer.settings_map_drive_scale_review_3d_default_value, Storage.INT);

  private final Object keyValue;
  private final Object defaultValue;
  private final Storage storage;

  SettingKeys(Object keyValue, Object defaultValue, Storage storage) {
    this.keyValue = keyValue;
    this.defaultValue = defaultValue;
    this.storage = storage;
  }

  public boolean isSynced() {
    return true;
  }

  /** The local preference key: a string resource id or the key itself. */
  public Object getKeyValue() {
    return keyValue;
  }

  /** A string/bool resource id when isResourceKey(); integer defaults are read here. */
  public Object getDefaultValue() {
    if (storage == Storage.INT) {
      return AppBase.getAppCtx().getResources().getInteger((Integer) defaultValue);
    }
    return defaultValue;
  }

  public boolean isResourceKey() {
    return storage != Storage.INT && defaultValue instanceof Integer;
  }

  public String getMappingKey() {
    return name();
  }

  public Group getGroup() {
    return Group.SETTINGS;
  }

  public Storage getStorage() {
    return storage;
  }

  public enum Group {
    SETTINGS(0);

    private final int id;

    Group(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  /** How a setting's value is kept in the preferences; values travel as text. */
  public enum Storage {
    BOOLEAN, STRING, INT;

    public String readValue(SharedPreferences prefs, String key, String defaultValue) {
      switch (this) {
        case BOOLEAN:
          return String.valueOf(prefs.getBoolean(key, Boolean.parseBoolean(defaultValue)));
        case INT:
          return String.valueOf(prefs.getInt(key, Integer.parseInt(defaultValue)));
        default:
          return prefs.getString(key, defaultValue);
      }
    }

    public void writeValue(SharedPreferences prefs, String key, String value) {
      SharedPreferences.Editor editor = prefs.edit();
      switch (this) {
        case BOOLEAN:
          editor.putBoolean(key, Boolean.parseBoolean(value));
          break;
        case INT:
          editor.putInt(key, Integer.parseInt(value));
          break;
        default:
          editor.putString(key, value);
      }
      editor.apply();
    }

    public boolean isPresent(SharedPreferences prefs, String key) {
      return prefs.contains(key);
    }

    public boolean isStored(SharedPreferences prefs, String key) {
      return prefs.contains(key);
    }
  }
}
