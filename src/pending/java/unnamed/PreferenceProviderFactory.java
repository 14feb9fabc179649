package unnamed;

public final class PreferenceProviderFactory implements Provider2<NavigationService> {

  /**
   * Resolves the service from the preference, then wraps it through Wrappers.wrap.
   */
  public static NavigationService providerOfPreference(SoundNavigationFirstOnlyPreference preference) {
    NavigationService service;
    service = ServiceResolver.providerOfPreference(preference);
    return Wrappers.wrap(service);
  }
}
