package unnamed;

public final class NavigationServiceProviderFactory implements Provider2<NavigationService> {
  public static NavigationService create(ContentRepository testing) {
    // Returns the provider for the given repository, passed through Wrappers.wrap.
    return Wrappers.wrap(ServiceResolver.providerOfRepository(testing));
  }
}
