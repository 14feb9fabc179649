/*
 * Consumer that throws each Throwable it receives straight back to its caller.
 */
package pl.galnovex.common.map.ui.mvvm.currentlocation.viewmodel

import io.reactivex.functions.Consumer


internal object ErrorRethrower : Consumer<Throwable> {
    @Throws(Throwable::class)
    override fun accept(throwable: Throwable) {
        throw throwable
    }
}
