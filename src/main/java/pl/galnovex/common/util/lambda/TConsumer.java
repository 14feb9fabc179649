/*
 * Lambda target that takes three typed values, A, B and C, and returns nothing.
 */
package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface TConsumer<A, B, C> {
    void accept(A a, B b, C c);
}
