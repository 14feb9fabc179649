/*
 * RxJava consumer that throws every Throwable it receives straight back.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel

import io.reactivex.functions.Consumer

object ErrorRethrower : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        throw t
    }
}
