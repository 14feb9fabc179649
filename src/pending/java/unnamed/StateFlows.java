/*
 * Flow helpers: NONE and PENDING symbol markers with their accessors, a StateFlowImpl factory that
 * replaces a null initial value with NullSentinel.NULL_MARKER, and a buffer function that decides
 * whether a flow needs a channel flow.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.channels.BufferOverflow;

public final class StateFlows {

    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");

    public static final <T> StateFlow<T> stateFlowOf(T value) {
        return new StateFlowImpl<>(value == null ? NullSentinel.NULL_MARKER : value);
    }

    public static final Symbol none() {
        return NONE;
    }

    public static final Symbol pending() {
        return PENDING;
    }

    public static final <T> Flow<T> buffer(ValueHolder6<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The flow is returned unchanged only when onBufferOverflow is DROP_OLDEST and capacity is
        // 0, 1 or -2. For example, capacity 64, or overflow SUSPEND, goes to createChannelFlow.
        if ((capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            return ChannelFlowKt.createChannelFlow(flow, context, capacity, onBufferOverflow);
        } else {
            return (Flow<T>) flow;
        }
    }
}
