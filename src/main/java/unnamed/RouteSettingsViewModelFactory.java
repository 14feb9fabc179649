package unnamed;

import androidx.lifecycle.ViewModel;

public class RouteSettingsViewModelFactory extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final int position;

  public RouteSettingsViewModelFactory(ProviderRegistry registry,
      ResourceAccessor resourceAccessor,
      int position) {
    super(registry);
    this.resourceAccessor = resourceAccessor;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only RouteSettingsItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(RouteSettingsItem.class)) {
      //noinspection unchecked
      return (T) new RouteSettingsItem(resourceAccessor, viewModel, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
