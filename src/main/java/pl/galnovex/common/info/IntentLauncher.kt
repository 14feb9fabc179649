package pl.galnovex.common.info

import android.content.Context
import android.content.Intent

/**
 * Starts activities from the context it was made with and tells the callback after each start.
 */
class IntentLauncher(private val context: Context, private val onLaunched: () -> Unit) {

    fun launch(intent: Intent) {
        context.startActivity(intent)
        onLaunched()
    }
}
