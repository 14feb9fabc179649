package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the chain's rows in this list.
 */
fun RecyclerView.bindTo(chain: Chain<*, *>) {
    adapter = chain
}
