/*
 * Builds the settings row view model for avoiding border crossings. The constructor stores the
 * resources, navigator, crossing-borders setting and list position, and create passes them, with
 * viewModel from the base factory, into a new AvoidCrossingBordersItem. The registry goes only to
 * the base constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class AvoidCrossingBordersFactory extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final NavigationActions navigationActions;
  public final CrossBordersOverburdenSetting setting;
  /**
   * The row's place in the settings list, passed unchanged to the item.
   */
  public final int position;

  public AvoidCrossingBordersFactory(ProviderRegistry registry,
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      CrossBordersOverburdenSetting setting,
      int position) {
    super(registry);
    this.resourceAccessor = resourceAccessor;
    this.navigationActions = navigationActions;
    this.setting = setting;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only AvoidCrossingBordersItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(AvoidCrossingBordersItem.class)) {
      //noinspection unchecked
      return (T) new AvoidCrossingBordersItem(resourceAccessor, setting, viewModel, navigationActions, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
