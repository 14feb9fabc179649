package unnamed;

/**
 * Static provider that delegates to SessionFactory and passes the result through
 * Wrappers.checkNotNull.
 */
public final class ProviderFactory24 implements Factory<StringCallback> {
  public static StringCallback provide(MapSettings settings) {
    return Wrappers.checkNotNull(SessionFactory.provideCallback(settings));
  }
}
