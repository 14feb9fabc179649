/*
 * Creates ViewModel3 instances from the resource accessor and navigation actions given at
 * construction, together with an inherited viewModel value. The registry is passed to the
 * superclass.
 */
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
    // isAssignableFrom also accepts supertypes of ViewModel3, so such requests get a
    // ViewModel3 too.
    if (modelClass.isAssignableFrom(ViewModel3.class)) {
      return (T) new ViewModel3(repository, settingsSource, viewModel);
    }
    // Any class that cannot hold a ViewModel3 ends here.
    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
