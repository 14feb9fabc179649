/*
 * Factory that makes RoadOutlineThicknessItem view models, passing each one the navigation host,
 * the resource accessor, a viewModel value and the navigation actions. The registry goes to the
 * superclass, and the other three dependencies are kept in public final fields.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory24 extends AbstractViewModelFactory {

  public final NavigationHost navigationHost;
  public final NavigationActions navigationActions;
  public final ResourceAccessor resourceAccessor;

  public ViewModelFactory24(ProviderRegistry registry,
      NavigationHost navigationHost,
      NavigationActions navigationActions,
      ResourceAccessor resourceAccessor) {
    super(registry);
    this.navigationHost = navigationHost;
    this.navigationActions = navigationActions;
    this.resourceAccessor = resourceAccessor;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only RoadOutlineThicknessItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(RoadOutlineThicknessItem.class)) {
      //noinspection unchecked
      return (T) new RoadOutlineThicknessItem(navigationHost, resourceAccessor, viewModel, navigationActions);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
