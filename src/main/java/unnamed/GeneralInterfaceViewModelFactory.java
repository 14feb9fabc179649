/*
 * Builds the GeneralInterfaceSettings view model from the navigation actions, resource accessor
 * and day-theme setting it holds, plus the viewModel field inherited from its base factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class GeneralInterfaceViewModelFactory extends AbstractViewModelFactory {

  public final NavigationActions navigationActions;
  public final ResourceAccessor resourceAccessor;
  public final DayThemeSetting dayThemeSetting;

  /**
   * The three dependencies are kept as given and passed unchanged to each
   * GeneralInterfaceSettings. Every create call builds a new instance.
   */
  public GeneralInterfaceViewModelFactory(ProviderRegistry registry,
      NavigationActions navigationActions,
      ResourceAccessor resourceAccessor,
      DayThemeSetting dayThemeSetting) {
    super(registry);
    this.navigationActions = navigationActions;
    this.resourceAccessor = resourceAccessor;
    this.dayThemeSetting = dayThemeSetting;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only GeneralInterfaceSettings or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(GeneralInterfaceSettings.class)) {
      //noinspection unchecked
      return (T) new GeneralInterfaceSettings(navigationActions, resourceAccessor, dayThemeSetting, viewModel);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
