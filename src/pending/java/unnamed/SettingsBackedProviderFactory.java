package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the settings-backed provider after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class SettingsBackedProviderFactory implements ObjectProvider<SettingsBackedProvider> {
    public static SettingsBackedProvider provide(SettingsSource2 settingsSource) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideSettingsBackedProvider(settingsSource));
    }
}
