/*
 * A PickerViewModel built from a lifecycle owner, a POI sound item and a theme view model, adding
 * no behaviour of its own.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class SettingsDataSource extends PickerViewModel {
    public SettingsDataSource(
            LifecycleOwner lifecycleOwner,
            PoiSoundSettingsItem poiSoundItem,
            ThemeViewModel themeViewModel
    ) {
        super(lifecycleOwner, poiSoundItem, themeViewModel);
    }
}
