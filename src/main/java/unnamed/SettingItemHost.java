package unnamed;

import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmSettings;

/**
 * The zoom before a manoeuvre: the manoeuvre 3D drive scale, with the values and default the
 * engine gives for MapType.MANOEUVRE (as the legacy manoeuvre scale screen's slider).
 */
public class SettingItemHost extends ScaleValueUseCase {
    public SettingItemHost(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        super(preferenceStore, resourceAccessor);
    }

    @Override
    public void applyValue(float value) {
        EventBus2.getInstance().post(new ManoeuvreScaleAction(value));
    }

    @Override
    public Map<Float, Float> getValueMap() {
        return AmSettings.mapDriveScale3DForSlider(MapType.MANOEUVRE.getValue());
    }

    @Override
    public int getDefaultIndex() {
        // ScaleValueUseCase reads the default as metres: the scale at the engine's default step.
        return getScaleAtStep(AmSettings.mapDriveScaleDefaultIndexManoeuvre3D());
    }

    @Override
    public String getPreferenceKey() {
        return context.getString(R.string.settings_map_drive_scale_manoeuvre_3d_key);
    }
}
