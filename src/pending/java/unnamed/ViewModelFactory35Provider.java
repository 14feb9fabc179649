/*
 * Gets the factory from its module with the actions, accessor, coordinates preference and
 * registry, and returns it through ProvisionChecks.requireProvided.
 */
package unnamed;

public final class ViewModelFactory35Provider implements ObjectProvider<ViewModelFactory35> {
  public static ViewModelFactory35 create(NavigationActions action,
      ResourceAccessor accessor, GpsCoordsPreference prefs, ProviderRegistry webService) {
    return ProvisionChecks.requireProvided(
        ViewModelFactoryModule.provideViewModelFactory35(action, accessor, prefs, webService));
  }
}
