/*
 * Implements an empty coroutine context as a serializable singleton. A lookup finds nothing,
 * removing a key changes nothing, and adding another context yields that other context. Folding
 * returns the initial value untouched.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext,
        Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    /**
     * Makes a deserialized copy resolve to INSTANCE instead of becoming a separate object.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public int hashCode() {
        // The hash is a constant zero; equals is not overridden, so identity equality applies.
        return 0;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
