/*
 * Receiving side of a channel: receive and receiveCatching take a Continuation, while poll, the
 * select clause, iteration and cancel take none.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ChannelSource<E> {
    SelectClause<E> getOnReceive();

    Object poll();

    Object receive(Continuation<? super E> continuation);

    Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation);

    void cancel(CancellationException cause);

    ChannelIterator<E> iterator();
}
