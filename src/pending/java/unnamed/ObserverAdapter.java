/*
 * Adapts a Transformer4 function to the ValueCallback interface so it can be registered as an
 * observer; each onResult value is passed to the function and its return value is dropped.
 * Equality and hash code follow only the wrapped function, so two adapters around the same
 * function compare equal. The nested SegmentForwarder relays segment change notifications to a
 * ChangeHandler with the sender and position unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements ValueCallback, FunctionAdapter {
    public final Transformer4 function;

    public ObserverAdapter(Transformer4 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final ResultTypeMarker<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onResult(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must implement both interfaces, so an object that only exposes an equal
        // delegate does not match.
        if (!(other instanceof ValueCallback) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because both use only the delegate function.
        return getFunctionDelegate().hashCode();
    }

    public static final class SegmentForwarder<E> implements SegmentListener {
        public final ChangeHandler<Chunk<? extends E>> downstream;

        public SegmentForwarder(ChangeHandler<? super Chunk<? extends E>> downstream) {
            // The handler accepts any chunk of E, so narrowing its declared type is safe.
            this.downstream = (ChangeHandler<Chunk<? extends E>>) (ChangeHandler) downstream;
        }

        @Override
        public void onChanged(ConcurrentSegment<?> sender, int position) {
            downstream.handle(sender, position);
        }
    }
}
