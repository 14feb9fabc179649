/*
 * Adapts SettingsListener's onEnableSaveBattery as a one-argument function reference; invoking it
 * hands the receiver and flag to SettingsListener.old_applySaveBattery.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

internal class SaveBatteryUpdater(
    transformNotifications: SettingsListener,
) : FunctionReference(1, transformNotifications, SettingsListener::class.java, "onEnableSaveBattery", "onEnableSaveBattery(Z)V", 0),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        SettingsListener.old_applySaveBattery(receiver as SettingsListener, p1)
    }
}
