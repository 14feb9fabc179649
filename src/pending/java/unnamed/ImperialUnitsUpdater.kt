/*
 * Adapts SettingsListener's onUpdateImperialUnits as a one-argument function reference; invoking
 * it passes the possibly null Boolean to the receiver's notifyImperialUnitsWrapper.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

internal class ImperialUnitsUpdater(
    transformNotifications: SettingsListener,
) : FunctionReference(1, transformNotifications, SettingsListener::class.java, "onUpdateImperialUnits", "onUpdateImperialUnits(Ljava/lang/Boolean;)V", 0),
    Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        (receiver as SettingsListener).notifyImperialUnitsWrapper(p1)
    }
}
