package pl.galnovex.common.jni;

/**
 * State of the drive-scale switch the engine returns: the index (0-2) of the drive scale in use.
 */
public class ScaleSwitchButtonState {

    public final int currentDriveScaleIndex;

    public ScaleSwitchButtonState(int currentDriveScaleIndex) {
        this.currentDriveScaleIndex = currentDriveScaleIndex;
    }
}
