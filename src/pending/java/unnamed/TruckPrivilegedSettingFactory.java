package unnamed;

import dagger.internal.Preconditions;

public final class TruckPrivilegedSettingFactory implements Provider2<TruckPrivilegedSetting> {
  public static TruckPrivilegedSetting provide(
      PreferenceStore4 preferenceStore,
      ResourceAccessor resourceProvider,
      SettingsProvider settingsProvider) {
    // Creates a TruckPrivilegedSetting from its preference store, resource and settings
    // dependencies, and throws if the value produced is null.
    return Preconditions.checkNotNullFromProvides(
        UncalledComponentProviders.createTruckPrivilegedSetting(
            preferenceStore, resourceProvider, settingsProvider));
  }
}
