/*
 * Static helpers that read and write the value held by an AtomicReference by calling its get and
 * set methods directly.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceUtils {
    public static final <T> T getValue(AtomicReference<T> atomicReference) {
        return atomicReference.get();
    }

    public static final <T> void setValue(AtomicReference<T> atomicReference, T value) {
        atomicReference.set(value);
    }
}
