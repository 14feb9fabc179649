/*
 * Dagger provider method that obtains the sound speed limit warning setting from
 * ComponentFactory5. checkNotNullFromProvides throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemFactory2 implements ObjectProvider<SoundSpeedLimitWarningSetting> {
    public static SoundSpeedLimitWarningSetting provide(PreferenceStore4 prefs, ResourceAccessor resources) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideSoundSpeedLimitWarningSetting(prefs, resources));
    }
}
