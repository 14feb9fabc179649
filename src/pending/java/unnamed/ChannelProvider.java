package unnamed;

/**
 * This type is both a coroutine scope and a channel. getChannel returns a Channel of the same
 * element type.
 */
public interface ChannelProvider<E> extends CoroutineScope, Channel<E> {
    Channel<E> getChannel();
}
