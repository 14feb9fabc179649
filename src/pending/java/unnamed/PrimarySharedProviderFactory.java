package unnamed;

import dagger.internal.Preconditions;

/**
 * Exposes the primary source as a SharedProvider through Preconditions.checkNotNullFromProvides.
 */
public final class PrimarySharedProviderFactory implements ObjectProvider<SharedProvider> {
  public static SharedProvider create(PrimarySourceProvider primarySourceProvider) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfPrimarySource(primarySourceProvider));
  }
}
