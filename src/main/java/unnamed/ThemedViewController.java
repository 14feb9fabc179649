/*
 * Adds no behaviour to PickerViewModel; it passes the lifecycle owner and both view models to the
 * superclass constructor.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedViewController extends PickerViewModel {
   public ThemedViewController(LifecycleOwner lifecycleOwner, SelectableItemsViewModel viewModel, ThemeViewModel themeViewModel) {
      super(lifecycleOwner, viewModel, themeViewModel);
      // These null checks run only after the superclass constructor has already received the
      // arguments.
      Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(themeViewModel, "themeViewModel");
   }
}
