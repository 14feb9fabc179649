/*
 * Scale slider setting for the 3D drive scale in review mode: its slider values come from
 * AmSettings.mapDriveScale3DForSlider with MapType.REVIEW, its preference key comes from
 * resources, and each applied value is posted as a MapScaleReviewTask on the event bus.
 */
package unnamed;

import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmSettings;

public class DriveScale3DSetting2 extends ScaleValueUseCase {
    public DriveScale3DSetting2(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public int getDefaultIndex() {
        return 4000;
    }

    @Override
    public void applyValue(float f) {
        EventBus2.getDefault().post(new MapScaleReviewTask(f));
    }

    @Override
    public String getPreferenceKey() {
        return context.getString(R.string.settings_map_drive_scale_review_3d_key);
    }

    @Override
    public Map<Float, Float> getValueMap() {
        return AmSettings.mapDriveScale3DForSlider(MapType.REVIEW.getValue());
    }
}
