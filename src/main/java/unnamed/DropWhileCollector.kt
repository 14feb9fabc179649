/*
 * Skips values while the predicate holds and forwards every value from the first failing one on,
 * using a shared flag that stays set once tripped.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class DropWhileCollector<T>(
    private val flag: Ref.BooleanRef,
    private val collector: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (flag.element || !predicate(value)) {
            flag.element = true
            collector.emit(value)
        }
    }
}
