package pl.galnovex.common.map.ui.mvvm.soundprefonnavstart.presentation

import unnamed.StateObserver

/**
 * This only makes the mediator active; the values are ignored.
 */
internal object NoOpBooleanObserver : StateObserver<Boolean> {
    override fun onChanged(t: Boolean) { }
}
