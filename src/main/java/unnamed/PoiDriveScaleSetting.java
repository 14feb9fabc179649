/*
 * Slider setting for the POI drive scale. A chosen item's index is found in the 2D scale map from
 * AmSettings and stored under the 2D key. The 3D map and 3D key serve the ScaleValueUseCase base
 * class. Both selections and applied values are posted as PoiScaleTask on EventBus2.
 */
package unnamed;

import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmSettings;

public class PoiDriveScaleSetting extends ScaleValueUseCase {
    /**
     * 2D scale map, read once at construction and used only to find the stored index.
     */
    public final Map<Float, Float> scaleMap;
    public PoiDriveScaleSetting(PreferenceStore4 storage, ResourceAccessor resource) {
        super(storage, resource);
        Map<Float, Float> map = AmSettings.mapDriveScale2DForSlider(MapType.POI.getValue());
        scaleMap = map;
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof FloatSizedItem) {
            // Stores the index in the 2D map closest to the item, then posts the item's height as
            // the new scale.
            int index = findClosestIndex(scaleMap, item);
            storage.putValue(context.getString(R.string.settings_map_drive_scale_poi_2d_key), index);
            EventBus2.getDefault().post(new PoiScaleTask(((FloatSizedItem) item).getHeight()));
        }
    }

    @Override
    public void applyValue(float value) {
        EventBus2.getDefault().post(new PoiScaleTask(value));
    }

    @Override
    public Map<Float, Float> getValueMap() {
        return AmSettings.mapDriveScale3DForSlider(MapType.POI.getValue());
    }

    @Override
    public String getPreferenceKey() {
        return context.getString(R.string.settings_map_drive_scale_poi_3d_key);
    }

    @Override
    public int getDefaultIndex() {
        // Default slider index given to the base class.
        return 200;
    }
}
