package unnamed;

import pl.galnovex.common.jni.ScaleSwitchButtonState;
import pl.galnovex.common.map.ui.mvvm.toolbar.model.MapScale;

/**
 * Sets MapScale from the engine's drive-scale index: 0, 1 and 2 are near, medium and far (as
 * ScaleSwitchController does for ScaleController).
 */
public class MapScaleUpdater {
    public final MapScale mapScale;

    public MapScaleUpdater(MapScale mapScale) {
        this.mapScale = mapScale;
    }

    public void updateFromIndex(int index) {
        MapScale.Scale[] scales = MapScale.Scale.values();
        if (index >= 0 && index < scales.length) {
            mapScale.setScale(scales[index]);
        }
    }

    public void updateFromSwitchState(ScaleSwitchButtonState state) {
        if (state != null) {
            updateFromIndex(state.currentDriveScaleIndex);
        }
    }
}
