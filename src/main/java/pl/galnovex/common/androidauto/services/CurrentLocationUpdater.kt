/*
 * Forwards each new location to the session given as the receiver.
 */
package pl.galnovex.common.androidauto.services

import unnamed.CurrentLocation

/**
 * Callback that forwards location updates to the session's updateCurrentLocation.
 */
internal class CurrentLocationUpdater(private val receiver: Any?) : (CurrentLocation) -> Unit {

    override fun invoke(newLocation: CurrentLocation) {
        // The receiver must be an AutoMapaCarAppSession; a null or other receiver makes this cast
        // throw.
        autoDriveEnabled(receiver as AutoMapaCarAppSession, newLocation)
    }

    private fun autoDriveEnabled(session: AutoMapaCarAppSession, location: CurrentLocation) {
        session.updateCurrentLocation(location)
    }
}
