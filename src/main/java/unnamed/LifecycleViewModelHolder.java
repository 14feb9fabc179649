/*
 * Passes a settings item, lifecycle owner and theme view model to BaseThemedViewModel, which takes
 * the item before the owner.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleViewModelHolder extends BaseThemedViewModel {
    public LifecycleViewModelHolder(LifecycleOwner lifecycleOwner,
            SettingsDefaultsItem viewModel,
            ThemeViewModel themeViewModel) {
        super(viewModel, lifecycleOwner, themeViewModel);
        // These null checks run only after super has already received the arguments.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(themeViewModel, "themeViewModel");
    }
}
