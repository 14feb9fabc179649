package unnamed

import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The panel engine's own channel: tells the Flutter panel the device mode (phone or Android Auto),
 * map restarts and panel locking, and hears from it when the trial has expired.
 */
class PanelChannel(mainLoopHandler: Handler) : BaseChannelPlugin(mainLoopHandler) {
    private val trialExpired = BehaviorSubject.createDefault(false)

    override fun channelName(): String = "pl.galnovex.common.flutter/panel"

    override fun onMainMessengerReady(binaryMessenger: BinaryMessenger) {
        mainChannel?.setMethodCallHandler { call, result ->
            when (call.method) {
                "trialExpired" -> {
                    trialExpired.onNext(true)
                    result.success(null)
                }
                else -> result.notImplemented()
            }
        }
    }

    fun setUp(binaryMessenger: BinaryMessenger) = attachMainChannel(binaryMessenger)

    fun trialExpiredEvents(): Observable<Boolean> = trialExpired.hide()

    fun onAndroidAutoMode() = invokeMethod("onAndroidAutoMode", null)

    fun onPhoneMode() = invokeMethod("onPhoneMode", null)

    fun onMapRestarted() = invokeMethod("onMapRestarted", null)

    fun setPanelLocked(locked: Boolean) = invokeMethod("setPanelLocked", locked)

    fun reset() {
        trialExpired.onNext(false)
        invokeMethod("reset", null)
    }
}
