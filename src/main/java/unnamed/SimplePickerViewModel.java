/*
 * Adds nothing to PickerViewModel; its constructor passes the lifecycle owner, application item
 * and theme view model straight through.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class SimplePickerViewModel extends PickerViewModel {

    public SimplePickerViewModel(LifecycleOwner lifecycleOwner, OptInOutExternalAnalyticsItem application, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, application, themeViewModel);
    }

}
