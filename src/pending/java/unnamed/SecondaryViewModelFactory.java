/*
 * Asks the component to create a SecondaryViewModel from args, throwing if it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SecondaryViewModelFactory implements Provider2<SecondaryViewModel> {
  public static SecondaryViewModel create(SecondaryComponent component, SecondaryArgs args) {
    return Preconditions.checkNotNullFromProvides(component.createViewModel(args));
  }
}
