/*
 * Wraps another value holder and forwards collect and getValue to it. Buffering goes through
 * StateFlows.buffer applied to this wrapper.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ForwardingStateFlow<T> implements ValueHolder6<T>, ValueSource, FlowCollector<T> {

    public final ValueHolder6<T> delegate;
    private final Job job;

    /**
     * The unchecked cast exposes a holder of a subtype of T as a holder of T. The wrapper only
     * reads from it.
     */
    public ForwardingStateFlow(ValueHolder6<? extends T> valueHolder6, Job job) {
        this.delegate = (ValueHolder6<T>) valueHolder6;
        this.job = job;
    }

    @Override
    public Object collect(Emitter collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public ValueSource<T> transformWith(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Passes this wrapper, not the delegate, so the buffered source is built over this type.
        return StateFlows.buffer(this, context, capacity, onBufferOverflow);
    }
}
