package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import pl.galnovex.automapa.R

/**
 * Shows the progress view of the screen binding while [visible] holds true, for as long as the
 * binding's lifecycle owner lives.
 */
class ProgressOverlay(binding: ViewDataBinding?, visible: LiveData<Boolean>) {
    init {
        val owner = binding?.lifecycleOwner
        if (owner != null) {
            visible.observe(owner) {
                binding.root.findViewById<View>(R.id.progress_overlay)?.visibility =
                    if (it == true) View.VISIBLE else View.GONE
            }
        }
    }
}
