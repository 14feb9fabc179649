package unnamed;

import androidx.lifecycle.fcp;

public final class LoginViewModelFactory implements ObjectProvider<ClickAction> {
  public static ClickAction get(final fcp.jnn factory,
      final ViewModelOwner owner) {
    // Returns whatever NavigationViewModelProvider supplies for this factory and owner, unwrapped.
    return Providers.unwrap(NavigationViewModelProvider.provideViewModel(factory, owner));
  }
}
