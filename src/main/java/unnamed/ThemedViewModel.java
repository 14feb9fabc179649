/*
 * Picker view model that hands its lifecycle owner, selectable-items view model and theme view
 * model to the superclass. The null checks run only after the super constructor has already
 * received these values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class ThemedViewModel extends PickerViewModel {
    public ThemedViewModel(LifecycleOwner lifecycleOwner, SelectableItemsViewModel viewModel, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, viewModel, themeViewModel);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(themeViewModel, "themeViewModel");
    }
}
