/*
 * Builds the Source view model from the stored dependencies and the inherited viewModel, rejecting
 * any other requested class with IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class SourceViewModelFactory extends AbstractViewModelFactory {

  public final NavigationActions settingsRepository;
  public final ResourceAccessor settingsStore;
  public final SourcePreference resourceProvider;

  public SourceViewModelFactory(ProviderRegistry viewModel,
      NavigationActions settingsRepository, ResourceAccessor settingsStore, SourcePreference resourceProvider) {
    super(viewModel);
    this.settingsRepository = settingsRepository;
    this.settingsStore = settingsStore;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom also accepts supertypes of Source, so asking for ViewModel.class returns a
    // Source too.
    if (modelClass.isAssignableFrom(Source.class)) {
      return (T) new Source(settingsStore, resourceProvider, viewModel, settingsRepository);
    } else {
      throw new IllegalArgumentException("Wrong ViewModel");
    }
  }
}
