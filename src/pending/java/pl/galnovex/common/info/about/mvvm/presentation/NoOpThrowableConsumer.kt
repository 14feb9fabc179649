package pl.galnovex.common.info.about.mvvm.presentation

import unnamed.Consumer2

/**
 * Ignores every throwable, for streams whose errors need no handling.
 */
object NoOpThrowableConsumer : Consumer2<Throwable> {
    override fun accept(t: Throwable) = Unit
}
