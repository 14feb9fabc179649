/*
 * Turns a StatusBarViewModel into a ComponentProvider via ComponentFactory5, throwing
 * NullPointerException through Dagger's check if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class StatusBarViewModelMapper implements ObjectProvider<ComponentProvider> {
  public static ComponentProvider convert(StatusBarViewModel impl) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfStatusBarViewModel(impl));
  }
}
