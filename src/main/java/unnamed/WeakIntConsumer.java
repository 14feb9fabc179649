/*
 * Passes int values to a Consumer<Integer> through a WeakReference, and dispatch throws
 * InvalidParameterException if the consumer has been collected. The constructor also keeps a
 * strong reference in listener, so while this object stays reachable the weak reference cannot be
 * cleared by collection.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;

import pl.galnovex.common.util.lambda.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeakIntConsumer {
    public final void dispatch(int data) {
        Consumer<Integer> listener = this.listenerRef.get();
        if (listener == null) {
            throw new InvalidParameterException("Consumer weak reference got gc-ed.");
        }
        listener.accept(data);
    }

    public final Consumer<Integer> listener;
    public final WeakReference<Consumer<Integer>> listenerRef;

    // Default listener: drops the value.
    public static final void ignore(Integer it) {
    }

    public WeakIntConsumer(Consumer<Integer> listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.listenerRef = new WeakReference<>(listener);
    }

    public WeakIntConsumer() {
        this(null, 1, null);
    }

    public WeakIntConsumer(Consumer consumer, int i, DefaultConstructorMarker marker) {
        // Bit 0 of i marks the consumer argument as defaulted; the no-arg constructor passes 1, so
        // the lambda that ignores the value is used.
        this((i & 1) != 0 ? (it -> ignore(it)) : consumer);
    }
}
