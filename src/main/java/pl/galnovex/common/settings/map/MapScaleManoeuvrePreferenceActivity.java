/*
 * Turns the two manoeuvre-scale sliders, 2D and 3D, into scale events. A tap is routed by key to a
 * handler. The handler reads the slider's integer value and runs it through a strategy looked up
 * in the StrategyFactory singleton by a fully qualified class-name string. It then posts the
 * resulting float inside a 2D or 3D event on the shared event bus.
 */
package pl.galnovex.common.settings.map;

import pl.galnovex.common.settings.SettingsValues;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.component.preference.CommonSliderPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.EventBus2;
import unnamed.Scale3DManoeuvreEvent;
import unnamed.Scale2DManoeuvreEvent;
import unnamed.StrategyFactory;

/**
 * Preference screen for setting "Scale Manoeuvre" settings
 */
public class MapScaleManoeuvrePreferenceActivity extends CustomPreferenceActivity {

    @Override
    public int getPreferencesResId() {
        return R.xml.settings_map_scale_manoeuvre;
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.MAP;
    }

    @Override
    public String getSecondaryText() {
        return "Map Scale Manoeuvre Preference";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    public int getSliderProgress(Preference sliderPreference) {
        // The preference must be a CommonSliderPreference; its raw integer value field is returned
        // unchanged.
        return ((CommonSliderPreference) sliderPreference).value;
    }

    public final float getSliderStrategyValue(Preference sliderPreference, String strategyFactoryKey) {
        // The strategy's result is cast to Float and then unboxed to float, so it has to be a
        // non-null Float.
        return (Float) StrategyFactory.getInstance().getStrategy(strategyFactoryKey).apply(getSliderProgress(sliderPreference));
    }

    @Override
    public void onPreferenceClicked(Preference preference) {
        // Taps on keys other than these two are ignored.
        if (isPreferenceKey(SettingsValues.MapSettings.mapDriveScaleManoeuvre2dKey, preference)) {
            onScale2DManoeuvreChanged(preference);
        } else if (isPreferenceKey(SettingsValues.MapSettings.mapDriveScaleManoeuvre3dKey, preference)) {
            onScale3DManoeuvreChanged(preference);
        }
    }

    public final void onScale2DManoeuvreChanged(Preference sliderPreference) {
        // Only the strategy key and the event type differ between the 2D and 3D handlers.
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale2DManoeuvreSliderStrategy");
        EventBus2.getInstance().post(new Scale2DManoeuvreEvent(floatValue));
    }

    public final void onScale3DManoeuvreChanged(Preference sliderPreference) {
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale3DManoeuvreSliderStrategy");
        EventBus2.getInstance().post(new Scale3DManoeuvreEvent(floatValue));
    }

}
