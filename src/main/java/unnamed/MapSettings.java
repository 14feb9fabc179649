package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.jni.HorizonType;
import pl.galnovex.common.jni.RoadsOutlineThicknessType;

/**
 * The engine's map look settings as an object the settings tasks are handed: each setter passes
 * the value on to AmSettings. Call it from a native task.
 */
public class MapSettings {

    public void setColorDay(String colors) {
        AmSettings.dayMapColors(colors);
    }

    public void setColorNight(String colors) {
        AmSettings.nightMapColors(colors);
    }

    public void setAngle(float degrees) {
        AmSettings.updateAngle3D(degrees);
    }

    public void setHorizonType(HorizonType horizonType) {
        AmSettings.updateHorizonSettings(horizonType);
    }

    public void setAutoSwitch3d(boolean enabled) {
        AmSettings.mapAutoSwitch3D(enabled);
    }

    public void setRoadsHideInTheDistance(int distance) {
        AmSettings.mapRoadsHideInTheDistance(distance);
    }

    public void setRoadsOutlineThickness(RoadsOutlineThicknessType thickness) {
        AmSettings.mapRoadsOutlineThickness(thickness);
    }

    public void setPredefinedNavPointMarginForPipMode3d(float margin) {
        AmSettings.alternativePtGPS3DBottomMargin((int) margin);
    }

    public void setPredefinedNavPointMarginForPipMode2d(float margin) {
        AmSettings.alternativePtGPSBottomMargin((int) margin);
    }
}
