/*
 * Lambda target that takes four typed values, A to D, and returns nothing.
 */
package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface QConsumer<A, B, C, D> {
    void accept(A a, B b, C c, D d);
}
