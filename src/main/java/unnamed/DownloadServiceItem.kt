/*
 * Describes one downloadable service by flags, name and version, with name-prefix lookup and an
 * equality where the name counts only for prefix-matching items and the version never counts.
 */
package unnamed

internal class DownloadServiceItem(
    val installed: Boolean,
    val required: Boolean,
    val enabled: Boolean,
    val prefixMatch: Boolean,
    val name: String,
    val version: String,
) {
    /**
     * True only when prefixMatch is set and this item's name begins with the argument,
     * case-sensitively; e.g. name "maps_core" matches "maps" but not "Maps".
     */
    fun matches(name: String): Boolean {
        return if (prefixMatch) this.name.startsWith(name, false) else false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != DownloadServiceItem::class.java) {
            return false
        }
        other as DownloadServiceItem
        if (installed != other.installed) {
            return false
        }
        if (required != other.required) {
            return false
        }
        if (prefixMatch != other.prefixMatch) {
            return false
        }
        // Names are compared only when both items are prefix-matching, and hashCode adds the name
        // under the same condition, so equal items hash alike.
        return if (enabled != other.enabled) {
            false
        } else {
            !prefixMatch || name == other.name
        }
    }

    override fun hashCode(): Int {
        val i: Int = ((((installed.hashCode() * 31 + required.hashCode()) * 31
            + prefixMatch.hashCode()) * 31 + enabled.hashCode()) * 31 + prefixMatch.hashCode())
        return if (prefixMatch) {
            i * 31 + name.hashCode()
        } else {
            i
        }
    }
}
