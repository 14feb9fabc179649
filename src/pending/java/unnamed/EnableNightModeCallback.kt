/*
 * A bound (Boolean) -> Unit reference whose invoke passes the value to
 * AppConfigChannel.applyNightMode for the bound channel.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class EnableNightModeCallback(p: Any?) : FunctionReference(1, p, AppConfigChannel::class.java, "onEnableNightMode", "onEnableNightMode(Z)V", 0), (Boolean) -> Unit {

fun onEnableNightMode(p1: Boolean) {
    // A receiver that is not an AppConfigChannel fails here with ClassCastException.
    AppConfigChannel.applyNightMode(receiver as AppConfigChannel, p1)
}

override fun invoke(p1: Boolean) {
    onEnableNightMode(p1)
}

}
