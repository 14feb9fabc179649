/*
 * Adds nothing to BaseCommand; the constructor hands its lifecycle owner, settings item and theme
 * view model straight to it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class NavigationViewModel3 extends BaseCommand {
    public NavigationViewModel3(LifecycleOwner options, NavigateDuringSleepSettingsItem value, ThemeViewModel themeOverrides) {
        super(options, value, themeOverrides);
    }
}
