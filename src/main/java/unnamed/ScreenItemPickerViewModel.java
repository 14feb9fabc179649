/*
 * PickerViewModel subtype that adds nothing and passes the lifecycle owner, CloudLicensesItem and
 * ThemeViewModel straight to the superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ScreenItemPickerViewModel extends PickerViewModel {

    public ScreenItemPickerViewModel(LifecycleOwner owner, CloudLicensesItem item, ThemeViewModel settingsValue) {
        super(owner, item, settingsValue);
    }

}
