/*
 * Adapts a bound receiver to a one-argument Kotlin function: invoke casts its argument to
 * CurrentLocation, forwards it to the receiver's updateCurrentLocation and returns Unit. The
 * receiver must be an AutoMapaCarAppSession, or the cast throws.
 */
package pl.galnovex.common.androidauto.services

import unnamed.CurrentLocation
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [AutoMapaCarAppSession.updateCurrentLocation]. */
class UpdateCurrentLocationReference(receiver: Any) : FunctionReferenceImpl(1, receiver, AutoMapaCarAppSession::class.java, "updateCurrentLocation", "updateCurrentLocation(Lpl/galnovex/common/map/ui/mvvm/currentlocation/model/CurrentLocation;)V", 0), Function1<Any?, Any?> {
    fun updateCurrentLocation(location: CurrentLocation?) {
        (this.receiver as AutoMapaCarAppSession).updateCurrentLocation(location)
    }

    override fun invoke(obj: Any?): Any? {
        updateCurrentLocation(obj as CurrentLocation?)
        return Unit
    }
}
