/*
 * Supplies the one view model this factory knows, an AfterNavigationEndItem, built from the
 * setting, resource accessor, navigation actions and position fixed at construction, plus the
 * viewModel field that create reads from the superclass chain, since this class does not declare
 * it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class AfterNavigationEndViewModelFactory extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final NavigationActions navigationActions;
  public final RouteAfterNavigationEndSetting setting;
  /**
   * Handed unchanged to the item as its last constructor argument; nothing here checks its range.
   */
  public final int position;

  public AfterNavigationEndViewModelFactory(ResourceAccessor resourceAccessor,
      ProviderRegistry registry,
      NavigationActions navigationActions,
      RouteAfterNavigationEndSetting setting,
      int position) {
    super(registry);
    this.resourceAccessor = resourceAccessor;
    this.navigationActions = navigationActions;
    this.setting = setting;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only AfterNavigationEndItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(AfterNavigationEndItem.class)) {
      //noinspection unchecked
      return (T) new AfterNavigationEndItem(setting, resourceAccessor, viewModel, navigationActions, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
