package unnamed;

public final class StatusBarViewModelMapper implements ObjectProvider<ComponentProvider> {
  /**
   * Wraps the provider built for this view model so it can be supplied as a ComponentProvider.
   */
  public static ComponentProvider convert(StatusBarViewModel impl) {
    return Providers.wrap(ComponentFactory5.providerOfStatusBarViewModel(impl));
  }
}
