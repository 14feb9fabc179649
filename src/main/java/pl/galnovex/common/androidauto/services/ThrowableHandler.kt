package pl.galnovex.common.androidauto.services

/**
 * Error callback that ignores the given [Throwable].
 */
internal object ThrowableHandler : (Throwable) -> Unit {
    /**
     * Intentionally empty; the throwable is dropped and never rethrown.
     */
    override fun invoke(throwable: Throwable) {
        // empty
    }
}
