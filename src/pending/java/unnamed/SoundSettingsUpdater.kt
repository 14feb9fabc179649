/*
 * Adapts SettingsListener's onUpdateSoundSettings as a one-argument function reference; invoking
 * it casts the bound receiver back to SettingsListener and passes it with the settings to
 * applySoundSettings.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

internal class SoundSettingsUpdater(
    transformNotifications: SettingsListener,
) : FunctionReference(1, transformNotifications, SettingsListener::class.java, "onUpdateSoundSettings", "onUpdateSoundSettings(Lpl/galnovex/common/settings/repository/data/SoundSettings;)V", 0),
    Function1<SoundSettings, Unit> {
    override fun invoke(p1: SoundSettings) {
        SettingsListener.applySoundSettings(receiver as SettingsListener, p1)
    }
}
