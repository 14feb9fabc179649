package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import pl.galnovex.automapa.R

open class PeekHeightBottomSheet : BottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wait for the view to be laid out before calculating the height
        setupPeekHeight(view)
    }

    fun setupPeekHeight(view: View) {
        view.doOnLayout {
            // If the dialog is null or lacks design_bottom_sheet, this non-null cast throws rather
            // than skipping.
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // from() throws unless the sheet's layout params carry a BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Set peek height to the height of the root view
            behavior.setPeekHeight(view.height)
        }
    }
}
