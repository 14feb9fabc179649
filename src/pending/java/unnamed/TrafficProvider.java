/*
 * Provides the SettingsDataSource by passing the settings host, sound item and theme view model to
 * SoundSettingsFactories.provideSettingsDataSource, and throws NullPointerException on a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TrafficProvider implements ObjectProvider<SettingsDataSource> {
    public static SettingsDataSource provide(final SettingsHost settingsHost, final PoiSoundSettingsItem poiSoundSettingsItem, final ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideSettingsDataSource(settingsHost, poiSoundSettingsItem, themeViewModel));
    }
}
