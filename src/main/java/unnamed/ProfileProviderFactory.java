package unnamed;

import dagger.internal.Preconditions;

/**
 * Creates a DayMapColorsSetting from the store, holders and sink, wrapped by Preconditions.checkNotNullFromProvides.
 */
public final class ProfileProviderFactory implements ObjectProvider<DayMapColorsSetting> {
    public static DayMapColorsSetting create(PreferenceStore4 aqPreferenceStore, StorageDirsProvider globalSettingsHolder, ResourceAccessor sessionHolder, OutlineSettingsSink mapSynchronizer) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createDayMapColorsSetting(aqPreferenceStore, globalSettingsHolder, sessionHolder, mapSynchronizer));
    }
}
