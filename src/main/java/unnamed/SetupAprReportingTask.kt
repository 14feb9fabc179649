/*
 * A native-thread task that passes its fixed enabled flag to AmSettings' APR reporting setup and
 * sends no reply.
 */
package unnamed

import pl.galnovex.common.jni.AmSettings

class SetupAprReportingTask(
    private val enabled: Boolean
) : AbstractNativeTask() {

    override fun runInNativeThread() {
        AmSettings.setupAprReporting(enabled)
    }

    override fun toString(): String {
        return "AppConfigChannel.setupAprReporting"
    }
}
