/*
 * Chooses a channel class and buffer size from a capacity code and an overflow policy, with a
 * second entry point that fills in defaults from a bit mask.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFactoryKt {
    public static final <E> Channel2<E> createChannel(int capacity, BufferOverflow onBufferOverflow, Transformer4<? super E, Unit> onUndeliveredElement) {
        Channel2<E> channel;
        // -2 takes the default capacity, -1 is the conflated case named below, and
        // Integer.MAX_VALUE always gives a RendezvousChannel whatever the policy. Any other value
        // is the buffer size. SUSPEND builds a RendezvousChannel and other policies a
        // BufferedChannel, which has size 1 for codes -2 and 0.
        if(capacity != -2) {
            if(capacity != -1) {
                if(capacity != 0) {
                    if(capacity != Integer.MAX_VALUE) {
                        if(onBufferOverflow == BufferOverflow.SUSPEND) {
                            channel = new RendezvousChannel<>(capacity, onUndeliveredElement);
                        } else {
                            channel = new BufferedChannel<>(capacity, onBufferOverflow, onUndeliveredElement);
                        }
                    } else {
                        channel = new RendezvousChannel<>(Integer.MAX_VALUE, onUndeliveredElement);
                    }
                } else if(onBufferOverflow == BufferOverflow.SUSPEND) {
                    channel = new RendezvousChannel<>(0, onUndeliveredElement);
                } else {
                    channel = new BufferedChannel<>(1, onBufferOverflow, onUndeliveredElement);
                }
            } else {
                if(onBufferOverflow != BufferOverflow.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }

                // Conflated means a one-slot buffer that drops the oldest element, so SUSPEND is
                // the only policy the caller may pass.
                channel = new BufferedChannel<>(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
            }
        } else if(onBufferOverflow == BufferOverflow.SUSPEND) {
            channel = new RendezvousChannel<>(Channel2.Companion.getDefaultCapacity(), onUndeliveredElement);
        } else {
            channel = new BufferedChannel<>(1, onBufferOverflow, onUndeliveredElement);
        }

        return channel;
    }

    // Replaces the arguments flagged in the mask with their defaults.
    public static Channel2 createChannelWithDefaults(int capacity, BufferOverflow onBufferOverflow, Transformer4 onUndeliveredElement, int defaultsMask, Object marker) {
        // For example, mask 3 resets capacity to 0 and the policy to SUSPEND, which gives a
        // RendezvousChannel of capacity 0 with the passed callback. Bit 4 also clears that
        // callback.
        if((defaultsMask & 1) != 0) {
            capacity = 0;
        }

        if((defaultsMask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }

        if((defaultsMask & 4) != 0) {
            onUndeliveredElement = null;
        }

        return createChannel(capacity, onBufferOverflow, onUndeliveredElement);
    }
}
