/*
 * Receives integer-argument calls from a Flutter method channel and forwards each to one
 * DateSelectionListener callback. The handlers are only reached through the channel after
 * registerWith has attached it to the messenger; each on* method passes its integer unchanged.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class DialogChannelHandler2(private val dialogRepository: DateSelectionListener) {
    fun registerWith(binaryMessenger: BinaryMessenger) {
        // Each of the four method names maps to one handler; names not listed are ignored.
        MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/CommonAlertDialogChannel").setMethodCallHandler {
            call: MethodCall, _ ->
            when (call.method) {
                "callMethodOnCheck" -> onCheck(call.arguments as Int)
                "callMethodYes" -> onYes(call.arguments as Int)
                "callMethodNo" -> onNo(call.arguments as Int)
                "callMethodOnHide" -> onHide(call.arguments as Int)
            }
        }
    }
    /**
     * The call named "callMethodOnCheck" ends here, as a year selection.
     */
    fun onCheck(argument: Int){
        dialogRepository.onYearSelected(argument)
    }
    fun onYes(argument: Int){
        dialogRepository.onMonthAdded(argument)
    }
    /**
     * The call named "callMethodNo" ends here, as a month selection.
     */
    fun onNo(argument: Int){
        dialogRepository.onMonthSelected(argument)
    }
    fun onHide(argument: Int){
        dialogRepository.onMonthRemoved(argument)
    }
}
