package unnamed;

import dagger.internal.Preconditions;

/** Provides a {@link SettingProvider}. */
public final class ChannelProviderFactory implements ObjectProvider<SettingProvider> {
  /** Returns the {@link SettingProvider} for the given setting. */
  public static SettingProvider provide(AutoZoomPoiWarnerSetting autoZoomPoiWarnerSetting) {
    // Calls ComponentFactory5.providerOf on every call; this class caches nothing.
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOf(autoZoomPoiWarnerSetting));
  }
}
