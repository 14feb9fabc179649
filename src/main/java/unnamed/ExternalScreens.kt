package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import pl.galnovex.common.dialog.SupportInfoDialog

/**
 * Screens Flutter asks the app to open: the support information screen, and the system settings
 * page of this app.
 */
object ExternalScreens {
    fun openSupport(activity: Activity) {
        activity.startActivity(Intent(activity, SupportInfoDialog::class.java))
    }

    fun openSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
