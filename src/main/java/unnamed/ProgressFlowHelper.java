/*
 * Passes its constructor arguments to ObservingController, moving the LifecycleOwner from the
 * first position to the second.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ProgressFlowHelper extends ObservingController {
    public ProgressFlowHelper(LifecycleOwner lifecycleOwner, MapCloudSetting mapCloudSetting, ThemeViewModel themeViewModel) {
        super(mapCloudSetting, lifecycleOwner, themeViewModel);
    }
}
