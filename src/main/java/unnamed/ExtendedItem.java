/*
 * Adds no behaviour to PickerViewModel; the constructor forwards all three arguments to it
 * unchanged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ExtendedItem extends PickerViewModel {
    public ExtendedItem(LifecycleOwner lifecycleOwner,
                        FetchOptions fetchOptions, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, fetchOptions, themeViewModel);
    }
}
