package pl.galnovex.common.androidauto.services

/**
 * Action that does nothing.
 */
internal object NoOpUnitAction : () -> Unit {
    /**
     * Intentionally empty; returns Unit without any side effect.
     */
    override fun invoke() {}
}
