/*
 * Registers a Flutter method channel handler that forwards two route commands from Dart to the
 * native AmRoute layer, never replying through result; any other method name falls through without
 * effect.
 */
package pl.galnovex.common.flutter.methodchannel.amroute

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor

internal class RouteChannel(binaryMessenger: BinaryMessenger) {

    init {
        MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/route")
            .setMethodCallHandler { call, _ ->
                when (call.method) {
                    "routeCalculationErrorConfirmed" -> {
                        // Runs inline on the thread that delivers the channel call.
                        AmRoute.setRouteCalculationErrorConfirmed()
                    }
                    "stopCalculateIfNotFixed" -> {
                        // Queued through the native task executor instead of being run inline.
                        SimpleNativeTaskExecutor.scheduleAsNativeTask({
                            AmRoute.stopCalculateIfNotFixed()
                        })
                    }
                }
            }
    }
}
