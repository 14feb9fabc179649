/*
 * Lambda target that takes five typed values, A to E, and returns nothing.
 */
package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface FConsumer<A, B, C, D, E> {
    void accept(A a, B b, C c, D d, E e);
}
