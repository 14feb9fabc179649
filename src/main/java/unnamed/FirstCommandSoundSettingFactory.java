/*
 * Provides a FirstCommandSoundSetting built from the preference storage and resource accessor,
 * rejecting a null result through Dagger's checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FirstCommandSoundSettingFactory implements ObjectProvider<FirstCommandSoundSetting> {

    public static FirstCommandSoundSetting provide(PreferenceStore4 preferencesStorage, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createFirstCommandSoundSetting(preferencesStorage, resourceAccessor));
    }
}
