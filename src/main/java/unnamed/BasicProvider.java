/*
 * PickerViewModel subclass that adds no behaviour; its constructor forwards all three arguments
 * unchanged to the parent.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class BasicProvider extends PickerViewModel {

    public BasicProvider(LifecycleOwner lifecycleOwner, Source source, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, source, themeViewModel);
    }
}
