/*
 * Reads a point's coordinates, description and type from an intent, then adds that point to
 * favorites under the given name, marked as added from an address.
 */
package unnamed

import android.content.Intent
import pl.galnovex.common.jni.StringValue

class AddressIntentHandler() : ContextMenuStrategy2() {

    @JvmField
    var latitude = 0.0
    @JvmField
    var longitude = 0.0
    @JvmField
    var description: StringValue? = null
    @JvmField
    var type = -1

    override fun isVisibleOnMap(): Boolean {
        return true
    }

    override fun setTitle(name: StringValue) {
        addGeoPointToFavorites(
            name = name,
            description = description,
            latitude = latitude,
            longitude = longitude,
            type = type,
            source = AddSource.ADD_FROM_ADDRESS
        )
    }

    override fun handleIntent(intent: Intent) {
        // Missing coordinate extras read as 0.0, and a missing TYPE as -1, matching the field
        // defaults.
        latitude = intent.getDoubleExtra("LATITUDE", 0.0)
        longitude = intent.getDoubleExtra("LONGITUDE", 0.0)
        description = intent.getSerializableExtra("DESCRIPTION") as StringValue?
        type = intent.getIntExtra("TYPE", -1)

        // After handleIntent, description is never null.
        if (description == null) {
            description = StringValue("", 7)
        }
    }

}
