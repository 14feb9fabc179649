package pl.galnovex.core.context

import android.content.Context
import android.content.Intent
import android.os.Handler
import unnamed.Callback
import unnamed.LibCore
import unnamed.PopupPermissionCheck
import unnamed.PopupPermissionSettingsLauncher
import unnamed.XiaomiPopupSettings

/**
 * Starts an activity with Xiaomi popup window permission verification.
 * @param intent to start
 * @param onNoPermission callback to invoke in case there is no popup window permission
 * @param tmDelay timeout to wait
 */
fun Context.startActivityWithXiaomiPopupPermissionVerification(
        intent: Intent,
        onNoPermission: Callback = {},
        tmDelay: Long = 1500) {

    val popupPermissionCheck = PopupPermissionCheck(XiaomiPopupSettings,
            LibCore.getInstance().sharedPrefSynchronizedWrapper)

    // pre-start routines
    if (popupPermissionCheck.required) {
        // Tracking starts before startActivity so the observer can see the target activity come
        // up. An intent without an explicit component is never tracked.
        LibCore.getInstance().activeLifecycleOwnersObserver?.let { activeLifecycleOwnersObserver ->
            // Xiaomi: popup permission
            intent.component?.className?.let { className ->
                activeLifecycleOwnersObserver.track(className)
            }
        }
    }

    startActivity(intent)

    // post-start routines
    if (popupPermissionCheck.required) {
        // Runs under the same required flag as the tracking above, so isVerified is only asked
        // about a class that was tracked.
        checkPopupPermissionDelayed(intent, onNoPermission, tmDelay)
    }

}

fun Context.startActivityWithXiaomiPopupPermissionVerification(intent: Intent) {
    // No tmDelay is passed, so the default of 1500 ms applies.
    startActivityWithXiaomiPopupPermissionVerification(intent, {})
}

/*** POPUP PERMISSION ROUTINES ***/

private fun Context.checkPopupPermissionDelayed(
        intent: Intent,
        onNoPermission: Callback,
        tmDelay: Long) {

    intent.component?.className?.let { className ->
        val activeLifecycleOwnersObserver = LibCore.getInstance().activeLifecycleOwnersObserver
        activeLifecycleOwnersObserver?.let {
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a thread that has one.
            Handler().postDelayed({
                // Xiaomi: popup permission
                if (!activeLifecycleOwnersObserver.isVerified(tmDelay, className)) {
                    val xiaomiPopupPermissionSettingsLauncher = PopupPermissionSettingsLauncher()
                    xiaomiPopupPermissionSettingsLauncher.launch(this)
                    onNoPermission.invoke()
                }
            }, tmDelay)
        }
    }

}
