/*
 * Holds a value fixed at construction and always reports itself as ready. Its toString prints the
 * value, or "null" when the value is null.
 */
package unnamed;

import java.io.Serializable;

public final class ResolvedLazy<T> implements ValueHolder4<T>, Serializable {
    public final T value;

    public ResolvedLazy(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
