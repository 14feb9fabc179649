/*
 * Command that, when executed, sends its boolean flag, converted to an integer, to the native
 * alternative GPS bottom-margin setting.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class GpsMarginTask extends BooleanFlagBase {


    public GpsMarginTask(boolean marginVisibility) {
        super(marginVisibility);
    }

    @Override
    public void execute() {
        AmSettings.alternativePtGPSBottomMargin(toInt(enabled));
    }
}
