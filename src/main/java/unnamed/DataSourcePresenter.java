/*
 * A PickerViewModel that adds nothing of its own: its constructor passes the lifecycle owner and
 * both view models straight to super.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DataSourcePresenter extends PickerViewModel {

    public DataSourcePresenter(LifecycleOwner lifecycleOwner, SelectableItemsViewModel selectableItemsViewModel, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, selectableItemsViewModel, themeViewModel);
    }
}
