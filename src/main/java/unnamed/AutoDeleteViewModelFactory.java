/*
 * Builds the settings row view model for deleting the route when its finish is reached. The
 * constructor stores the resources, navigator, setting and list position, and create passes them,
 * with viewModel from the base factory, into a new DeleteRouteItem. The registry goes only to the
 * base constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class AutoDeleteViewModelFactory extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final NavigationActions navigationActions;
  public final AutoDeleteWhenFinishSetting setting;
  /**
   * The row's place in the settings list, passed unchanged to the item.
   */
  public final int position;

  public AutoDeleteViewModelFactory(ProviderRegistry registry,
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      AutoDeleteWhenFinishSetting setting,
      int position) {
    super(registry);
    this.resourceAccessor = resourceAccessor;
    this.navigationActions = navigationActions;
    this.setting = setting;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only DeleteRouteItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(DeleteRouteItem.class)) {
      //noinspection unchecked
      return (T) new DeleteRouteItem(resourceAccessor, setting, viewModel, navigationActions, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
