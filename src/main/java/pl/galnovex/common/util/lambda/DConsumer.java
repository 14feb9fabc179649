/*
 * Lambda target that takes two values, A and B, and returns nothing.
 */
package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface DConsumer<A, B> {
    void accept(A a, B b);
}
