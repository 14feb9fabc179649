package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link Sink} which forwards calls to another. Useful for subclassing.
 */
public abstract class ForwardingSink implements Sink {
    /**
     * {@link Sink} to which this instance is delegating.
     */
    public final Sink delegate;

    /**
     * Create a new forwarding sink.
     *
     * @param delegate the instance to which this instance is delegating
     */
    public ForwardingSink(Sink delegate) {
        Intrinsics.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * close, flush and timeout pass straight through, so subclasses override only what they
     * change.
     */
    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        // Only source is checked; byteCount goes to the delegate unchanged.
        Intrinsics.checkNotNull(source, "source");
        delegate.write(source, byteCount);
    }

    @Override
    public String toString() {
        // Shows the runtime subclass name around the delegate, so nested wrappers print as a
        // chain.
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
