package unnamed

import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class DialogChannelHandler(
    private val dialogsRepository: DateSelectionListener,
    binaryMessenger: BinaryMessenger,
    private val mainLoopHandler: Handler,
) {
    init {
        // Only calls sent on this exact channel name reach the handler below.
        MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/dialogsChannel").apply {
            setMethodCallHandler { methodCall, result ->
                when (methodCall.method) {
                    "showDialog" -> showDialogByName(methodCall.arguments as Map<String, Any>)
                    "showDialogFromMap" -> showCommonAlertDialog(methodCall, result)
                }
            }
        }
    }

    private fun showDialogByName(data: Map<String, Any>) {
        dialogsRepository.onDayRemoved(
            // Mask 32766: every argument but the dialog name takes its default.
            DialogEntity(
                data["dialogName"] as String, null, null, null, false, null, null, null, null, false, null, null, 0, 0, false, 32766, null,
            )
        )
    }

    private fun showCommonAlertDialog(methodCall: MethodCall, result: MethodChannel.Result) {
        @Suppress("UNCHECKED_CAST")
        val dataMap = methodCall.arguments as Map<String, Any>

        // Every key must be present with exactly this type. A missing key, or a number arriving as
        // another numeric type, makes its cast throw before anything reaches the repository.
        // Mask 25568: the callbacks, allowRunFromJava, the id and dialogOnScreen take their defaults.
        val dialog = DialogEntity(
            "commonAlertDialog",
            dataMap["title"] as String,
            dataMap["message"] as String,
            dataMap["messageSmaller"] as String,
            dataMap["showNoMoreButton"] as Boolean,
            null, null, null, null, false,
            dataMap["yesButton"] as String,
            dataMap["noButton"] as String,
            dataMap["yesButtonCounter"] as Int,
            0, false, 25568, null,
        )

        dialogsRepository.onDayRemoved(dialog)
        // The Flutter result has to be delivered on the main thread.
        mainLoopHandler.post { replyWithResult(result, dialog) }
    }

    companion object {
        /**
         * Always answers with the dialog's id (a fresh one): the id the shown dialog carries, which
         * Flutter's answers on the common alert dialog channel name.
         */
        private fun replyWithResult(result: MethodChannel.Result, dialog: DialogEntity) {
            result.success(dialog.dialogId)
        }
    }
}
