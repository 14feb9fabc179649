/*
 * Sends an element without suspending when the channel has room, otherwise blocks the calling
 * thread until send finishes.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

@OptIn(InternalCoroutinesApi::class)
public fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> {
    trySend(element)
        .onSuccess { return ChannelResult.success(Unit) }
    // If send throws, the exception comes back as a closed result instead of propagating.
    return runBlocking {
        runCatching { send(element) }
            .fold(
                onSuccess = { ChannelResult.success(Unit) },
                onFailure = { ChannelResult.closed(it) }
            )
    }
}
