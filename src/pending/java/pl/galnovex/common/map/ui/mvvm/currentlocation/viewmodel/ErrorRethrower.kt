package pl.galnovex.common.map.ui.mvvm.currentlocation.viewmodel

import unnamed.Consumer2

internal object ErrorRethrower : unnamed.Consumer2<Throwable> {
    @Throws(Throwable::class)
    override fun accept(throwable: Throwable) {
        // Rethrows, so the error propagates instead of being consumed here.
        throw throwable
    }
}
