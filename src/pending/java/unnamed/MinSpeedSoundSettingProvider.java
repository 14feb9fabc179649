/*
 * Builds the minimum-speed sound setting through SoundSettingResolver from a settings bundle and
 * resource accessor, throwing on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MinSpeedSoundSettingProvider implements ProviderFactory<MinSpeedSoundSetting> {

    public static MinSpeedSoundSetting provideMinSpeedSoundSetting(SettingsBundle settingsBundle, ResourceAccessor resourceProvider) {
        return Preconditions.checkNotNullFromProvides(SoundSettingResolver.createMinSpeedSoundSetting(settingsBundle, resourceProvider));
    }
}
