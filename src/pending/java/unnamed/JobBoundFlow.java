/*
 * Wraps an upstream flow together with a job. collect passes the collector and continuation
 * straight to upstream, and fuse delegates to FlowFusion.fuse with this wrapper as the flow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public final class JobBoundFlow<T> implements TypedFlow<T>, BaseFlow, FusibleTypedFlow<T> {
    public final TypedFlow<T> upstream;
    private final Job job;

    public JobBoundFlow(TypedFlow<? extends T> upstream, Job job) {
        // The unchecked cast lets an upstream of any subtype of T be stored as TypedFlow<T>.
        this.upstream = (TypedFlow<T>) upstream;
        this.job = job;
    }
    @Override
    public Object collect(Emitter collector, Continuation continuation) {
        return upstream.collect(collector, continuation);
    }

    @Override
    public BaseFlow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowFusion.fuse(this, context, capacity, onBufferOverflow);
    }
}
