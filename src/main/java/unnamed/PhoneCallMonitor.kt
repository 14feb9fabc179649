/*
 * Tracks the phone call state and passes listeners 0 for idle, 1 for ringing and 2 for off-hook,
 * dropping any other state. initialize registers the call-state listener and onNoListeners
 * unregisters it, each with the caller's binder identity cleared and then restored. isSupported is
 * true only while the call state is not idle.
 */
package unnamed

import android.content.Context
import android.os.Binder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

internal class PhoneCallMonitor : ListenableState() {
    /**
     * Created lazily, so the system service lookup happens on the first registration or state
     * query.
     */
    private val telephonyManager by lazy { createTelephonyManager() }

    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> 0
                TelephonyManager.CALL_STATE_OFFHOOK -> 2
                TelephonyManager.CALL_STATE_RINGING -> 1
                else -> -1
            }.takeIf { it != -1 }
                ?.let(::notifyListeners)
        }
    }

    override fun onNoListeners() {
        val identity = Binder.clearCallingIdentity()
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        Binder.restoreCallingIdentity(identity)
    }

    override fun isSupported(): Boolean = telephonyManager.callState != TelephonyManager.CALL_STATE_IDLE

    override fun initialize(): Boolean {
        val identity = Binder.clearCallingIdentity()
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        Binder.restoreCallingIdentity(identity)
        return true
    }

    companion object {
        private fun createTelephonyManager(): TelephonyManager =
            AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }
}
