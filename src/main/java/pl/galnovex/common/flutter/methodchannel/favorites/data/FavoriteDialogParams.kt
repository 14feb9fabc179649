/*
 * Carries a favorite place's fields as a Parcelable and converts them to and from plain maps for a
 * method channel. toMap writes the coordinates under "geo", while fromMap reads them from a nested
 * map under "ptGeo".
 */
package pl.galnovex.common.flutter.methodchannel.favorites.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteDialogParams(
    val name: String,
    val description: String,
    val type: Int,
    val id: Long,
    val index: Int,
    val latitude: Double,
    val longitude: Double,
    val addedFrom: Int,
    val collectionId: Long,
) : Parcelable {
    fun toMap(): Map<String, Any> {
        // Latitude and longitude are nested in their own map instead of sitting at the top level.
        return mapOf(
            "name" to name,
            "description" to description,
            "type" to type,
            "id" to id,
            "index" to index,
            "geo" to mapOf(
                "latitude" to latitude,
                "longitude" to longitude
            ),
            "addedFrom" to addedFrom,
            "collectionId" to collectionId
        )
    }

    companion object {
        fun fromMap(params: Map<String, Any>): FavoriteDialogParams {
            // A missing or non-map value fails the cast and throws before any field is read.
            val geoPoint = params["ptGeo"] as Map<*, *>
            // type, index and addedFrom must already be Int, while id and collectionId accept any
            // Number, so an Integer 5 becomes 5L. A missing name becomes the string "null".
            return FavoriteDialogParams(
                name = params["name"].toString(),
                description = params["description"].toString(),
                type = params["type"] as Int,
                id = (params["id"] as Number).toLong(),
                index = params["index"] as Int,
                latitude = geoPoint["latitude"] as Double,
                longitude = geoPoint["longitude"] as Double,
                addedFrom = params["addedFrom"] as Int,
                collectionId = (params["collectionId"] as Number).toLong(),
            )
        }
    }
}
