/*
 * Creates a Kotlin Pair from two values, keeping argument order.
 */
package unnamed;

import kotlin.Pair;

public final class PairFactoryKt {
    public static final <A, B> Pair<A, B> pairOf(A a, B b) {
        return new Pair<>(a, b);
    }
}
