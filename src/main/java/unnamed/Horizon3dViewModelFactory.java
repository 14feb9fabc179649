/*
 * Builds the Horizon3dSetting view model for the ViewModel machinery, handing it the settings
 * context, resource access and navigation actions given at construction, together with the
 * viewModel field it inherits.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class Horizon3dViewModelFactory extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final NavigationActions navigationActions;
  public final SettingsItemContext context;

  public Horizon3dViewModelFactory(ProviderRegistry registry,
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      SettingsItemContext context) {
    super(registry);
    this.resourceAccessor = resourceAccessor;
    this.navigationActions = navigationActions;
    this.context = context;
  }

  /**
   * Each call makes a new Horizon3dSetting, so the factory itself keeps no instance between calls.
   */
  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only Horizon3dSetting or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(Horizon3dSetting.class)) {
      //noinspection unchecked
      return (T) new Horizon3dSetting(context, resourceAccessor, navigationActions, viewModel);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
