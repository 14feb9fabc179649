/*
 * Concrete PickerViewModel that adds nothing and passes its lifecycle owner, map-scale item and
 * theme model straight to the superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ComponentHolder extends PickerViewModel {
    public ComponentHolder(LifecycleOwner lifecycleHost, MapScale2DThirdItem mapScale2DThirdItem, ThemeViewModel themeViewModel) {
        super(lifecycleHost, mapScale2DThirdItem, themeViewModel);
    }
}
