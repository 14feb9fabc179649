/*
 * Holds one value and three three-argument functions as immutable fields, exposing each through
 * the ValueHolder7 getters. The main constructor accepts wildcard-typed functions and stores them
 * under exact types. The default-argument constructor clears the handler based on a mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;

public final class LambdaHolder<Q> implements ValueHolder7<Q> {

    public final Object value;

    public final TriFunction<Object, SelectionOwner<?>, Object, Unit> interceptor;

    public final TriFunction<Object, Object, Object, Object> transform;

    public final TriFunction<SelectionOwner<?>, Object, Object, TriFunction<Throwable, Object, CoroutineContext, Unit>> handler;

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public TriFunction<Object, SelectionOwner<?>, Object, Unit> getInterceptor() {
        return this.interceptor;
    }

    @Override
    public TriFunction<SelectionOwner<?>, Object, Object, TriFunction<Throwable, Object, CoroutineContext, Unit>> getHandler() {
        return this.handler;
    }

    @Override
    public TriFunction<Object, Object, Object, Object> getTransform() {
        return this.transform;
    }

    /**
     * The raw casts let the loosely typed parameters be stored in the narrower field types.
     * Generic checks happen only where the functions are invoked.
     */
    public LambdaHolder(Object value, TriFunction<Object, ? super SelectionOwner<?>, Object, Unit> interceptor, TriFunction<Object, Object, Object, ? extends Object> compose, TriFunction<? super SelectionOwner<?>, Object, Object, ? extends TriFunction<? super Throwable, Object, ? super CoroutineContext, Unit>> handler) {
        this.value = value;
        this.interceptor = (TriFunction) interceptor;
        this.transform = (TriFunction) compose;
        this.handler = (TriFunction) handler;
    }

    // Default-argument constructor: bit 8 of the mask leaves the handler unset
    public LambdaHolder(Object value, TriFunction interceptor, TriFunction transform, TriFunction handler, int mark, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask is tested with mark & 8. For example, mark 8 or 9 yields a null handler, while
        // mark 0 or 4 keeps the passed one. No other bit affects any argument.
        this(value, interceptor, transform, (mark & 8) != 0 ? null : handler);
    }
}
