/*
 * Holds route calculation settings and converts the three road-type flags into a SectionAccept:
 * each true flag becomes ACCEPT and each false flag becomes SKIP. equals and hashCode are
 * overridden so the country IntArray compares by content, not by identity.
 */
package unnamed

import pl.galnovex.common.jni.route.Accept
import pl.galnovex.common.jni.route.SectionAccept

data class RouteModel
constructor(
    var atmPath: String = String(),
    var routeType: String = String(),
    var timeoutInSeconds: Int = 0,
    var name: String = String(),
    var allowTolls: Boolean = false,
    var allowFerries: Boolean = false,
    var allowHighways: Boolean = false,
    var avoidPayRoadInCountries: IntArray = intArrayOf(),
) {
    private fun Boolean.toAccept(): Accept = when (this) {
        true -> Accept.ACCEPT
        false -> Accept.SKIP
    }
    // Passes ferries first, then tolls and highways, which differs from the field order. The
    // country array is passed as the same array reference.
    fun toSectionAccept(): SectionAccept = SectionAccept(
        allowFerries.toAccept(),
        allowTolls.toAccept(),
        allowHighways.toAccept(),
        avoidPayRoadInCountries
    )

    // Compares all eight constructor properties, using contentEquals for the array. The properties
    // are var, so a model stored as a map key or set entry must not change afterwards.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RouteModel

        if (atmPath != other.atmPath) return false
        if (routeType != other.routeType) return false
        if (timeoutInSeconds != other.timeoutInSeconds) return false
        if (name != other.name) return false
        if (allowTolls != other.allowTolls) return false
        if (allowFerries != other.allowFerries) return false
        if (allowHighways != other.allowHighways) return false
        if (!avoidPayRoadInCountries.contentEquals(other.avoidPayRoadInCountries)) return false

        return true
    }

    // Combines the same eight properties with the multiply-by-31 scheme. contentHashCode makes
    // arrays with equal contents hash equally, consistent with equals.
    override fun hashCode(): Int {
        var result = atmPath.hashCode()
        result = 31 * result + routeType.hashCode()
        result = 31 * result + timeoutInSeconds
        result = 31 * result + name.hashCode()
        result = 31 * result + allowTolls.hashCode()
        result = 31 * result + allowFerries.hashCode()
        result = 31 * result + allowHighways.hashCode()
        result = 31 * result + avoidPayRoadInCountries.contentHashCode()
        return result
    }
}
