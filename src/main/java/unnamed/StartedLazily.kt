package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/**
 * [SharingStarted] that emits [SharingCommand.START] once, on the first positive subscription count,
 * and never stops the upstream flow.
 */
private class StartedLazily
    : SharingStarted {

    // Each collection of the returned flow keeps its own started flag, so START is sent once per
    // collection.
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        LazilyFlow(subscriptionCount)

    override fun toString(): String = "SharingStarted.Lazily"
}
