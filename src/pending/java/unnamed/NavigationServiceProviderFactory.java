package unnamed;

import dagger.internal.Preconditions;

public final class NavigationServiceProviderFactory implements Provider2<NavigationService> {
  public static NavigationService create(ContentRepository testing) {
    // Returns the provider for the given repository, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ServiceResolver.providerOfRepository(testing));
  }
}
