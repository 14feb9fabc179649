/*
 * A bound (Boolean) -> Unit reference whose invoke forwards the flag to
 * AppConfigChannel.applyNightlyMapUpdate with the receiver cast to AppConfigChannel.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class NightlyMapUpdateCallback(p: Any?) : FunctionReference(1, p, AppConfigChannel::class.java, "onUpdateNightlyMapUpdate", "onUpdateNightlyMapUpdate(Z)V", 0), (Boolean) -> Unit {

fun onUpdateNightlyMapUpdate(p1: Boolean) {
    AppConfigChannel.applyNightlyMapUpdate(receiver as AppConfigChannel, p1)
}

override fun invoke(p1: Boolean) {
    onUpdateNightlyMapUpdate(p1)
}

}
