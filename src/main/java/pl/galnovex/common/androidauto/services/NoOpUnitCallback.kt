package pl.galnovex.common.androidauto.services

/**
 * Callback that does nothing.
 */
internal object NoOpUnitCallback : () -> Unit {
    /**
     * Intentionally empty; returns Unit without any side effect.
     */
    override fun invoke() {}
}
