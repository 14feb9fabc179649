package unnamed;

public final class ClosableStoreProvider implements ObjectProvider<ClosableStore> {
  public static ClosableStore create(ItemSource itemSource, LaneAssistResourceProvider laneAssistResourceProvider, PipRepository pipRepository, ProviderRegistry providerRegistry) {
    return Providers.wrap(ScreenFactories.createLaneAssistantPresenter(itemSource, laneAssistResourceProvider, pipRepository, providerRegistry));
  }
}
