package unnamed;

import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmSettings;

/**
 * The 2D review drive scale (the map scale screen's 2D III row).
 */
public class ReviewScale2dSetting extends ScaleValueUseCase {
    public ReviewScale2dSetting(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public int getDefaultIndex() {
        // ScaleValueUseCase reads the default as metres: the scale at the engine's default step.
        return getScaleAtStep(AmSettings.mapDriveScaleDefaultIndex2DForSlider(MapType.REVIEW.getValue()));
    }

    @Override
    public void applyValue(final float scale) {
        EventBus2.getDefault().post(new Command() {
            @Override
            public void execute() {
                AmSettings.mapDriveScaleReview2D(scale);
            }
        });
    }

    @Override
    public String getPreferenceKey() {
        return context.getString(R.string.settings_map_drive_scale_review_2d_key);
    }

    @Override
    public Map<Float, Float> getValueMap() {
        return AmSettings.mapDriveScale2DForSlider(MapType.REVIEW.getValue());
    }
}
