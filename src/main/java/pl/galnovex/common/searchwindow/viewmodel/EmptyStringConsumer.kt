/*
 * An observer that ignores every string; attaching it forever keeps a MediatorLiveData active.
 */
package pl.galnovex.common.searchwindow.viewmodel

import androidx.lifecycle.Observer

object EmptyStringConsumer : Observer<String> {
    override fun onChanged(value: String) {
        // nothing
    }
}
