package pl.galnovex.common.flutter.methodchannel.speedcam

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor
import unnamed.Analytics
import unnamed.Callback
import unnamed.Logger2

class SpeedCamChannel(binaryMessenger: BinaryMessenger) {

    init {
        // Every call on this channel name is handled by SpeedCamCallHandler.
        MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/speedcam").setMethodCallHandler(SpeedCamCallHandler())

    }

    companion object {
        private val logger: Logger2? = null
    }

    private class SpeedCamCallHandler() : MethodChannel.MethodCallHandler {

        override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

            when (call.method) {

                "speedCamOn" -> {
                    logger?.log("speedCamOn")
                    Analytics.INSTANCE.trackSpeedCamsEnable()
                    // Turning speed cams on clears suppression, which switches native low-power
                    // mode off. The route holder is updated first, and the native flag is changed
                    // through the task executor.
                    SimpleNativeTaskExecutor.scheduleAsDirtyTask(ClearSpeedCamSuppression)
                }

                "speedCamOff" -> {
                    logger?.log("speedCamOff")
                    Analytics.INSTANCE.trackSpeedCamsDisable()
                    SimpleNativeTaskExecutor.scheduleAsDirtyTask(SetSpeedCamSuppression)
                }

            }

        }

        /**
         * Suppression means low-power mode on. These objects hold no state, so one instance serves
         * every call.
         */
        object SetSpeedCamSuppression : Callback {
            fun setSpeedCamSuppression() = GpsStateAwareApplication.getAutoMapa().setLowPowerMode(true)
            override fun invoke() = setSpeedCamSuppression()
        }

        object ClearSpeedCamSuppression : Callback {
            fun clearSpeedCamSuppression() = GpsStateAwareApplication.getAutoMapa().setLowPowerMode(false)
            override fun invoke() = clearSpeedCamSuppression()
        }

    }

}
