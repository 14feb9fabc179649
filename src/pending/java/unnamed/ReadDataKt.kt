/*
 * Returns the current state's fetch result through collectWith, ignoring its second argument.
 */
package unnamed

suspend fun <T> StateSource<T>.readData(): T {
    return collectWith { state, _ ->
        state.fetch()
    }
}
