/*
 * A PickerViewModel subclass that adds nothing and passes its three arguments straight up.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class TaskDispatcher extends PickerViewModel {

    public TaskDispatcher(LifecycleOwner owner, ChainageSettingsItem item, ThemeViewModel viewModel) {
        super(owner, item, viewModel);
    }
}
