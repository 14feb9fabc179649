/*
 * Task that hands the roads outline thickness, fixed at construction, to the given
 * OutlineSettingsSink when it runs on the native thread.
 */
package unnamed;

import pl.galnovex.common.jni.RoadsOutlineThicknessType;

public class SetRoadsOutlineThicknessTask extends AbstractStrategy {

    public final RoadsOutlineThicknessType thickness;
    public final OutlineSettingsSink mapController;

    public SetRoadsOutlineThicknessTask(OutlineSettingsSink mapController, RoadsOutlineThicknessType thickness) {
        this.thickness = thickness;
        this.mapController = mapController;
    }

    @Override
    public void runInNativeThread() {
        mapController.setOutlineThicknessType(thickness);
    }
}
