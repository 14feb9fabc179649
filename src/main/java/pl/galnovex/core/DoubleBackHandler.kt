/*
 * Tells a single back press from a double one within a 1500 ms window. The first press posts a
 * delayed main-looper message carrying the single action and records its time in lastBackTime. A
 * second press inside the window cancels that message and runs the double action at once. If no
 * second press comes, handleMessageCallback runs the single action when the delay ends.
 */
package pl.galnovex.core

import android.os.Handler
import android.os.Looper
import android.os.Message
import kotlin.jvm.functions.Function0 as Callback
import unnamed.Logger4

/**
 * Supports right [KeyEvent] handling behaviour distinguish between single and double back key presses.
 */
object DoubleBackHandler {

    private val logger: Logger4? = null
    private val handler = Handler(Looper.getMainLooper(), ::handleMessageCallback)

    private var lastBackTime = 0L

    private const val SINGLE_BACK_MESSAGE = 0x1000
    private val buttonResetTime = 1500L

    fun onBackPressed(singleBackAction: Callback<Unit>, doubleBackAction: Callback<Unit>): Boolean {
        val backTime = System.currentTimeMillis()
        // For example, with lastBackTime at 10000, a press at 11200 counts as double because 11500
        // > 11200, while a press at 12000 schedules a single action and stores 12000.
        val isKeepEvent = if (lastBackTime + buttonResetTime > backTime) {
            logger?.debug("call double back action")
            handler.removeMessages(SINGLE_BACK_MESSAGE)
            doubleBackAction.invoke()
            false
        } else {
            logger?.debug("schedule single back action")
            handler.updateBackMessage(singleBackAction)
            lastBackTime = backTime
            true
        }
        return isKeepEvent
    }

    private fun Handler.updateBackMessage(action: Callback<Unit>) {
        // Removing first keeps at most one single-back message pending.
        removeMessages(SINGLE_BACK_MESSAGE)
        sendMessageDelayed(buildMessage(action), buttonResetTime)
    }

    private fun handleMessageCallback(message: Message): Boolean {
        // Returns false for any other message, leaving it to the handler's default handling.
        val keep = if (message.what == SINGLE_BACK_MESSAGE) {
            logger?.debug("call single back action")
            (message.obj as? Callback<*>)?.invoke()
            true
        } else {
            false
        }
        return keep
    }

    private fun Handler.buildMessage(action: Callback<Unit>): Message =
        obtainMessage(SINGLE_BACK_MESSAGE, action)
}
