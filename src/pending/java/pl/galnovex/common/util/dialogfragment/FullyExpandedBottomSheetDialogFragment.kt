/*
 * Gives a bottom sheet dialog fragment base whose sheet opens at its content's full height: once
 * the content view is measured, its height becomes the sheet's peek height. onViewCreated triggers
 * that adjustment, and onDestroyView clears a view cache map through an overridable method.
 */
package pl.galnovex.common.util.dialogfragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.galnovex.automapa.R
import unnamed.afterMeasured

open class FullyExpandedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var mViewCache : HashMap<*, *>? = null
    open fun clearViewCache() { mViewCache?.clear() }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fixBottomSheetIssues(view)
    }

    // Uses the content view's height as peek height so the sheet opens fully expanded
    fun fixBottomSheetIssues(view: View){
        view.afterMeasured{
            // The cast throws if the dialog is null or has no design_bottom_sheet view.
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from<View>(bottomSheet)
            behavior.peekHeight = view.height
        }
    }
}
