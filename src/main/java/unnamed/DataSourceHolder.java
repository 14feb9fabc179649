/*
 * Passes its lifecycle owner, max-volume setting and theme view model unchanged to
 * PickerViewModel's constructor and adds no behavior of its own.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DataSourceHolder extends PickerViewModel {

    public DataSourceHolder(LifecycleOwner lifecycleHost,
                            MaxVolumeSetting maxVolumeSetting,
                            ThemeViewModel themeViewModel) {
        super(lifecycleHost, maxVolumeSetting, themeViewModel);
    }
}
