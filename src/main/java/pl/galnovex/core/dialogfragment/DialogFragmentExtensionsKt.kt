/*
 * Extensions that size a DialogFragment's window and show or hide the soft keyboard. setMinMargins
 * waits for the next global layout, turns margins into a maximum size from the screen size, and
 * passes it through setMaxDialogSize to setDialogSize, which writes the window attributes.
 */
package pl.galnovex.core.dialogfragment

import androidx.fragment.app.DialogFragment
import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import unnamed.Callback
import unnamed.DisplayInsets
import unnamed.GlobalLayoutHelper
import unnamed.SoftInputHelper

fun DialogFragment.invokeAfterGlobalLayout(function: Callback) {
    // view!! throws if the fragment's view has not been created yet or is already destroyed.
    GlobalLayoutHelper.onGlobalLayout(view!!, function)
}

fun DialogFragment.setMinMargins(marginHorizontal: Int? = null, marginVertical: Int? = null) {
    invokeAfterGlobalLayout {
        val point = DisplayInsets.getScreenSize(activity as Activity)
        // A null margin leaves that side unconstrained; for example, a 1080-pixel-wide screen with
        // margin 40 gives a maximum width of 1000.
        val w = marginHorizontal?.let {
            point.x - 2 * it
        }
        val h = marginVertical?.let {
            point.y - 2 * it
        }
        setMaxDialogSize(w, h)
    }
}

fun DialogFragment.setMaxDialogSize(maxWidth: Int?, maxHeight: Int?) {
    val windowWidth = view!!.width
    val windowHeight = view!!.height
    // Only shrinks: a limit at or above the current view size becomes null, so setDialogSize
    // leaves that dimension as it is.
    val newWidth = maxWidth?.let {
        if (windowWidth > it) {
            it
        } else {
            null
        }
    }
    val newHeight = maxHeight?.let {
        if (windowHeight > it) {
            it
        } else {
            null
        }
    }
    setDialogSize(newWidth, newHeight)
}

fun DialogFragment.setDialogSize(width: Int?, height: Int?) {
    dialog?.window?.attributes?.let { attr ->

        width?.let {
            attr.width = it
        }

        height?.let {
            attr.height = it
        }

        dialog?.window?.attributes = attr
    }

}

fun DialogFragment.hideSoftInputKeyboard() {
    // Does nothing when the view is not attached to a window.
    view?.rootView?.windowToken?.let { windowToken ->
        val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun DialogFragment.showSoftInputKeyboard() {
    activity?.let { a ->
        SoftInputHelper.showSoftInput(a)
    }
}
