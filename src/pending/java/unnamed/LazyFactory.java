/*
 * Creates Lazy2 holders, mapping a LazyMode to one of three implementations; the one-argument form
 * builds the same BlockingLazy as SYNCHRONIZED.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class LazyFactory {
    public LazyFactory() {
    }
    public static <T> Lazy2<T> lazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new BlockingLazy<>(initializer, null, 2, null);
    }
    public static <T> Lazy2<T> lazy(LazyMode mode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // SYNCHRONIZED uses BlockingLazy, PUBLICATION uses SynchronizedLazy and NONE uses
        // UnsyncedLazy.
        switch (mode) {
            case SYNCHRONIZED:
                return new BlockingLazy<>(initializer, null, 2, null);
            case PUBLICATION:
                return new SynchronizedLazy<>(initializer);
            case NONE:
                return new UnsyncedLazy<>(initializer);
        }
        // Reached only by a LazyMode constant the switch does not handle; null is rejected
        // earlier.
        throw new NoWhenBranchMatchedException();
    }

}
