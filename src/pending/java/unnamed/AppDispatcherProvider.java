/*
 * Supplies the AppDispatcher built by FeatureFactory, and Dagger's checkNotNullFromProvides throws
 * if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppDispatcherProvider implements Factory<AppDispatcher> {
  public static AppDispatcher provideInstance() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createAppDispatcher());
  }
}
