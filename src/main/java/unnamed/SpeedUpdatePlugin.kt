/*
 * Bridges a Flutter method channel to the speed-limit handling of the app's map engine. Each call
 * is matched by method name and its work is posted to EventBus2 on the EXCLUSIVE executor instead
 * of running inline. Unknown method names are ignored, and the result is never answered.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.GpsStateAwareApplication

class SpeedUpdatePlugin(binaryMessenger: BinaryMessenger) {

  init {
    val channel = MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/speedUpdate")
    channel.setMethodCallHandler { call, result ->
      when (call.method) {
        "updateSegmentSpeedLimit" -> updateSegmentSpeedLimit(call.arguments as Map<String, Any>)
        "cancelLastSpeedLimitUpdate" -> cancelLastUpdate()
      }
    }
  }

  fun updateSegmentSpeedLimit(map: Map<String, Any>) =
      EventBus2.getInstance().post({ applySpeedLimit(map) }, EventBus2.ExecutorType.EXCLUSIVE)
  
  fun cancelLastUpdate() = EventBus2.getInstance().post({ clearAutoMapaState() }, EventBus2.ExecutorType.EXCLUSIVE)

  companion object {
    private fun applySpeedLimit(map: Map<String, Any>) =
        GpsStateAwareApplication.getAutoMapa().updateSpeedLimit(map["speedLimit"] as Int)

    private fun clearAutoMapaState() =
        GpsStateAwareApplication.getAutoMapa().cancelLastSpeedLimit()
  }

}
