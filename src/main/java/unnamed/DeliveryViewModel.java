/*
 * A ViewModel factory that builds SpeedExceedItem rows. It keeps the resource accessor, navigation
 * actions and list position given at construction, passes the registry to its base, and hands
 * these values to each item it creates.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class DeliveryViewModel extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final NavigationActions navigationActions;
  /**
   * The same position goes into every item this factory creates, so one factory serves one row
   * slot.
   */
  public final int position;

  public DeliveryViewModel(ProviderRegistry registry,
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      int position) {
    // The registry goes only to the base factory, which this class does not use directly.
    super(registry);
    this.resourceAccessor = resourceAccessor;
    this.navigationActions = navigationActions;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only SpeedExceedItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(SpeedExceedItem.class)) {
      //noinspection unchecked
      return (T) new SpeedExceedItem(resourceAccessor, viewModel, navigationActions, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
