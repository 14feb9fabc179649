/*
 * Factory that builds SleepSettingsItem view models from a resource accessor, a navigator and a
 * day-map-colours setting. The scheduler registry goes to the parent factory, and create refuses
 * any requested class that a SleepSettingsItem cannot be assigned to.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class SleepSettingsViewModelFactory extends AbstractViewModelFactory {

  public final ResourceAccessor resourceProvider;
  public final NavigationActions settingsNavigator;
  public final DayMapColorsSetting useCase;

  public SleepSettingsViewModelFactory(ResourceAccessor resourceProvider,
      NavigationActions settingsNavigator,
      DayMapColorsSetting useCase,
      ProviderRegistry appSchedulers) {
    super(appSchedulers);
    this.resourceProvider = resourceProvider;
    this.settingsNavigator = settingsNavigator;
    this.useCase = useCase;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Accepts SleepSettingsItem or any supertype of it. Any other class throws
    // IllegalArgumentException.
    if (!modelClass.isAssignableFrom(SleepSettingsItem.class)) {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }

    // Unchecked cast, allowed because of the assignability check above. The fourth argument is the
    // viewModel field inherited from the parent factory.
    return (T) new SleepSettingsItem(resourceProvider,
        useCase,
        settingsNavigator,
        viewModel);
  }

}
