/*
 * Builds MainViewModel from three injected dependencies plus the inherited viewModel field, and
 * rejects any class it cannot satisfy.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory extends AbstractViewModelFactory {
  public final BuildingHeightSetting repository;
  public final NavigationActions settings;
  public final ResourceAccessor events;

  public ViewModelFactory(ProviderRegistry appSchedulers,
                   BuildingHeightSetting repository, NavigationActions settings,
                   ResourceAccessor events) {
    super(appSchedulers);
    this.repository = repository;
    this.settings = settings;
    this.events = events;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom accepts MainViewModel or any supertype of it, which keeps the unchecked
    // cast below valid.
    boolean isAssignable = modelClass.isAssignableFrom(MainViewModel.class);

    if (!isAssignable) {
      throw new IllegalArgumentException("Wrong ViewModel");
    } else {
      // this.viewModel is not set in this constructor, so it comes from the superclass. Each call
      // builds a new instance.
      return (T) new MainViewModel(this.repository, this.events,
          this.viewModel, this.settings);
    }

  }
}
