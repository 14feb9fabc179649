/*
 * A bound (Boolean) -> Unit reference that forwards each value, via onEnableSaveTrace, to
 * AppConfigChannel.applyEnableSaveTrace on the bound receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class EnableSaveTraceCallback(p: Any?) : FunctionReference(1, p, AppConfigChannel::class.java, "onEnableSaveTrace", "onEnableSaveTrace(Z)V", 0), (Boolean) -> Unit {

fun onEnableSaveTrace(p1: Boolean) {
    AppConfigChannel.applyEnableSaveTrace(receiver as AppConfigChannel, p1)
}

override fun invoke(p1: Boolean) {
    onEnableSaveTrace(p1)
}

}
