/*
 * Holds a route destination's address, name, icon, favorite flag and country.
 */
package pl.galnovex.common.jni.route

import pl.galnovex.Components.annotation.ProguardKeep

@ProguardKeep
data class RouteDestination(val address: String,
                            val name: String,
                            val poiIconID: Int,
                            val favorite: Boolean,
                            val country: Int) {
    companion object {
        /**
         * Each call builds a new, equal instance: blank strings, zeros, not favorite.
         */
        fun empty() = RouteDestination("", "", 0, false, 0)
    }
}
