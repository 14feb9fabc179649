/*
 * Starts ApplicationService once, guarded by the shared ApplicationServiceManager.started flag
 * that StopServiceTask clears. On API 26 to 29 a plain start may throw IllegalStateException,
 * which is caught and recorded, and that leaves started false so a later run retries. Other
 * versions go through ServiceStarter.startForeground.
 */
package pl.galnovex.common.service

import android.content.Intent
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.ServiceStarter

internal object StartServiceTask : Runnable {
    override fun run() {
        // Skipping when started is true keeps repeated runs from starting the service twice.
        if (!ApplicationServiceManager.started) {
            val intent = Intent(ApplicationServiceManager.context, ApplicationService::class.java)

            // API 26..29 use a plain service start, other versions a foreground start
            if (Build.VERSION.SDK_INT in 26..29) {
                try {
                    ApplicationServiceManager.context.startService(intent)
                    ApplicationServiceManager.started = true
                    FirebaseCrashlytics.getInstance().log("startService(ApplicationService)")
                    // The custom key holds the time of the last successful start in epoch
                    // milliseconds.
                    FirebaseCrashlytics.getInstance().setCustomKey("startService(ApplicationService)", System.currentTimeMillis())
                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().log("startService(ApplicationService) failed")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ApplicationServiceManager.logger?.error(e, "startService(ApplicationService)")
                }
            } else {
                ServiceStarter.startForeground(ApplicationServiceManager.context, intent)
                ApplicationServiceManager.started = true
                FirebaseCrashlytics.getInstance().log("startForegroundService(ApplicationService)")
                FirebaseCrashlytics.getInstance().setCustomKey("startForegroundService(ApplicationService)", System.currentTimeMillis())
            }
        }
    }
}
