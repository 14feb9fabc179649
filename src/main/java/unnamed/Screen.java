/*
 * Adds only a constructor to NavigationViewModel, and it passes the navigator to super first.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class Screen extends NavigationViewModel {
    public Screen(LifecycleOwner lifecycleOwner, RouteSettingsItem screenNavigator, ThemeViewModel dateFormatter) {
        super(screenNavigator, lifecycleOwner, dateFormatter);
    }
}
