/*
 * Supplies the settings for a 3D drive scale slider. The value map comes from AmSettings for the
 * MIDDLE map type, and the default index is fixed at 2000. The preference key is read from a
 * string resource through the inherited context. An applied value is only broadcast on the event
 * bus.
 */
package unnamed;

import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmSettings;

public class DriveScale3DSettingsSlider extends ScaleValueUseCase {
    public DriveScale3DSettingsSlider(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        super(preferenceStore, resourceAccessor);
    }

    @Override
    public void applyValue(float value) {
        // Only posts a DriveScaleChangedEvent; nothing is stored here.
        EventBus2.getInstance().post(new DriveScaleChangedEvent(value));
    }

    @Override
    public Map<Float, Float> getValueMap() {
        return AmSettings.mapDriveScale3DForSlider(MapType.MIDDLE.getValue());
    }

    @Override
    public int getDefaultIndex() {
        return 2000;
    }

    @Override
    public String getPreferenceKey() {
        return context.getString(R.string.settings_map_drive_scale_middle_3d_key);
    }
}
