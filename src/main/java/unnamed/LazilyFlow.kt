/*
 * Builds a SharingCommand flow from a subscriber-count StateFlow. Each collection creates its own
 * started flag, so each collector receives START at most once.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

internal class LazilyFlow(private val source: StateFlow<Int>) :
    Flow<SharingCommand> {
    override suspend fun collect(collector: FlowCollector<SharingCommand>) {
        val started = Ref.BooleanRef()
        source.collect(LazilyEmitter(started, collector))
    }
}
