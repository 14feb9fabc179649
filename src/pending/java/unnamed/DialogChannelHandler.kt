package unnamed

import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class DialogChannelHandler(
    private val dialogsRepository: DialogRepository,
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
            DialogEntity(
                dialogId = data["dialogName"] as String,
            )
        )
    }

    private fun showCommonAlertDialog(methodCall: MethodCall, result: MethodChannel.Result) {
        @Suppress("UNCHECKED_CAST")
        val dataMap = methodCall.arguments as Map<String, Any>

        // Every key must be present with exactly this type. A missing key, or a number arriving as
        // another numeric type, makes its cast throw before anything reaches the repository.
        val dialog = DialogEntity(
            dialogId = "commonAlertDialog",
            title = dataMap["title"] as String,
            message = dataMap["message"] as String,
            additionalMessage = dataMap["messageSmaller"] as String,
            yesButtonString = dataMap["yesButton"] as String,
            noButtonString = dataMap["noButton"] as String,
            stopDialogButton = dataMap["showNoMoreButton"] as Boolean,
            noNeedToPost = dataMap["yesButtonCounter"] as Int,
        )

        dialogsRepository.onDayRemoved(dialog)
        // The Flutter result has to be delivered on the main thread.
        mainLoopHandler.post { replyWithResult(result, dialog) }
    }

    companion object {
        @JvmField
        val placeholder: ChannelPlaceholder? = null


        /**
         * Always answers with the dialog id, which is the fixed "commonAlertDialog" for dialogs
         * built from a map.
         */
        private fun replyWithResult(result: MethodChannel.Result, dialog: DialogEntity) {
            result.success(dialog.dialogId)
        }
    }
}
