package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * This only forwards its three constructor arguments to BaseViewModel.
 */
public class ParentHandler extends PickerViewModel {

    public ParentHandler(LifecycleOwner lifecycleHost, ViewModel2 viewModel, ThemeViewModel themeViewModel) {
        super(lifecycleHost, viewModel, themeViewModel);
    }
}
