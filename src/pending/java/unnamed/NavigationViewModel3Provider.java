/*
 * Gets the navigation view model from its module for the owner, sleep settings item and theme
 * model, and returns it through ProvisionChecks.requireProvided.
 */
package unnamed;

public final class NavigationViewModel3Provider implements ObjectProvider<NavigationViewModel3> {
  public static NavigationViewModel3 create(ScreenOwner owner,
      NavigateDuringSleepSettingsItem item, ThemeViewModel themeModel) {
    return ProvisionChecks.requireProvided(
        NavigationViewModelModule.provideNavigationViewModel3(owner, item, themeModel));
  }
}
