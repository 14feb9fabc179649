package unnamed

import android.app.Activity
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment

/**
 * Shrinks the dialog window to [maxWidth] and [maxHeight] when the view is larger.
 */
fun DialogFragment.applyDialogSize(
    maxWidth: Int?,
    maxHeight: Int?
) {
    val viewWidth = view!!.width
    val viewHeight = view!!.height
    // This only shrinks: a view already within the limit keeps its current window size.
    val newDialogWidth = if (maxWidth != null && viewWidth > maxWidth) maxWidth else null
    val newDialogHeight = if (maxHeight != null && viewHeight > maxHeight) maxHeight else null
    setDialogWindowSize(newDialogWidth, newDialogHeight)
}
/**
 * Run [function] when the view is finished laying out.
 */
fun DialogFragment.runWhenViewLaidOut(
        function: () -> Unit
) {
    // view!! throws when the fragment has no view yet.
    view!!.doOnLayout { function() }
}

/**
 * Sets the size of the dialog when the view is laid out.
 *
 * [width] and [height] are margins kept on each side of the screen; a `null` margin
 * leaves that dimension unchanged.
 */
fun DialogFragment.setDialogSizeWhenReady(
        width: Int? = null,
        height: Int? = null
) = runWhenViewLaidOut {
    val screenSize = DisplayInsets.getScreenSize(activity as Activity)
    // The margin applies to each side, so a 1080-pixel-wide screen with width 40 caps the dialog
    // at 1000.
    val maxWidth = width?.let { screenSize.x - it * 2 }
    val maxHeight = height?.let { screenSize.y - it * 2 }
    applyDialogSize(maxWidth, maxHeight)
}

/**
 * Sets the window size.
 *
 * A `null` dimension is left unchanged.
 */
fun DialogFragment.setDialogWindowSize(
        width: Int?,
        height: Int?
) {
    val layoutParams = dialog?.window?.attributes ?: return
    if (width != null)
        layoutParams.width = width
    if (height != null)
        layoutParams.height = height

    // Assigning attributes back applies the changed params to the window.
    dialog?.window?.attributes = layoutParams
}
