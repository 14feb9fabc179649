/*
 * Forwards changes on the main map-scale screen to the event bus. The click handler tests nine
 * preference keys in a fixed order and calls one handler for the first match. Six slider handlers
 * cover the city, middle and review scales for 2D and 3D. Each maps the slider's integer value
 * through a StrategyFactory strategy, chosen by a class-name string, into a float event. Three
 * checkbox handlers post the checkbox's current checked state in a boolean event. Nothing is
 * stored here; each tap reads the current preference state and posts a new event.
 */
package pl.galnovex.common.settings.map;

import pl.galnovex.common.settings.SettingsValues;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.component.preference.CommonSliderPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.EventBus2;
import unnamed.MiddleCheckBoxEvent;
import unnamed.CheckBoxSettingEvent;
import unnamed.Scale3DCityEvent;
import unnamed.Scale2DCityEvent;
import unnamed.Scale2DReviewEvent;
import unnamed.ReviewCheckBoxEvent;
import unnamed.Scale3DReviewEvent;
import unnamed.Scale3DMiddleEvent;
import unnamed.StrategyFactory;
import unnamed.Scale2DMiddleEvent;

/**
 * Preference screen for setting "Map Scale" settings
 */
public class MapScalePreferenceActivity extends CustomPreferenceActivity {


    @Override
    public int getPreferencesResId() {
        return R.xml.settings_map_scale;
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.MAP;
    }

    @Override
    public String getSecondaryText() {
        return "Map Scale Preference";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    public int getSliderProgress(Preference sliderPreference) {
        // Works only for CommonSliderPreference instances, since the cast fails on any other
        // preference type.
        return ((CommonSliderPreference) sliderPreference).value;
    }

    public final float getSliderStrategyValue(Preference sliderPreference, String strategyFactoryKey) {
        // The slider's integer value is the only input, and the strategy's result must be a
        // non-null Float because it is cast and unboxed.
        return (Float) StrategyFactory.getInstance().getStrategy(strategyFactoryKey).apply(getSliderProgress(sliderPreference));
    }

    @Override
    public void onPreferenceClicked(Preference preference) {
        // The else-if chain stops at the first key that matches, so a preference reaching this
        // method is handled at most once. The scale-before-manoeuvre key is tested first and maps
        // to the middle checkbox event.
        if(isPreferenceKey(SettingsValues.MapSettings.mapScaleBeforeManoeuvreKey, preference)) onMiddleCheckBoxChanged(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapDriveScaleCity2dKey, preference)) onScale2DCityChanged(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapDriveScaleMiddle2dKey, preference)) onScale2DMiddleChanged(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapDriveScaleReview2dKey, preference)) onScale2DReviewChanged(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapDriveScaleCity3dKey, preference)) onScale3DCityChanged(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapDriveScaleMiddle3dKey, preference)) onScale3DMiddleChanged(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapDriveScaleReview3dKey, preference)) onScale3DReviewChanged(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapScaleAutoKey, preference)) onCheckBoxSettingChanged(preference);
        else if(isPreferenceKey(SettingsValues.MapSettings.mapAutoZoomInPoiWarnerKey, preference)) onReviewCheckBoxChanged(preference);
    }

    public final void onScale2DCityChanged(Preference sliderPreference) {
        // Each of the six slider handlers follows the same two steps, differing only in the
        // strategy class name and the event type posted.
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale2DCitySliderStrategy");
        EventBus2.getInstance().post(new Scale2DCityEvent(floatValue));
    }

    public final void onScale2DMiddleChanged(Preference sliderPreference) {
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale2DMiddleSliderStrategy");
        EventBus2.getInstance().post(new Scale2DMiddleEvent(floatValue));
    }

    public final void onScale2DReviewChanged(Preference sliderPreference) {
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale2DReviewSliderStrategy");
        EventBus2.getInstance().post(new Scale2DReviewEvent(floatValue));
    }

    public final void onScale3DCityChanged(Preference sliderPreference) {
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale3DCitySliderStrategy");
        EventBus2.getInstance().post(new Scale3DCityEvent(floatValue));
    }

    public final void onScale3DMiddleChanged(Preference sliderPreference) {
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale3DMiddleSliderStrategy");
        EventBus2.getInstance().post(new Scale3DMiddleEvent(floatValue));
    }

    public final void onScale3DReviewChanged(Preference sliderPreference) {
        float floatValue = getSliderStrategyValue(sliderPreference,"pl.galnovex.common.settings.map.strategy.Scale3DReviewSliderStrategy");
        EventBus2.getInstance().post(new Scale3DReviewEvent(floatValue));
    }


    public final void onCheckBoxSettingChanged(Preference preference) {
        // The preference must be a CheckBoxPreference; isChecked gives the state at the time of
        // the tap, and that state is what the event carries.
        CheckBoxPreference firstCheckBox = (CheckBoxPreference) preference;
        boolean firstCheckBoxValue = firstCheckBox.isChecked();
        CheckBoxSettingEvent firstEvent = new CheckBoxSettingEvent(firstCheckBoxValue);
        EventBus2.getInstance().post(firstEvent);
    }

    public final void onMiddleCheckBoxChanged(Preference preference) {
        // Handles the scale-before-manoeuvre checkbox; only the event class distinguishes the
        // three checkbox handlers.
        CheckBoxPreference firstCheckBox = (CheckBoxPreference) preference;
        boolean firstCheckBoxValue = firstCheckBox.isChecked();
        MiddleCheckBoxEvent firstEvent = new MiddleCheckBoxEvent(firstCheckBoxValue);
        EventBus2.getInstance().post(firstEvent);
    }

    public final void onReviewCheckBoxChanged(Preference preference) {
        // Reached from the POI-warner auto-zoom key; like the other checkbox handlers, it posts
        // the checked state and keeps no copy.
        CheckBoxPreference firstCheckBox = (CheckBoxPreference) preference;
        boolean firstCheckBoxValue = firstCheckBox.isChecked();
        ReviewCheckBoxEvent firstEvent = new ReviewCheckBoxEvent(firstCheckBoxValue);
        EventBus2.getInstance().post(firstEvent);
    }

}
