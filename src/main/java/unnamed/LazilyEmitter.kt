/*
 * Turns subscription counts into a single START command. The first positive count sets the shared
 * started flag and emits START; zero, negative and later counts emit nothing.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal class LazilyEmitter(
    private val started: Ref.BooleanRef,
    private val collector: FlowCollector<SharingCommand>,
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value <= 0) return // nothing to start without subscribers
        if (started.element) return
        started.element = true
        collector.emit(SharingCommand.START)
    }
}
