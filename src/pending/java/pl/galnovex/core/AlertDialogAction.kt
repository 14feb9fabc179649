/*
 * Wraps a callback that takes a FileNameDialog as a Runnable, and setAlertDialog must be called
 * before run or run throws.
 */
package pl.galnovex.core

import unnamed.AppContextProvider
import unnamed.FileNameDialog

open class AlertDialogAction(val callback: (FileNameDialog) -> Unit) : Runnable {

    private var alertDialog: FileNameDialog? = null

    fun setAlertDialog(alertDialog: FileNameDialog) {
        this.alertDialog = alertDialog
    }

    override fun run() {
        val dialog = alertDialog ?: throw RuntimeException("AlertDialog is null")
        callback(dialog)
    }

    /**
     * Runs the action, dismisses the dialog, then resets AppContextProvider.
     */
    class AlertDialogRunnableAction(val action: Runnable) : AlertDialogAction({ alertDialog ->
        action.run()
        alertDialog.dismiss()
        AppContextProvider.getInstance().reset()
    })

    /**
     * Its callback is empty, so run only checks that a dialog is set.
     */
    object AlertDialogDismissAction : AlertDialogAction({
    })
}
