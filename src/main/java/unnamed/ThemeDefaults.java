package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the map cloud favourites sync.
 */
public class ThemeDefaults extends PickerViewModel {
    public ThemeDefaults(LifecycleOwner owner, CloudFavoritesEntry item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
