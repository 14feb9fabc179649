/*
 * A delegating listener whose source can be set only once. get forwards to that source and throws
 * IllegalStateException if called before it is assigned.
 */
package unnamed;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SetOnceHolder<T> implements TypedResultListener<T> {
    public TypedResultListener<T> source;

    /**
     * Casts the holder to SetOnceHolder, so passing any other TypedResultListener implementation
     * throws ClassCastException.
     */
    public static <T> void bind(TypedResultListener<T> holder, TypedResultListener<T> delegate) {
        assign((SetOnceHolder) holder, delegate);
    }

    public static <T> void assign(SetOnceHolder<T> setOnceHolder, TypedResultListener<T> delegate) {
        Preconditions.checkNotNull(delegate);
        // A second assignment throws, and the source set first is kept.
        if (setOnceHolder.source != null) {
            throw new IllegalStateException();
        }
        setOnceHolder.source = delegate;
    }

    @Override
    public T get() {
        Provider provider = this.source;
        if (provider != null) {
            return (T) provider.get();
        }
        throw new IllegalStateException();
    }
}
