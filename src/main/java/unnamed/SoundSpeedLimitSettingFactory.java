/*
 * Provider for the sound speed-limit setting, built from a preference store and a resource
 * accessor; a null result from the factory throws instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SoundSpeedLimitSettingFactory implements ObjectProvider<SoundSpeedLimitSetting> {
    /**
     * Builds the setting through ComponentFactory5 and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static SoundSpeedLimitSetting provide(final PreferenceStore4 preferenceStore, final ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSoundSpeedLimitSetting(preferenceStore, resourceAccessor));
    }
}
