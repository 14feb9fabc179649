/*
 * Factory that builds VehicleDataMenuItem view models from the resources, navigation actions and
 * list position it was given.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory13 extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final NavigationActions navigationActions;
  /**
   * List position passed unchanged to every VehicleDataMenuItem this factory creates.
   */
  public final int position;

  public ViewModelFactory13(ProviderRegistry application,
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      int position) {
    super(application);
    this.resourceAccessor = resourceAccessor;
    this.navigationActions = navigationActions;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // isAssignableFrom lets a request for VehicleDataMenuItem or any supertype of it be served.
    if (aClass.isAssignableFrom(VehicleDataMenuItem.class)) {
      //noinspection unchecked
      return (T) new VehicleDataMenuItem(resourceAccessor, viewModel, navigationActions, position);
    }
    // Any other requested class fails here instead of returning null.
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
