package pl.galnovex.common.map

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

}
