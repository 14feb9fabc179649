/*
 * An RxJava error Consumer that takes any Throwable and ignores it.
 */
package pl.galnovex.common.info.about.mvvm.presentation

import io.reactivex.functions.Consumer


object NoOpThrowableConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}
