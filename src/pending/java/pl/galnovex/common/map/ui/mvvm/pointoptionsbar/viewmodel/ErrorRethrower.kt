package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel

import unnamed.Consumer2

/**
 * Errors are not handled here; rethrowing from the error callback lets stream failures surface
 * instead of being swallowed.
 */
object ErrorRethrower : Consumer2<Throwable> {

    override fun accept(t: Throwable) {
        throw t
    }
}
