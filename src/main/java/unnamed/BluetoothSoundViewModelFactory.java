/*
 * Supplies the Bluetooth sound settings row to a ViewModel provider: the registry goes to the base
 * factory, and the navigation actions, resources and row position kept here are handed to each
 * BluetoothSoundSettingsItem that create builds.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class BluetoothSoundViewModelFactory extends AbstractViewModelFactory {

  public final NavigationActions navigationActions;
  public final ResourceAccessor resourceAccessor;
  /**
   * The row's position in the settings list, passed to the item unchanged.
   */
  public final int position;

  public BluetoothSoundViewModelFactory(ProviderRegistry registry,
      NavigationActions navigationActions,
      ResourceAccessor resourceAccessor,
      int position) {
    super(registry);
    this.navigationActions = navigationActions;
    this.resourceAccessor = resourceAccessor;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only BluetoothSoundSettingsItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(BluetoothSoundSettingsItem.class)) {
      //noinspection unchecked
      return (T) new BluetoothSoundSettingsItem(resourceAccessor, viewModel, navigationActions, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
