/*
 * Drives the general map settings screen: it fills in defaults, builds the day and night color
 * lists from color files on disk, and turns preference taps into map tasks and events. At
 * creation, files in the color directory that pass the name filter are read for a localized or
 * plain title. These are collected into a name-sorted map and loaded into both color lists. When
 * preferences are added, the label size, the auto night-mode checkbox and the map key list get
 * computed defaults. Each tap is dispatched by key to one apply method, which posts a task or
 * event on the shared bus, carrying mapHandle where the task takes it. The tap is then reported to
 * analytics.
 */
package pl.galnovex.common.settings.map;

import unnamed.AppSettings2;

import android.preference.PreferenceManager;
import pl.galnovex.common.settings.SettingsKeys;

import java.util.Objects;
import pl.galnovex.common.settings.SettingsValues;
import unnamed.ScaleSettings;
import unnamed.LogUtils2;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.jni.Angle3D;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.jni.HorizonType;
import pl.galnovex.common.jni.RoadsOutlineThicknessType;
import pl.galnovex.common.map.conf.MapCalculator;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import dagger.android.AndroidInjection;
import pl.galnovex.core.theme.ThemeManager;
import unnamed.Analytics;
import pl.galnovex.common.map.task.settings.LabelSizeChangeTask;
import unnamed.BuildingHeightEvent;
import pl.galnovex.common.map.task.settings.Angle3dChangedTask;
import unnamed.IntSettingEvent;
import unnamed.ColorFileParser;
import unnamed.AutoMapaUtilsKt;
import unnamed.MapSettings;
import pl.galnovex.common.map.task.settings.MapColorDayTask;
import pl.galnovex.common.map.task.settings.MapColorNightTask;
import pl.galnovex.common.map.task.settings.Horizon3dChangedTask;
import pl.galnovex.common.map.task.NightDaySwitchTask;
import unnamed.ColorFileEvent;
import unnamed.AutoNightModeEvent;
import pl.galnovex.common.map.task.settings.RoadsOutlineThicknessChangedTask;
import pl.galnovex.common.util.LocaleMapping;
import unnamed.EventBus2;

/**
 * Preference screen for setting general map parameters
 *
 */
public class MapSettingsActivity extends CustomPreferenceActivity {

    /**
     * Passed only by reloadMap, as the extra argument of its NightDaySwitchTask.
     */
    public ThemeManager horizonSettings;

    /**
     * Handed to each task and event below that takes a map argument, such as the horizon, angle,
     * color and outline tasks.
     */
    public MapSettings mapHandle;

    static {
        LogUtils2.tagFor(MapSettingsActivity.class);
    }



    @Override
    public void onPreferencesAdded() {
       // Runs the three default initialisers; each one touches only its own preference.
       initMapDefaults();

        initNightModeCheckbox();

        initDefaultPreferenceValue();
    }

    public final void initDefaultPreferenceValue() {
        ListPreference defaultColorsPreference = (ListPreference)findPreference(SettingsKeys.SettingsKeyGroup.mapKeyPreference);
        // A stored, non-empty value wins, and the default is written only when nothing usable is
        // saved, so a user's saved choice is kept.
        if(!TextUtils.isEmpty(defaultColorsPreference.getValue())){
            return;
        }

        final String value = getDefaultMapKey();
        // Setting both the default and the current value makes the list show and persist the
        // computed key at once.
        defaultColorsPreference.setDefaultValue(value);
        defaultColorsPreference.setValue(value);
    }

    public static String getDefaultMapKey(){
        // The auto-map key is chosen when AutoMapaUtilsKt reports the auto map as active;
        // otherwise the general default key is used.
        String value = AutoMapaUtilsKt.isAutoMapActive() ? SettingsKeys.SettingsKeyGroup.mapKeyDefaultForAutoMap : SettingsKeys.SettingsKeyGroup.mapKeyDefault;
        return value;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.settings_map;
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.MAP;
    }

    @Override
    public String getSecondaryText() {
        return "Map Settings";
    }

    @Override
    public String getPrimaryText() {
        return "/settings/map";
    }

    /**
     * Accepts a file only when its name starts with one of the configured prefixes and ends with
     * .colors. The prefix test ignores case but the suffix test does not, so a name ending in
     * .COLORS is rejected. The prefix array is read again from resources for each file checked.
     */
    public final FilenameFilter colorFileFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String fileName) {
            String[] prefixes = getResources().getStringArray(R.array.settings_map_color_file_names);
            boolean prefixMatched = false;
            for (String prefix : prefixes) {
                // test against prefixes with lowercase by default
                if (fileName.toLowerCase().startsWith(prefix.toLowerCase())) {
                    prefixMatched = true;
                    break;
                }
            }
            if (!prefixMatched) {
                return false;
            }
            return fileName.endsWith(".colors");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection is done before super.onCreate, the order AndroidInjection expects for
        // activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        final File colorsDirectory = new File(AppSettings2.getColorDirectory());

        // Without a color directory the method returns early, and both color lists keep whatever
        // entries the preference XML gives them.
        if (!colorsDirectory.exists() || !colorsDirectory.isDirectory()) {
            return;
        }

        // One scan of the directory feeds both the night list and the day list, so both offer the
        // same files.
        final Map<String, String> foundFiles = readColorFileNames(colorsDirectory, colorFileFilter);

        final ListPreference colorThemeList = (ListPreference)findPreference(SettingsValues.MapSettings.mapColorsNightKey);
        // Each list is filled only if the current screen contains its key, and each gets its own
        // default value.
        if (null != colorThemeList) {
            populateColorList(
                colorThemeList,
                foundFiles,
                SettingsValues.MapSettings.mapColorsNightDefault
            );
        }
        final ListPreference colorSchemeList = (ListPreference)findPreference(SettingsValues.MapSettings.mapColorsDayKey);
        if (null != colorSchemeList) {
            populateColorList(
                colorSchemeList,
                foundFiles,
                SettingsValues.MapSettings.mapColorsDayDefault
            );
        }
    }

    /**
     * Reads file names from a directory and attempts to find file description.
     * The localized title is preferred, otherwise the plain name is used; files with neither are skipped.
     * @param directory files from which directory to read
     * @param filter a FilenameFilter instance
     * @return a sorted map where keys are file names without extension and values are file descriptions
     */
    public final Map<String, String> readColorFileNames(final File directory, final FilenameFilter filter) {
        // Only files accepted by the filter are returned, and their order on disk does not matter
        // because the TreeMap below sorts by key.
        final File[] files = directory.listFiles(filter);

        // keeps files sorted alphabetically by their name
        final Map<String, String> foundNames = new TreeMap<String, String>();

        // Computed once for all files, since it depends only on the system language.
        final String colorFilePrefix = getColorFilePrefix();
        for (int i = 0; i < files.length; ++i) {
            try {
                final BufferedReader in = new BufferedReader(new FileReader(files[i]));
                try {
                    // sName keeps the first plain-name line and sTitle the first line with the
                    // localized prefix. Reading stops as soon as sTitle is set or the file ends.
                    String line = null, sName = null, sTitle = null;
                    do {
                        line = in.readLine();
                        if (null == line) {
                            break;
                        }
                        // Lines are trimmed first, so leading spaces before a key such as sName=
                        // do not prevent a match.
                        line = line.trim();
                        if (null == sName && line.startsWith("sName=")) {
                            sName = line.substring(6);
                            try {
                                // When parsing fails, the raw text after the prefix is kept as the
                                // name.
                                sName = ColorFileParser.parse(sName);
                            } catch (ColorFileParser.ParseException ignored) {
                                // SUPPRESS CHECKSTYLE: Not much to do here
                            }
                        }
                        // When no locale mapping is available the prefix is plain sName=, so the
                        // same line fills both sName and sTitle.
                        if (null == sTitle && line.startsWith(colorFilePrefix)) {
                            sTitle = line.substring(colorFilePrefix.length());
                            try {
                                sTitle = ColorFileParser.parse(sTitle);
                            } catch (ColorFileParser.ParseException ignored) {
                                // SUPPRESS CHECKSTYLE: Not much to do here
                            }
                        }
                    } while (null == sTitle);
                    // Worked case: for night.colors under a locale with ISO code de, a line
                    // starting sNameDE= whose text parses to Nacht gives the entry night mapped to
                    // Nacht. With only an sName line the plain name is used, and with neither line
                    // the file is left out.
                    if (null != sTitle || null != sName) {
                        if (null == sTitle) {
                            foundNames.put(stripExtension(files[i].getName()), sName);
                        } else {
                            foundNames.put(stripExtension(files[i].getName()), sTitle);
                        }
                    }
                } finally {
                    // The reader is closed whether or not reading finished normally. An
                    // IOException from opening, reading or closing drops only that file.
                    in.close();
                }
            } catch (final IOException ignored) {
                // can silently and safely ignore this exception
                // SUPPRESS CHECKSTYLE; file will not be added to the list
            }
        }
        return foundNames;
    }

    /**
     * Populates ListPreference with values.
     * @param listPreference a ListPreference to be populated
     * @param foundFiles a map with values to be added to ListPreference
     * @param defaultValue a default value to be used if current value selected by user is missing or not among the found file names
     */
    public final void populateColorList(final ListPreference listPreference, final Map<String, String> foundFiles, final String defaultValue) {
        // An empty map leaves the list untouched, including its entries, value and summary.
        if (!foundFiles.isEmpty()) {
            int counter = 0;
            final String[] entries = new String[foundFiles.size()];
            final String[] entryValues = new String[foundFiles.size()];
            // TreeMap iteration is in key order, so the shown entries and their values stay
            // aligned index by index and appear sorted by file name.
            for (String filePath : foundFiles.keySet()) {
                entries[counter] = foundFiles.get(filePath);
                entryValues[counter] = filePath;
                ++counter;
            }
            listPreference.setEntries(entries);
            listPreference.setEntryValues(entryValues);
            // A null or unlisted value is replaced by the default before the summary is computed.
            if (isValueMissingOrUnknown(listPreference, entryValues)) {
                listPreference.setValue(defaultValue);
            }
            // A value still not among the keys, such as a stored day.colors, is cut down to day by
            // stripExtension. If it is still unknown, the summary lookup below returns null.
            if(!foundFiles.containsKey(listPreference.getValue())) {
                listPreference.setValue(stripExtension(listPreference.getValue()));
            }
            setPreferenceSummary(listPreference, foundFiles.get(listPreference.getValue()));
        }
    }

    public final boolean isValueMissingOrUnknown(ListPreference listPreference, String[] entryValues){
        // The null check comes first, so valueNotInList, which calls equals on the value, is only
        // reached with a non-null value.
        return listPreference.getValue() == null || valueNotInList(listPreference, entryValues);
    }

    public final boolean valueNotInList(ListPreference listPreference, String[] entryValues) {
        boolean valueNotFound = true;
        String value = listPreference.getValue();
        // Scans the whole array without stopping early; a duplicate value changes nothing.
        for (String v : entryValues){
            if (value.equals(v)) {
                valueNotFound = false;
            }
        }

        return valueNotFound;
    }

    public final String stripExtension(String fileName) {
        // Cuts at the first dot, not the last: night.v2.colors becomes night, and a name without a
        // dot is returned as it is.
        int indexOf = fileName.indexOf(".");
        if (-1 == indexOf) {
            return fileName;
        }
        return fileName.substring(0, indexOf);
    }

    public final String getColorFilePrefix() {
        String colorFilePrefix = "sName=";
        final LocaleMapping locale = LocaleMapping.fromSystemLanguage();
        if (locale != LocaleMapping.LOCALE_MAPPING_NOT_AVAILABLE) {
            // Example: an ISO code of de yields sNameDE=, while the codes CS and SK are turned
            // into CZ and SL before the prefix is built.
            String tmp = locale.getLocaleIsoCode().toUpperCase();
            if (tmp.equalsIgnoreCase("CS")) { //hack for Czech localization
                tmp = "CZ";
            }
            if (tmp.equalsIgnoreCase("SK")) { //hack for Slovak localization
                tmp = "SL";
            }
            colorFilePrefix = "sName" + tmp + "=";
        }
        return colorFilePrefix;
    }

    public final float calculateLabelSize(int fontSize) {
        final DisplayMetrics dm = new DisplayMetrics();
        // The display's densityDpi is read afresh on each call and passed with the font size to
        // MapCalculator. The float it returns is the size used in the label task.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        return MapCalculator.calculateLabelsSize(fontSize, dm.densityDpi);
    }

    public final void initMapDefaults() {
        ListPreference listPreferenceMapFontSize = (ListPreference) findPreference(SettingsValues.MapSettings.selectLabelsSizeKey());
        // On large screens the entry values are replaced with a different resource array. This
        // happens on every call, even when a value is already stored.
        if(AutoMapaUtilsKt.isLargeScreen()){
            listPreferenceMapFontSize.setEntryValues(R.array.settings_map_font_size_by_entry_large_screen_ldpi_values);
        }
        // As with the map key, the computed default is written only when no label size is stored.
        if(!TextUtils.isEmpty(listPreferenceMapFontSize.getValue())){
            return;
        }

        String labelSizeValue = getDefaultLabelSize();
        listPreferenceMapFontSize.setDefaultValue(labelSizeValue);
        listPreferenceMapFontSize.setValue(labelSizeValue);
    }

    public static String getDefaultLabelSize(){
        String labelSizeValue;
        DeviceType deviceType = DeviceType.getInstance();
        // Branches are checked in order: device type code 10 gives small, then a large screen
        // gives medium, then hasThreeScales() gives small, and any other device gets large.
        if(deviceType.getType() == 10) {
            labelSizeValue = SettingsKeys.SettingsKeyGroup.labelSizeSmall;
        } else if(AutoMapaUtilsKt.isLargeScreen()) {
            labelSizeValue = SettingsKeys.SettingsKeyGroup.labelSizeMedium;
        }else if(ScaleSettings.companion.hasThreeScales()) {
            labelSizeValue = SettingsKeys.SettingsKeyGroup.labelSizeSmall;
        }else{
            labelSizeValue = SettingsKeys.SettingsKeyGroup.labelSizeLarge;
        }

        return labelSizeValue;
    }

    public final void initNightModeCheckbox() {
        String key = SettingsValues.MapSettings.mapAutoSwitchNightModeKey;

        CheckBoxPreference autoNightModeCheckBox = (CheckBoxPreference) findPreference(key);
        // The default depends on whether the auto map is active. The checkbox is set from the
        // stored value with that same default, so it shows saved state, or the default when
        // nothing was saved yet.
        boolean defaultColorModeValue = getDefaultColorsMode();
        autoNightModeCheckBox.setDefaultValue(defaultColorModeValue);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        autoNightModeCheckBox.setChecked(preferences.getBoolean(key, defaultColorModeValue));
    }

    public static boolean getDefaultColorsMode() {
        boolean defaultColorModeValue = AutoMapaUtilsKt.isAutoMapActive() ? SettingsKeys.SettingsKeyGroup.nightModeDefaultOn : SettingsKeys.SettingsKeyGroup.nightModeDefaultOff;
        return defaultColorModeValue;
    }

    @Override
    public void onPreferenceClicked(Preference preference) {
        // Only the first matching key is applied, while notifyPreferenceChanged below runs for
        // every tap, matched or not.
        if(isPreferenceKey(SettingsValues.MapSettings.selectLabelsSizeKey(), preference)) applyLabelSize(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.threeDHorizonKey, preference)) applyHorizonType(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.threeDSlopeKey, preference)) applyAngle3D(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.threeDBuildingsHeightKey, preference)) applyBuildingHeight(preference);
        else if(isPreferenceKey(SettingsKeys.SettingsKeyGroup.checkBoxSettingKey, preference)) applyCheckBoxSetting(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapRoadsOutlineThicknessKey, preference)) applyRoadsOutlineThickness(preference);
        else if(isPreferenceKey(SettingsKeys.SettingsKeyGroup.mapKeyPreference, preference)) applyIntSetting(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapAutoSwitchNightModeKey, preference)) applyAutoNightMode(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapColorsNightKey, preference)) applyLabelTheme(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapColorsDayKey, preference)) applyColorScheme(preference);
        else if(isPreferenceKey(SettingsKeys.MapKeyGroup.reloadMapKey, preference)) reloadMap(preference);

        notifyPreferenceChanged(preference);
    }

    public final void notifyPreferenceChanged(Preference preference) {
        // A preference without a key is not reported.
        if (Objects.isNull(preference.getKey())) return;

        // Keys are compared with resource strings. Both label-size keys feed the same tracker, and
        // unlisted keys send nothing.
        if(preference.getKey().equals(getString(R.string.settings_map_colors_day_key))) Analytics.instance.trackDayColors();
        else if(preference.getKey().equals(getString(R.string.settings_map_colors_night_key))) Analytics.instance.trackNightColors();
        else if(preference.getKey().equals(getString(R.string.settings_labels_size_key))) Analytics.instance.trackLabelsSize();
        else if(preference.getKey().equals(getString(R.string.settings_labels_size_for_android_auto_key))) Analytics.instance.trackLabelsSize();
        else if(preference.getKey().equals(getString(R.string.settings_map_roads_show_widened_road_key))) Analytics.instance.trackWidenedRoad();
        else if(preference.getKey().equals(getString(R.string.settings_map_roads_outline_thickness_key))) Analytics.instance.trackOutlineThickness();
        else if(preference.getKey().equals(getString(R.string.settings_map_roads_hide_in_the_distance_key))) Analytics.instance.trackHideInDistance();
        else if(preference.getKey().equals(getString(R.string.settings_3d_horizon_key))) Analytics.instance.track3DHorizon();
        else if(preference.getKey().equals(getString(R.string.settings_3d_slope_key))) Analytics.instance.track3DSlope();
        else if(preference.getKey().equals(getString(R.string.settings_map_auto_key))) Analytics.instance.trackMapAuto();
        else if(preference.getKey().equals(getString(R.string.settings_map_scale_key))) Analytics.instance.trackMapScale();
        else if(preference.getKey().equals(getString(R.string.settings_map_show_elements_key))) Analytics.instance.trackShowElements();
    }

    public final void applyLabelSize(Preference preference){
        final String stringValue = ((ListPreference) preference).getValue();
        // The stored value must be an integer string; for example, 14 becomes the int 14 and then
        // a density-scaled float, while other text throws NumberFormatException.
        final int fontSize = Integer.parseInt(stringValue);
        final float fontSizeFloat = calculateLabelSize(fontSize);
        LabelSizeChangeTask event = new LabelSizeChangeTask(fontSizeFloat);
        EventBus2.getInstance().post(event);
    }

    public final void applyHorizonType(Preference preference){
        SharedPreferences sharedPreferences = preference.getSharedPreferences();
        // Reads the persisted value rather than the preference object, with the horizon default as
        // fallback. The string must be an exact HorizonType constant name for valueOf.
        String defaultHorizonType = sharedPreferences.getString(SettingsValues.MapSettings.threeDHorizonKey, SettingsValues.MapSettings.threeDHorizonDefault);
        Horizon3dChangedTask event = new Horizon3dChangedTask(mapHandle,HorizonType.valueOf(defaultHorizonType));
        EventBus2.getInstance().post(event);
    }

    public final void applyAngle3D(Preference preference){
        // The list value must match an Angle3D constant name exactly, since valueOf throws
        // otherwise.
        Angle3D angle3D = Angle3D.valueOf(((ListPreference) preference).getValue());
        Angle3dChangedTask event = new Angle3dChangedTask(mapHandle,angle3D);
        EventBus2.getInstance().post(event);
    }

    public final void applyBuildingHeight(Preference preference){
        // The analytics call is made here, before the event is built from the application's map
        // object and the stored building height.
        Analytics.instance.trackBuildingHeight();
        BuildingHeightEvent event = new BuildingHeightEvent(GpsStateAwareApplication.getAutoMapa(),AppBase.getBuildingHeight());
        EventBus2.getInstance().post(event);
    }

    public final void applyCheckBoxSetting(Preference preference) {
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
        // The ColorFileEvent carries the checkbox's checked state at the time of the tap, together
        // with mapHandle.
        ColorFileEvent firstEvent = new ColorFileEvent(mapHandle,checkBoxPreference.isChecked());
        EventBus2.getInstance().post(firstEvent);
    }

    public final void applyRoadsOutlineThickness(Preference preference) {
        SharedPreferences sharedPreferences = preference.getSharedPreferences();
        // As with the horizon setting, the value comes from shared preferences with a default and
        // must name a RoadsOutlineThicknessType constant.
        String outlineValue = sharedPreferences.getString(SettingsValues.MapSettings.mapRoadsOutlineThicknessKey, SettingsValues.MapSettings.mapRoadsOutlineThicknessDefault);
        RoadsOutlineThicknessType outlineThicknessType = RoadsOutlineThicknessType.valueOf(outlineValue);
        RoadsOutlineThicknessChangedTask event = new RoadsOutlineThicknessChangedTask(this.mapHandle,outlineThicknessType);
        EventBus2.getInstance().post(event);
    }

    public final void applyIntSetting(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        // The map key list stores numbers as strings, and the parsed int is sent together with
        // mapHandle.
        int value = Integer.parseInt(listPreference.getValue());
        IntSettingEvent firstEvent = new IntSettingEvent(mapHandle, value);
        EventBus2.getInstance().post(firstEvent);
    }

    public final void applyAutoNightMode(Preference preference) {
        SharedPreferences sharedPreferences = preference.getSharedPreferences();
        // Uses the same auto-map-dependent default as initNightModeCheckbox, so an unset value
        // reads the same here as on the checkbox.
        boolean isClicked = sharedPreferences.getBoolean(SettingsValues.MapSettings.mapAutoSwitchNightModeKey, getDefaultColorsMode());
        AutoNightModeEvent event = new AutoNightModeEvent(isClicked);
        EventBus2.getInstance().post(event);
    }

    public final void applyColorScheme(Preference preference){
        final ListPreference pref = (ListPreference)preference;
        final String value = pref.getValue();
        // The day color task is posted before the NightDaySwitchTask, which is built from the
        // default shared preferences.
        MapColorDayTask firstEvent = new MapColorDayTask(mapHandle,value);
        EventBus2.getInstance().post(firstEvent);
        NightDaySwitchTask reloadMapEvent = new NightDaySwitchTask(PreferenceManager.getDefaultSharedPreferences(this),false,true);
        EventBus2.getInstance().post(reloadMapEvent);
    }

    public final void applyLabelTheme(Preference preference){
        final ListPreference pref = (ListPreference)preference;
        final String value = pref.getValue();
        // Mirrors applyColorScheme for the night list: the night color task is posted first, then
        // the same kind of NightDaySwitchTask.
        MapColorNightTask themeEvent = new MapColorNightTask(mapHandle,value);
        EventBus2.getInstance().post(themeEvent);

        NightDaySwitchTask reloadMapEvent = new NightDaySwitchTask(PreferenceManager.getDefaultSharedPreferences(this),false,true);
        EventBus2.getInstance().post(reloadMapEvent);
    }

    public final void reloadMap(Preference preference){
        // Unlike the two color handlers, this switch task also receives horizonSettings.
        NightDaySwitchTask reloadMapEvent = new NightDaySwitchTask(PreferenceManager.getDefaultSharedPreferences(this),false,true,horizonSettings);
        EventBus2.getInstance().post(reloadMapEvent);
    }
}
