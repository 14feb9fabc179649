/*
 * Holds a route name and first-page flag read from a map; missing or mistyped entries make the
 * casts throw.
 */
package unnamed

internal data class FlutterPageEntity(
    val routeName: String,
    val isFirst: Boolean
) {
    companion object {

        fun fromMap(map: Map<String, Any>): FlutterPageEntity = FlutterPageEntity(
            routeName = map["routeName"] as String,
            isFirst = map["isFirst"] as Boolean
        )
    }
}
