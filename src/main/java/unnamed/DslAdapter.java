/*
 * Adds nothing to PickerViewModel; its constructor hands all three arguments unchanged to the
 * superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DslAdapter extends PickerViewModel {

    public DslAdapter(LifecycleOwner lifecycleOwner, AutomapaAnalyticsSettingsItem adapterModel, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, adapterModel, themeViewModel);
    }
}
