/*
 * Carries one label size; when run on the native thread it writes the size to AmSettings first,
 * then asks the app's map object to refresh label colour settings.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmSettings;

public class LabelSizeTask extends AbstractStrategy {
    public final float labelSize;

    public LabelSizeTask(float f) {
        this.labelSize = f;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.updateLabelSize(this.labelSize);
        GpsStateAwareApplication.getAutoMapa().handleColoursSettingsChangeInLabels();
    }
}
