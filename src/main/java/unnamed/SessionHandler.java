/*
 * Forwards its three constructor arguments to ObservingController, putting the DebugPropertiesItem
 * first and the lifecycle owner second.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class SessionHandler extends ObservingController {

    public SessionHandler(LifecycleOwner lifecycleOwner, DebugPropertiesItem mutableLiveData, ThemeViewModel navigationController) {
        super(mutableLiveData, lifecycleOwner, navigationController);
    }
}
