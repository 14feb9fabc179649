package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory3 extends AbstractViewModelFactory {
  public final ResourceAccessor repository;
  public final NavigationActions settingsSource;

  public ViewModelFactory3(ResourceAccessor repository, NavigationActions settingsSource, ProviderRegistry registry) {
    super(registry);
    this.repository = repository;
    this.settingsSource = settingsSource;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom also accepts supertypes of SettingsViewModel, so such requests get a
    // SettingsViewModel too.
    if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
      return (T) new SettingsViewModel(repository, settingsSource, viewModel);
    }
    // Any other class is rejected rather than returning null.
    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
