/*
 * Turns a scale-switch button's drive scale index into a near, medium or far scale distance and
 * applies it through the shared ScaleController.
 */
package unnamed;

import android.util.SparseArray;

import pl.galnovex.common.jni.ScaleSwitchButtonState;

public class ScaleSwitchController {

    public final SparseArray<ScaleController.ScaleDistance> scaleByIndex;
    public ScaleController controller;

    public ScaleSwitchController(ScaleController controller) {
        scaleByIndex = new SparseArray<>();
        scaleByIndex.put(0, ScaleController.ScaleDistance.NEAR);
        scaleByIndex.put(1, ScaleController.ScaleDistance.MEDIUM);
        scaleByIndex.put(2, ScaleController.ScaleDistance.FAR);
        this.controller = controller;
    }

    public void setScale(int key) {
        // Only keys 0, 1 and 2 are mapped, so for example a key of 3 makes SparseArray.get return
        // null, and that null goes straight to applyScale.
        ScaleController.ScaleDistance code = scaleByIndex.get(key);
        controller.applyScale(code);
    }

    public void onButtonState(ScaleSwitchButtonState button) {
        setScale(button.currentDriveScaleIndex);
    }
}
