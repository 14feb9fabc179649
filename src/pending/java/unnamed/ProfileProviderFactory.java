package unnamed;

/**
 * Creates a DayMapColorsSetting from the store, holders and sink, wrapped by Wrappers.wrap.
 */
public final class ProfileProviderFactory implements ObjectProvider<DayMapColorsSetting> {
    public static DayMapColorsSetting create(PreferenceStore4 aqPreferenceStore, StorageDirsProvider globalSettingsHolder, ResourceAccessor sessionHolder, OutlineSettingsSink mapSynchronizer) {
        return Wrappers.wrap(ComponentFactory5.createDayMapColorsSetting(aqPreferenceStore, globalSettingsHolder, sessionHolder, mapSynchronizer));
    }
}
