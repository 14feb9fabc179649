/*
 * City-map version of a scale slider setting. It takes its slider value map from the native city
 * map type and its preference key from resources, and has a default index of 500. A chosen scale
 * is applied by posting a DriveScaleTask on the event bus instead of being written here.
 */
package unnamed;

import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmSettings;

public class CityDriveScaleSetting2 extends ScaleValueUseCase
{
    public CityDriveScaleSetting2(final PreferenceStore4 prefs, final ResourceAccessor resources) {
        super(prefs, resources);
    }
    
    @Override
    public void applyValue(final float scale) {
        EventBus2.getInstance().post(new DriveScaleTask(scale));
    }
    
    @Override
    public Map<Float, Float> getValueMap() {
        return AmSettings.mapDriveScale2DForSlider(MapType.CITY.getValue());
    }
    
    @Override
    public int getDefaultIndex() {
        return 500;
    }
    
    @Override
    public String getPreferenceKey() {
        return this.context.getString(R.string.settings_map_drive_scale_city_2d_key);
    }
}
