package unnamed

/**
 * Returns a [Flow] that invokes the given [action] **before** each value of the upstream [Flow] is emitted downstream.
 */
internal fun <T> Flow<T>.onEach(action: suspend (T) -> Unit): Flow<T> = object :
    Flow<T> {
    // Each value goes downstream only after action completes. If action throws, the flow stops and
    // that value is never emitted.
    override suspend fun collect(downstream: FlowCollector<T>) {
        this@onEach.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                action(value)
                downstream.emit(value)
            }
        })
    }
}
