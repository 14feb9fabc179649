/*
 * Abstract base that passes the provider registry to its parent factory and exposes a typed model,
 * resource accessor and navigation actions as final fields for subclasses.
 */
package unnamed;

public abstract class BaseModelViewModel<U extends ItemCollection>
    extends AbstractViewModelFactory {
  public final U model;

  public final ResourceAccessor resourceProvider;
  public final NavigationActions repository;

  public BaseModelViewModel(
      ProviderRegistry providerRegistry,
      ResourceAccessor resourceProvider,
      NavigationActions repository,
      U model) {
    super(providerRegistry);
    this.resourceProvider = resourceProvider;
    this.repository = repository;
    this.model = model;
  }
}
