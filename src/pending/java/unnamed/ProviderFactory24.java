package unnamed;

import dagger.internal.Preconditions;

/**
 * Static provider that delegates to SessionFactory and passes the result through
 * Preconditions.checkNotNullFromProvides.
 */
public final class ProviderFactory24 implements Factory<StringCallback> {
  public static StringCallback provide(MapSettings settings) {
    return Preconditions.checkNotNullFromProvides(SessionFactory.provideCallback(settings));
  }
}
