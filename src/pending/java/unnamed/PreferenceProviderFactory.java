package unnamed;

import dagger.internal.Preconditions;

public final class PreferenceProviderFactory implements Provider2<NavigationService> {

  /**
   * Resolves the service from the preference, then wraps it through Preconditions.checkNotNullFromProvides.
   */
  public static NavigationService providerOfPreference(SoundNavigationFirstOnlyPreference preference) {
    NavigationService service;
    service = ServiceResolver.providerOfPreference(preference);
    return Preconditions.checkNotNullFromProvides(service);
  }
}
