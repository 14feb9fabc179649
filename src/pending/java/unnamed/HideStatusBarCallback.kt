/*
 * A bound (Boolean) -> Unit reference that sends each value to
 * AppConfigChannel.applyHideStatusBar. Its reported name and JVM signature describe
 * onUpdateHideStatusBarOnTabletInLandscape.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class HideStatusBarCallback(p: Any?) : FunctionReference(1, p, AppConfigChannel::class.java, "onUpdateHideStatusBarOnTabletInLandscape", "onUpdateHideStatusBarOnTabletInLandscape(Z)V", 0), (Boolean) -> Unit {

fun onUpdateHideStatusBarOnTabletInLandscape(p1: Boolean) {
    AppConfigChannel.applyHideStatusBar(receiver as AppConfigChannel, p1)
}

override fun invoke(p1: Boolean) {
    onUpdateHideStatusBarOnTabletInLandscape(p1)
}

}
