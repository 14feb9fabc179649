package pl.galnovex.common.map

import io.reactivex.Observable
import unnamed.LicenseManager

class MapRepository {

    enum class MapType {
        POLAND, EUROPE
    }

    fun isEurope(): Boolean {
        return getMapType() == MapType.EUROPE
    }

    fun getMapType(): MapType {
        // Any code other than PL or EU, in any letter case, falls back to POLAND.
        return when(LicenseManager.getRegionCode().uppercase()) {
            "PL" -> MapType.POLAND
            "EU" -> MapType.EUROPE
            else -> MapType.POLAND
        }
    }

    /**
     * The map type follows the licence's region code and nothing signals a change of it, so the
     * stream gives the current type and completes.
     */
    fun observeMapType(): Observable<MapType> = Observable.fromCallable { getMapType() }

}
