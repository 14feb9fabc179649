/*
 * Passes its lifecycle owner, settings item and theme view model unchanged to the PickerViewModel
 * constructor and adds nothing else.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ServiceSession extends PickerViewModel {
    public ServiceSession(LifecycleOwner lifecycleOwner, CloudSettingsItem mutableLiveData, ThemeViewModel navigationController) {
        super(lifecycleOwner, mutableLiveData, navigationController);
    }
}
