package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row that opens the privacy opt-in/out screen.
 */
public class OptInOutBinding extends NavigationViewModel {
    public OptInOutBinding(LifecycleOwner owner, OptInOutItem item, ThemeViewModel theme) {
        super(item, owner, theme);
    }
}
