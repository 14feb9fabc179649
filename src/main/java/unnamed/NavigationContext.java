/*
 * Builds the SettingsSearchPresenter for the avoid-road setting row from the resources, setting,
 * navigation actions and row position, plus the viewModel of the base factory. The registry goes
 * to AbstractViewModelFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Creates the avoid-dirt-roads row (SettingsSearchPresenter).
 */
public class NavigationContext extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final NavigationActions navigationActions;
  public final OverburdenAvoidRoadSetting setting;
  /**
   * The row position, handed unchanged to the presenter.
   */
  public final int position;

  public NavigationContext(ProviderRegistry registry,
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      OverburdenAvoidRoadSetting setting,
      int position) {
    super(registry);
    this.resourceAccessor = resourceAccessor;
    this.navigationActions = navigationActions;
    this.setting = setting;
    this.position = position;
  }

  /**
   * The presenter takes resources, setting, viewModel, actions, position: not the order of this
   * class's constructor.
   */
  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only SettingsSearchPresenter or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(SettingsSearchPresenter.class)) {
      //noinspection unchecked
      return (T) new SettingsSearchPresenter(resourceAccessor, setting, viewModel, navigationActions, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
