/*
 * A FlowOperator whose collection forwards the upstream flow directly to the downstream emitter.
 * The context, capacity, and overflow policy go to the superclass constructor, and create carries
 * them into a new instance over the same upstream. dropOperators returns that upstream unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public final class BufferedFlow<T> extends FlowOperator<T, T> {
    @Override
    public Flow<T> dropOperators() {
        return upstream;
    }

    @Override
    public Object collectFlow(Emitter<? super T> downstream, Continuation<? super Unit> continuation) {
        Object obj = upstream.collect(downstream, continuation);
        // If upstream collection suspended, its marker from
        // CoroutineSuspended.getCoroutineSuspended() is passed back so the caller suspends too.
        // Any completed value is replaced by Unit.
        return obj == CoroutineSuspended.getCoroutineSuspended() ? obj : Unit.INSTANCE;
    }

    @Override
    public ConfigurableFlow<T> create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Wraps the same upstream with the new settings rather than wrapping this operator, so
        // repeated calls do not stack operators.
        return new BufferedFlow<>(upstream, context, capacity, onBufferOverflow);
    }

    public BufferedFlow(Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    public BufferedFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker marker) {
        // The mask bits select defaults: bit 2 uses EmptyCoroutineContext, bit 4 uses capacity -3,
        // and bit 8 uses BufferOverflow.SUSPEND. For example, mask 14 defaults all three, and mask
        // 0 keeps every argument.
        this(flow, (mask & 2) != 0 ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }
}
