package unnamed

import android.content.Intent

/**
 * Leads a first run through its screens (user data, then map install) before the splash goes on.
 */
interface FirstRunNavigator {
    fun navigate(intent: Intent)

    /** True while a first-run screen is still to be shown. */
    val endRunning: Boolean

    fun attach(applicationNavigator: SearchNavigator)
}
