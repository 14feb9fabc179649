/*
 * Ignores every value, so attaching it only keeps a LiveData active.
 */
package pl.galnovex.common.map.ui.mvvm.soundprefonnavstart.presentation

import androidx.lifecycle.Observer

internal object NoOpBooleanObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean) { }
}
