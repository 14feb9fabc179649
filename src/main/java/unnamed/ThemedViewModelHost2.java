/*
 * PickerViewModel subclass whose constructor throws NullPointerException naming the first null
 * argument before passing all three to the superclass.
 */
package unnamed;

import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;

public final class ThemedViewModelHost2 extends PickerViewModel {

  public ThemedViewModelHost2(
      LifecycleOwner lifecycleOwner,
      AfterNavigationEndItem viewModel,
      ThemeViewModel themeViewModel) {
    super(
        Objects.requireNonNull(lifecycleOwner, "lifecycleOwner"),
        Objects.requireNonNull(viewModel, "viewModel"),
        Objects.requireNonNull(themeViewModel, "themeViewModel"));
  }
}
