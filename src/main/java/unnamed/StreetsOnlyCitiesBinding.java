package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the exact-streets-only search option.
 */
public class StreetsOnlyCitiesBinding extends PickerViewModel {
    public StreetsOnlyCitiesBinding(LifecycleOwner owner, StreetsOnlyCitiesSetting item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
