/*
 * Stops ApplicationService only when the shared started flag says it was started, and clears the
 * flag first so StartServiceTask can start it again.
 */
package pl.galnovex.common.service

import android.content.Intent

internal object StopServiceTask : Runnable {
    override fun run() {
        if (ApplicationServiceManager.started) {
            ApplicationServiceManager.started = false
            val intent = Intent(ApplicationServiceManager.context, ApplicationService::class.java)
            ApplicationServiceManager.context.stopService(intent)
        }
    }
}
