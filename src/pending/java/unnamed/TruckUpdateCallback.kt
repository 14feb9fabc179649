/*
 * A bound reference that takes a nullable Boolean and passes it unchanged, null included, to
 * AppConfigChannel.applyTruckUpdate.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class TruckUpdateCallback(p: Any?) : FunctionReference(1, p, AppConfigChannel::class.java, "onUpdateTruck", "onUpdateTruck(Ljava/lang/Boolean;)V", 0), (Boolean?) -> Unit {

fun onUpdateTruck(p1: Boolean?) {
    AppConfigChannel.applyTruckUpdate(receiver as AppConfigChannel, p1)
}

override fun invoke(p1: Boolean?) {
    onUpdateTruck(p1)
}

}
