package unnamed;

import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmSettings;

/**
 * The 3D drive scale in the city (the map scale screen's 3D I row).
 */
public class RawResponse extends ScaleValueUseCase {
    public RawResponse(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public int getDefaultIndex() {
        // ScaleValueUseCase reads the default as metres: the scale at the engine's default step.
        return getScaleAtStep(AmSettings.mapDriveScaleDefaultIndex3DForSlider(MapType.CITY.getValue()));
    }

    @Override
    public void applyValue(final float scale) {
        EventBus2.getDefault().post(new Command() {
            @Override
            public void execute() {
                AmSettings.mapDriveScaleCity3D(scale);
            }
        });
    }

    @Override
    public String getPreferenceKey() {
        return context.getString(R.string.settings_map_drive_scale_city_3d_key);
    }

    @Override
    public Map<Float, Float> getValueMap() {
        return AmSettings.mapDriveScale3DForSlider(MapType.CITY.getValue());
    }
}
