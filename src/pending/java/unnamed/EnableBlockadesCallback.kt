/*
 * A bound one-argument function reference that hands each Boolean to
 * AppConfigChannel.applyEnableBlockades, with the bound receiver as the channel.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class EnableBlockadesCallback(p: Any?) : FunctionReference(1, p, AppConfigChannel::class.java, "onEnableBlockades", "onEnableBlockades(Z)V", 0), (Boolean) -> Unit {

fun onEnableBlockades(p1: Boolean) {
    // If the receiver is not an AppConfigChannel, the cast throws ClassCastException.
    AppConfigChannel.applyEnableBlockades(receiver as AppConfigChannel, p1)
}

override fun invoke(p1: Boolean) {
    onEnableBlockades(p1)
}

}
