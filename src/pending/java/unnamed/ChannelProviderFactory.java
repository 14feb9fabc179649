package unnamed;

/** Provides a {@link SettingProvider}. */
public final class ChannelProviderFactory implements ObjectProvider<SettingProvider> {
  /** Returns the {@link SettingProvider} for the given setting. */
  public static SettingProvider provide(AutoZoomPoiWarnerSetting autoZoomPoiWarnerSetting) {
    // Calls ComponentFactory5.providerOf on every call; this class caches nothing.
    return Providers.nonNull(ComponentFactory5.providerOf(autoZoomPoiWarnerSetting));
  }
}
