/*
 * Abstract base that holds one integer key, fixed at construction and read through getKey.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IdHolder<T> {
    public final int key;

    /**
     * The marker argument is ignored; this only forwards the key.
     */
    public IdHolder(int key, DefaultConstructorMarker marker) {
        this(key);
    }

    public final int getKey() {
        return this.key;
    }

    public IdHolder(int key) {
        this.key = key;
    }
}
