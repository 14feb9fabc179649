/*
 * Supplies KeepScreenOnSetting for injection by delegating to SettingsModule with the preference
 * store and resource accessor; a null result makes checkNotNullFromProvides throw.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class KeepScreenOnSettingProvider implements Provider2<KeepScreenOnSetting> {
    /**
     * Static factory; the SettingsModule result goes through Preconditions.checkNotNullFromProvides.
     */
    public static KeepScreenOnSetting provide(PreferenceStore4 prefs, ResourceAccessor resourceProvider) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.createKeepScreenOnSetting(prefs, resourceProvider));
    }
}
