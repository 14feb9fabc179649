/*
 * Adds nothing to PickerViewModel; its constructor passes all three arguments straight to the
 * superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class SubViewModelHolder extends PickerViewModel {
    public SubViewModelHolder(LifecycleOwner lifecycleOwner, PoiZoomItem poiItem, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, poiItem, themeViewModel);
    }
}
