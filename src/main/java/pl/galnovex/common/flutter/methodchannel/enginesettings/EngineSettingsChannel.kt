/*
 * Bridges a Flutter method channel to the map engine's display settings. The traffic flag goes
 * through the BinaryMessengerHolder instance, which is read and written synchronously inside the
 * handler. Every other toggle is queued on SimpleNativeTaskExecutor as a call into FSettings.
 * Setters never answer the Dart caller. Of the two queries, isTrafficOn replies at once, while
 * isTrafficLightsOn replies later from a native task callback via mainHandler.
 */
package pl.galnovex.common.flutter.methodchannel.enginesettings

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.flutter.jni.FSettings
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor
import unnamed.BinaryMessengerHolder

internal class EngineSettingsChannel(binaryMessenger: BinaryMessenger) {

    /**
     * Bound to the main looper so that the isTrafficLightsOn reply, produced on the native task's
     * callback, can be posted back onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the traffic state that setTrafficOn, setTrafficOff and isTrafficOn read and write,
     * kept apart from the FSettings native calls.
     */
    private val engineSettings = BinaryMessengerHolder()

    init {
        MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/engineSettings")
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "setTrafficOn" -> {
                        engineSettings.setTraffic(true)
                    }
                    "setTrafficOff" -> {
                        engineSettings.setTraffic(false)
                    }
                    "isTrafficOn" -> {
                        // Answered inline from the holder, so unlike isTrafficLightsOn no native
                        // task or thread hop is involved.
                        result.success(engineSettings.isTrafficOn)
                    }
                    "setTransportOn" -> {
                        // Queued without waiting for completion, and the handler returns at once
                        // without calling result.
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setTransportOn() })
                    }
                    "setTransportOff" -> {
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setTransportOff() })
                    }
                    "setPoiOn" -> {
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setPoiOn() })
                    }
                    "setPoiOff" -> {
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setPoiOff() })
                    }
                    "setBuildingsOn" -> {
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setBuildingsOn() })
                    }
                    "setBuildingsOff" -> {
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setBuildingsOff() })
                    }
                    "setTrafficLightsOn" -> {
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setTrafficLightsOn() })
                    }
                    "setTrafficLightsOff" -> {
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setTrafficLightsOff() })
                    }
                    "isTrafficLightsOn" -> {
                        // The first lambda runs as the native task, and its return value reaches
                        // the second lambda as it, which forwards it to Dart.
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.isTrafficLightsOn() }, {
                            // the result has to be delivered on the main thread
                            mainHandler.post {
                                result.success(it)
                            }
                        })
                    }
                    "setAddressesOn" -> {
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setAddressesOn() })
                    }
                    "setAddressesOff" -> {
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({ FSettings.setAddressesOff() })
                    }
                }
            }
    }

}
