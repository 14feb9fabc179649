package unnamed;

/**
 * Exposes the secondary source as a SharedProvider through Providers.wrap.
 */
public final class SecondarySharedProviderFactory implements ObjectProvider<SharedProvider> {
  public static SharedProvider create(SecondarySourceProvider secondarySourceProvider) {
    return Providers.wrap(ComponentFactory5.providerOfSecondarySource(secondarySourceProvider));
  }
}
