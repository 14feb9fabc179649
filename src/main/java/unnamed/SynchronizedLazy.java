/*
 * Computes a value on first access from a Function0 and caches it, using the SingletonHolder2
 * sentinel to mean not yet computed. Concurrent first callers may each run the initializer, but a
 * compare-and-set lets only the first result be stored, and every caller gets that stored value.
 * Serialization writes a ResolvedLazy holding the computed value in place of this object.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy<T> implements ValueHolder4<T>, Serializable {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final AtomicReferenceFieldUpdater<SynchronizedLazy<?>, Object> valueUpdater = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "");

    public volatile Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public SynchronizedLazy(Function0<? extends T> initializer2) {
        Intrinsics.checkNotNullParameter(initializer2, "initializer");
        this.initializer = initializer2;
        this.value = SingletonHolder2.INSTANCE;
        this.lock = SingletonHolder2.INSTANCE;
    }

    private final void readObject(ObjectInputStream in) throws InvalidObjectException {
        // Direct deserialization is refused; instances come back only through the writeReplace
        // proxy.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new ResolvedLazy(getValue());
    }

    public T getValue() {
        T t;
        Object v = this.value;
        SingletonHolder2 singletonHolder2 = SingletonHolder2.INSTANCE;
        // Fast path: any value other than the sentinel has already been published, null included.
        if (v != singletonHolder2) {
            return (T) v;
        }
        Function0<? extends T> i = this.initializer;
        // A null initializer means another thread already stored its result and cleared it; a
        // failed compare-and-set means it stored one while this thread was computing; both cases
        // return the stored value and discard this thread's result. If invoke throws, the sentinel
        // stays and the next call tries again.
        if (i == null || !valueUpdater.compareAndSet(this, singletonHolder2, t = i.invoke())) {
            return (T) this.value;
        }
        // Dropping the initializer after publication lets whatever it captured be collected.
        this.initializer = null;
        return t;
    }

    public boolean isReady() {
        return this.value != SingletonHolder2.INSTANCE;
    }

    public String toString() {
        return isReady() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
