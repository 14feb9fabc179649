package unnamed;

import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmSettings;

/**
 * The 2D drive scale outside the city (the map scale screen's 2D II row).
 */
public class MiddleScale2dSetting extends ScaleValueUseCase {
    public MiddleScale2dSetting(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public int getDefaultIndex() {
        // ScaleValueUseCase reads the default as metres: the scale at the engine's default step.
        return getScaleAtStep(AmSettings.mapDriveScaleDefaultIndex2DForSlider(MapType.MIDDLE.getValue()));
    }

    @Override
    public void applyValue(float scale) {
        EventBus2.getDefault().post(new MapScaleTask(scale));
    }

    @Override
    public String getPreferenceKey() {
        return context.getString(R.string.settings_map_drive_scale_middle_2d_key);
    }

    @Override
    public Map<Float, Float> getValueMap() {
        return AmSettings.mapDriveScale2DForSlider(MapType.MIDDLE.getValue());
    }
}
