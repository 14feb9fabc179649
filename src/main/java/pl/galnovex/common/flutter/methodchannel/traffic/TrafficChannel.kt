/*
 * Bridges traffic data between Flutter and native code over the traffic method channel. A status
 * request reads FTraffic.getTrafficStatus() through SimpleNativeTaskExecutor and replies on the
 * main looper. An update request hops to the main looper and schedules
 * autoMapaWrapper.onTrafficInstantObtain(). When that task completes, a fresh status is pushed to
 * Flutter as statusUpdated. Replies and pushes go through mainLoopHandler because Flutter channel
 * results and invocations belong on the platform thread.
 */
package pl.galnovex.common.flutter.methodchannel.traffic

import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.flutter.jni.FTraffic
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor
import unnamed.AutoMapaWrapper

class TrafficChannel(
        binaryMessenger: BinaryMessenger, private val autoMapaWrapper: AutoMapaWrapper, private val mainLoopHandler: Handler) {

    /**
     * Outgoing calls go through this instance, while incoming calls reach the handler registered
     * in init under the same name.
     */
    val methodChannel: MethodChannel = MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/traffic")

    init {
        MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/traffic").setMethodCallHandler(object : MethodChannel.MethodCallHandler {
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
                // updateTrafficData gets no reply through result; Flutter learns of new data from
                // the later statusUpdated call.
                when (call.method) {
                    "getTrafficStatus" -> sendTrafficStatus(result)
                    "updateTrafficData" -> postTrafficUpdate()
                }
            }
        })
    }

    private fun sendTrafficStatus(result: MethodChannel.Result) {
        // The status map, which may be null, is produced by the executor and then posted to the
        // main looper before result.success runs.
        SimpleNativeTaskExecutor.scheduleAsDirtyTask(GetTrafficStatus) { status ->
            mainLoopHandler.post(object : Runnable {
                override fun run() {
                    result.success(status)
                }
            })
        }
    }

    private fun postTrafficUpdate() {
        mainLoopHandler.post(object : Runnable {                       // wylądujmy na mainThread
            override fun run() {
                SimpleNativeTaskExecutor.scheduleAsDirtyTask({ autoMapaWrapper.onTrafficInstantObtain() }, { pushStatusUpdate() })
            }
        })
    }

    private fun pushStatusUpdate() {
        mainLoopHandler.post(object : Runnable {
            override fun run() {
                // Unlike GetTrafficStatus, this read runs directly on the main thread, not through
                // the executor.
                methodChannel.invokeMethod("statusUpdated", FTraffic.getTrafficStatus())
            }
        })
    }

    private object GetTrafficStatus : () -> HashMap<String, Any>? {
        override fun invoke() = FTraffic.getTrafficStatus()
    }
}
