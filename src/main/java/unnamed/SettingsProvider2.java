/*
 * Supplies unit and duration labels from the app's string resources, picking metric or imperial
 * distance and fuel units by a mode fixed when the object is built. The no-argument constructor
 * takes that mode from the stored general units setting, and the other constructor takes it from
 * the given UnitsMode. Mode and UnitsMode are converted by constant name in both directions, so
 * the two enums must share names or valueOf throws IllegalArgumentException.
 */
package unnamed;

import java.util.Locale;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.UnitsMode;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.core.util.units.UnitsHelperInterface;

/**
 * The app's units helper: unit texts from the app's strings, metric or imperial after the units
 * setting (or the mode given).
 */
public class SettingsProvider2 extends UnitsHelperInterface {

    public SettingsProvider2() {
        // The setting is read once here; changing it later does not affect an existing instance.
        this.mode = Mode.valueOf(createMode().name());
    }

    public SettingsProvider2(UnitsMode unitsMode) {
        this.mode = Mode.valueOf(unitsMode.name());
    }

    /**
     * The units mode stored in the general units setting, read now.
     */
    public UnitsMode createMode() {
        // The stored string, or the default when the key is absent, must be the exact name of a
        // UnitsMode constant.
        return UnitsMode.valueOf(PreferenceStore2.getDefaultPrefs().getString(SettingsValues.GeneralSettings.generalUnitsKey,
                SettingsValues.GeneralSettings.generalUnitsDefault));
    }

    public UnitsMode getUnitsMode() {
        return UnitsMode.valueOf(mode.name());
    }

    /**
     * Country of the device's locale.
     */
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public String getFuelConsumptionUnit() {
        // Every mode except METRIC selects the mpg text.
        return text(Mode.METRIC == mode ? R.string.s_fuel_units_l_100km : R.string.s_fuel_units_mpg);
    }

    /**
     * Weight is not converted, so its unit is the same in both modes.
     */
    public String getUnitLabel() {
        return text(R.string.s_weight_units_t);
    }

    @Override
    public String getDefaultUnitName() {
        // Kilometres in METRIC mode, miles in every other mode.
        return text(Mode.METRIC == mode ? R.string.s_distance_units_km : R.string.s_distance_units_miles);
    }

    @Override
    public String getMetricShortDistanceUnit() {
        // The getters for a fixed system ignore the mode; only the default unit and the fuel unit
        // depend on it.
        return text(R.string.s_distance_units_meters);
    }

    @Override
    public String getMetricDistanceUnit() {
        return text(R.string.s_distance_units_km);
    }

    @Override
    public String getImperialDistanceUnit() {
        return text(R.string.s_distance_units_miles);
    }

    @Override
    public String getImperialShortDistanceUnit() {
        return text(R.string.s_distance_units_yards);
    }

    @Override
    public String getMetricSpeedUnit() {
        return text(R.string.settings_speed_unit);
    }

    @Override
    public String getMetricSpeedUnitShort() {
        // The short and full speed texts are the same single resource.
        return getMetricSpeedUnit();
    }

    @Override
    public String getMetricSpeedUnitFull() {
        return getMetricSpeedUnit();
    }

    @Override
    public String getImperialSpeedUnit() {
        return text(R.string.s_speed_units_mph);
    }

    @Override
    public String getImperialSpeedUnitShort() {
        return getImperialSpeedUnit();
    }

    @Override
    public String getImperialSpeedUnitFull() {
        return getImperialSpeedUnit();
    }

    @Override
    public String getSecondsShortest(int value) {
        // The count is ignored, so 1 and 5 get the same text and no plural form is chosen.
        return text(R.string.s_seconds_shortest);
    }

    @Override
    public String getMinutesShortest(int value) {
        return text(R.string.s_minutes_shortest);
    }

    @Override
    public String getHoursShortest(int value) {
        return text(R.string.s_hours_shortest);
    }

    @Override
    public String getSecondsShort(int value) {
        return text(R.string.s_seconds_short);
    }

    @Override
    public String getMinutesShort(int value) {
        return text(R.string.s_minutes_short);
    }

    @Override
    public String getHoursShort(int value) {
        return text(R.string.s_hours_short);
    }

    @Override
    public String getSecondsMedium(int value) {
        // Medium forms reuse the long texts.
        return getSecondsLong(value);
    }

    @Override
    public String getMinutesMedium(int value) {
        return getMinutesLong(value);
    }

    @Override
    public String getHoursMedium(int value) {
        return getHoursLong(value);
    }

    @Override
    public String getSecondsLong(int value) {
        return text(R.string.s_daypicker_second);
    }

    @Override
    public String getMinutesLong(int value) {
        return text(R.string.s_daypicker_minute);
    }

    @Override
    public String getHoursLong(int value) {
        return text(R.string.s_daypicker_hour);
    }

    /**
     * Two number-unit parts, as "1 h 5 min".
     */
    @Override
    public String getFullPattern(DurationUnitLength durationUnitLength) {
        String part = getSinglePartPattern(durationUnitLength);
        // With SHORTEST_NO_SPACES the result is %d%s%d%s, otherwise %d %s %d %s, so a caller
        // passes number, unit, number, unit in that order.
        return DurationUnitLength.SHORTEST_NO_SPACES == durationUnitLength ? part + part : part + " " + part;
    }

    @Override
    public String getSinglePartPattern(DurationUnitLength durationUnitLength) {
        // One part takes one number followed by one unit.
        return DurationUnitLength.SHORTEST_NO_SPACES == durationUnitLength ? "%d%s" : "%d %s";
    }

    private static String text(int id) {
        // Looked up on each call, so the text follows the context's current resource
        // configuration.
        return AppBase.getAppCtx().getString(id);
    }
}
