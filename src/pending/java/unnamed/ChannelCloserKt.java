/*
 * Cancels a channel after its consumer ends. A null cause cancels with null, a
 * CancellationException is passed through as is, and any other throwable is wrapped in a new
 * cancellation that carries it as the cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelCloserKt {
    public static final void closeChannel(ChannelSource<?> channel, Throwable cause) {
        CancellationException ex = null;
        if (cause != null) {
            // A cause that is already a cancellation is reused as is, so it is not wrapped a
            // second time.
            CancellationException th = cause instanceof CancellationException ? (CancellationException) cause : null;
            if (th == null) {
                th = CancellationExceptions.createCancellation("Channel was consumed, consumer had failed", cause);
            }
            ex = th;
        }
        channel.cancel(ex);
    }
}
