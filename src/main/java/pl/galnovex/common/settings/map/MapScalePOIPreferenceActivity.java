/*
 * Converts the 2D and 3D POI-scale slider values into events for the rest of the app. The click
 * handler matches the preference key, and the chosen handler passes the slider's integer value to
 * a strategy fetched from the StrategyFactory singleton by a class-name string. The float the
 * strategy returns is wrapped in a Scale2DPOIEvent or Scale3DPOIEvent and posted on the EventBus2
 * singleton.
 */
package pl.galnovex.common.settings.map;

import pl.galnovex.common.settings.SettingsValues;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.component.preference.CommonSliderPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.EventBus2;
import unnamed.Scale2DPOIEvent;
import unnamed.Scale3DPOIEvent;
import unnamed.StrategyFactory;

/**
 * Preference screen for setting "POI Scale" settings
 */
public class MapScalePOIPreferenceActivity extends CustomPreferenceActivity {

    @Override
    public int getPreferencesResId() {
        return R.xml.settings_map_scale_poi;
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.MAP;
    }

    @Override
    public String getSecondaryText() {
        return "Map Scale POI Preference";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    public int getSliderProgress(Preference sliderPreference) {
        // The cast requires every preference passed in to be a CommonSliderPreference; its value
        // field is read directly.
        return ((CommonSliderPreference) sliderPreference).value;
    }

    public final float getSliderStrategyValue(Preference sliderPreference, String strategyFactoryKey) {
        // The returned object is cast to Float and unboxed, so a null or non-Float result throws
        // instead of yielding a scale.
        return (Float) StrategyFactory.getInstance().getStrategy(strategyFactoryKey).apply(getSliderProgress(sliderPreference));
    }

    @Override
    public void onPreferenceClicked(Preference preference) {
        // Any other key falls through with no effect.
        if (isPreferenceKey(SettingsValues.MapSettings.mapDriveScalePoi2dKey, preference)) {
            onScale2DPOIChanged(preference);
        } else if (isPreferenceKey(SettingsValues.MapSettings.mapDriveScalePoi3dKey, preference)) {
            onScale3DPOIChanged(preference);
        }
    }

    public final void onScale2DPOIChanged(Preference sliderPreference) {
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale2DPOISliderStrategy");
        EventBus2.getInstance().post(new Scale2DPOIEvent(floatValue));
    }

    public final void onScale3DPOIChanged(Preference sliderPreference) {
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale3DPOISliderStrategy");
        EventBus2.getInstance().post(new Scale3DPOIEvent(floatValue));
    }

}
