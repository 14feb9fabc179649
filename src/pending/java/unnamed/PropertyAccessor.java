package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A property read from a receiver of type {@code T}, with a value of type {@code V}.
 */
public interface PropertyAccessor<T, V> extends PropertyDescriptor<V>, Function1<T, V> {
    V get(T t);

    Object getDelegate(T t);

    Getter<T, V> getGetter();

    /**
     * Getter is itself a function from receiver to value, so it can serve as a Function1.
     */
    public interface Getter<T, V> extends PropertyDescriptor.Accessor<V>, Function1<T, V> {
    }
}
