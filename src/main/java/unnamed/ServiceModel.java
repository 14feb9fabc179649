/*
 * A view model factory that makes MapCloudHistoryItem from the dependencies and list position it
 * was given. It also passes along the viewModel value it inherits from its base factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ServiceModel extends AbstractViewModelFactory {

  public final NavigationActions navigationActions;
  public final ResourceAccessor resourceAccessor;
  public final CloudControlPresenter cloudControlPresenter;
  public final ApiConfig2 apiConfig2;
  /**
   * Passed unchanged to every MapCloudHistoryItem this factory creates.
   */
  public final int position;

  public ServiceModel(ProviderRegistry registry,
      NavigationActions navigationActions,
      ResourceAccessor resourceAccessor,
      CloudControlPresenter cloudControlPresenter,
      ApiConfig2 apiConfig2,
      int position) {
    // The registry goes only to the base factory; this class keeps no reference of its own to it.
    super(registry);
    this.navigationActions = navigationActions;
    this.resourceAccessor = resourceAccessor;
    this.cloudControlPresenter = cloudControlPresenter;
    this.apiConfig2 = apiConfig2;
    this.position = position;
  }

  /**
   * Each call builds a new MapCloudHistoryItem, and nothing is cached between calls.
   */
  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only MapCloudHistoryItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(MapCloudHistoryItem.class)) {
      //noinspection unchecked
      return (T) new MapCloudHistoryItem(apiConfig2, cloudControlPresenter, resourceAccessor, viewModel, navigationActions, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
