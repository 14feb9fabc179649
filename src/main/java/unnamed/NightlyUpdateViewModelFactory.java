/*
 * View model factory that builds the nightly update settings item from the accessor, preference,
 * navigation actions and position fixed at construction. The registry goes only to the base
 * factory, and each create call returns a new item.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class NightlyUpdateViewModelFactory extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final NavigationActions navigationActions;
  public final AutoNightlyUpdatePreference preference;
  /**
   * Handed unchanged to every item that create builds, as are the three fields above.
   */
  public final int position;

  public NightlyUpdateViewModelFactory(ProviderRegistry registry,
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      AutoNightlyUpdatePreference preference,
      int position) {
    super(registry);
    this.resourceAccessor = resourceAccessor;
    this.navigationActions = navigationActions;
    this.preference = preference;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only NightlyUpdateSettingItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(NightlyUpdateSettingItem.class)) {
      //noinspection unchecked
      return (T) new NightlyUpdateSettingItem(resourceAccessor, preference, viewModel, navigationActions, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
