package unnamed;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts a view model together with a theme view model for a lifecycle owner.
 */
public final class ThemedViewModelHost extends PickerViewModel {
    public ThemedViewModelHost(LifecycleOwner lifecycleOwner,
                               AutoScreenRotationSetting viewModel,
                               ThemeViewModel themeViewModel) {
        super(lifecycleOwner, viewModel, themeViewModel);

        // Java requires the super call first, so these null checks run only after the superclass
        // has received the arguments.
        Intrinsics.checkNotNull(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNull(viewModel, "viewModel");
        Intrinsics.checkNotNull(themeViewModel, "themeViewModel");
    }
}
