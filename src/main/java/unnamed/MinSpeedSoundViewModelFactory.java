/*
 * Builds the AlternatePickerData view model for the minimum speed sound setting row. It hands that
 * model the setting, the sound control presenter, the resources, the navigation actions, the row
 * position and the viewModel of the base factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class MinSpeedSoundViewModelFactory extends AbstractViewModelFactory {

  public final MinSpeedSoundSetting setting;
  public final SoundControlPresenter soundControlPresenter;
  public final NavigationActions navigationActions;
  public final ResourceAccessor resourceAccessor;
  /**
   * The row position, passed unchanged to the created view model.
   */
  public final int position;

  public MinSpeedSoundViewModelFactory(ProviderRegistry registry,
      MinSpeedSoundSetting setting,
      SoundControlPresenter soundControlPresenter,
      NavigationActions navigationActions,
      ResourceAccessor resourceAccessor,
      int position) {
    // The registry goes to AbstractViewModelFactory; the viewModel that create passes on is not a
    // field of this class, so it belongs to that base class.
    super(registry);
    this.setting = setting;
    this.soundControlPresenter = soundControlPresenter;
    this.navigationActions = navigationActions;
    this.resourceAccessor = resourceAccessor;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only AlternatePickerData or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(AlternatePickerData.class)) {
      //noinspection unchecked
      return (T) new AlternatePickerData(setting, soundControlPresenter, resourceAccessor, viewModel, navigationActions, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
