package unnamed;

/**
 * Returns the settings-backed provider after passing it through Providers.checkProvided.
 */
public final class SettingsBackedProviderFactory implements ObjectProvider<SettingsBackedProvider> {
    public static SettingsBackedProvider provide(SettingsSource2 settingsSource) {
        return Providers.checkProvided(ComponentFactory5.provideSettingsBackedProvider(settingsSource));
    }
}
