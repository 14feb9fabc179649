/*
 * Holds two static helpers. One closes a channel source with the given exception. The other passes
 * a value to trySendBlocking on an element sender and returns that call's result untyped, as an
 * Object.
 */
package unnamed;

public final class CoroutineUtils2 {
    public static final void completeExceptionally(final ChannelSource<?> $this$completeExceptionally, final Throwable exception) {
        ChannelCloserKt.closeChannel($this$completeExceptionally, exception);
    }

    public static final <E> Object completeWithValue(final ElementSender<? super E> $this$completeWithValue, final E value) {
        return ChannelsBlockingKt.trySendBlocking($this$completeWithValue, value);
    }
}
