/*
 * Receives speed camera on/off commands from Flutter over a method channel and turns each into an
 * analytics event plus a scheduled native task. The constructor registers the handler. For each of
 * the two recognised names, the handler logs, tracks the event, then hands a task object to
 * SimpleNativeTaskExecutor. That task ends in setShowSpeedCamsOnOffDialogResult on the object
 * returned by GpsStateAwareApplication.getAutoMapa().
 */
package pl.galnovex.common.flutter.methodchannel.speedcam

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor
import unnamed.Analytics
import unnamed.Logger4

class SpeedCamChannel(binaryMessenger: BinaryMessenger) {

    init {
        // The channel object isn't kept; registering the handler is what links the channel name to
        // the messenger.
        MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/speedcam").setMethodCallHandler(SpeedCamCallHandler())

    }

    companion object {
        private val logger: Logger4? = null
    }

    private class SpeedCamCallHandler() : MethodChannel.MethodCallHandler {

        override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

            // Only these two method names do anything.
            when (call.method) {

                "speedCamOn" -> {
                    logger?.debug("speedCamOn")
                    Analytics.INSTANCE.trackSpeedCamsEnable()
                    // Turning speed cams on clears suppression: the native on/off answer is set
                    // through the task executor.
                    SimpleNativeTaskExecutor.scheduleAsDirtyTask(ClearSpeedCamSuppression)
                }

                "speedCamOff" -> {
                    logger?.debug("speedCamOff")
                    Analytics.INSTANCE.trackSpeedCamsDisable()
                    // The task object is passed rather than called, so the native setter runs when
                    // the executor runs it, not during this call.
                    SimpleNativeTaskExecutor.scheduleAsDirtyTask(SetSpeedCamSuppression)
                }

            }

        }

        /**
         * Suppression means speed cams off (the native on/off answer false). These objects hold no
         * state, so one instance serves every call.
         */
        object SetSpeedCamSuppression : () -> Unit {
            fun setSpeedCamSuppression() = GpsStateAwareApplication.getAutoMapa().setShowSpeedCamsOnOffDialogResult(false)
            override fun invoke() = setSpeedCamSuppression()
        }

        /**
         * Same as SetSpeedCamSuppression but passes true; it is scheduled for speedCamOn.
         */
        object ClearSpeedCamSuppression : () -> Unit {
            fun clearSpeedCamSuppression() = GpsStateAwareApplication.getAutoMapa().setShowSpeedCamsOnOffDialogResult(true)
            override fun invoke() = clearSpeedCamSuppression()
        }

    }

}
