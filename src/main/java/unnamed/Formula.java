package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Title row of the appearance group, as its siblings' group titles (Screen, TrackingLayer).
 */
public class Formula extends NavigationViewModel {
    public Formula(AppearanceSettingsItem item, LifecycleOwner owner, ThemeViewModel theme) {
        super(item, owner, theme);
    }
}
