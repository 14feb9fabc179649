package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the Google ad targeting consent.
 */
public class OptInDefaults extends PickerViewModel {
    public OptInDefaults(LifecycleOwner owner, GoogleAdTargetingOptItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
