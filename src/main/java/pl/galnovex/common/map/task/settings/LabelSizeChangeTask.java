/*
 * Updates the native label size and then asks the map to reapply its label colour handling, in
 * that order, on the native thread.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmSettings;

public class LabelSizeChangeTask extends SettingsChangedMapConfigurationTask
{

    private final float labelSize;

    public LabelSizeChangeTask(float labelSize)
    {
        this.labelSize = labelSize;
    }

    @Override
    public void runInNativeThread()
    {
        AmSettings.updateLabelSize(labelSize);
        GpsStateAwareApplication.getAutoMapa().handleColoursSettingsChangeInLabels();
    }

}
