package unnamed;

import dagger.internal.Preconditions;

/**
 * Exposes the secondary source as a SharedProvider through Preconditions.checkNotNullFromProvides.
 */
public final class SecondarySharedProviderFactory implements ObjectProvider<SharedProvider> {
  public static SharedProvider create(SecondarySourceProvider secondarySourceProvider) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfSecondarySource(secondarySourceProvider));
  }
}
