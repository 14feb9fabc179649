package unnamed;

/**
 * Exposes the primary source as a SharedProvider through Providers.wrap.
 */
public final class PrimarySharedProviderFactory implements ObjectProvider<SharedProvider> {
  public static SharedProvider create(PrimarySourceProvider primarySourceProvider) {
    return Providers.wrap(ComponentFactory5.providerOfPrimarySource(primarySourceProvider));
  }
}
