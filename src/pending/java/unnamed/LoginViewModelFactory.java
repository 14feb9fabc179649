/*
 * Supplies a ClickAction from NavigationViewModelProvider using the given factory and owner.
 * Dagger's checkNotNullFromProvides throws if that result is null.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class LoginViewModelFactory implements ObjectProvider<ClickAction> {
  public static ClickAction get(final ViewModelProvider.Factory factory,
      final ViewModelOwner owner) {
    return Preconditions.checkNotNullFromProvides(NavigationViewModelProvider.provideViewModel(factory, owner));
  }
}
