/*
 * Copies every key of a KeyValueBundle into a map that keeps the key order.
 */
package unnamed

internal fun KeyValueBundle.toMap(): Map<String, Any> {
    val out = LinkedHashMap<String, Any>()
    for (key in listKeys()) {
        // A null value makes the as Any cast throw.
        out[key] = get(key) as Any
    }
    return out
}
