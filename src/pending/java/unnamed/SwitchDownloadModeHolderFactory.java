package unnamed;

public final class SwitchDownloadModeHolderFactory implements ObjectProvider<SwitchDownloadModeHolder> {
  public static SwitchDownloadModeHolder wrap(StateHolder stateHolder) {
    return Providers.of(FeatureFactory.createSwitchDownloadModeHolder(stateHolder));
  }
}
