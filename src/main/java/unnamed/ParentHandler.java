package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * This only forwards its three constructor arguments to SpeedLimitSettingsView.
 */
public class ParentHandler extends SpeedLimitSettingsView {

    public ParentHandler(LifecycleOwner lifecycleHost, ViewModel2 viewModel, ThemeViewModel themeViewModel) {
        super(lifecycleHost, viewModel, themeViewModel);
    }
}
