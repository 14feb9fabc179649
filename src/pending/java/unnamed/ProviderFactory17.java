/*
 * Static factory that obtains a SubscriptionViewModelFactory from
 * AutomaticFunctionsModule.provideSettingsPresenter, passing its four arguments through, then
 * checks the result with ProvisionChecks.requireProvided.
 */
package unnamed;

public final class ProviderFactory17 implements ObjectProvider<SubscriptionViewModelFactory> {

  public static SubscriptionViewModelFactory create(ProviderRegistry registry, ResourceAccessor resourceAccessor, SettingsObservable settingsObservable, NavigationActions navigationActions) {
    return ProvisionChecks.requireProvided(AutomaticFunctionsModule.provideSettingsPresenter(registry, resourceAccessor, settingsObservable, navigationActions));
  }
}
