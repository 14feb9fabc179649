package unnamed;

import androidx.lifecycle.ViewModel;

public class AppearanceViewModelFactory extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;

  public AppearanceViewModelFactory(ProviderRegistry registry,
      ResourceAccessor resourceAccessor) {
    super(registry);
    this.resourceAccessor = resourceAccessor;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only AppearanceSettingsItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(AppearanceSettingsItem.class)) {
      //noinspection unchecked
      return (T) new AppearanceSettingsItem(resourceAccessor, viewModel);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
