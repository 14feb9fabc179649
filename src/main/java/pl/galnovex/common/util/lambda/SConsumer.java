/*
 * Lambda target that takes seven typed values, A to G, and returns nothing.
 */
package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface SConsumer<A, B, C, D, E, F, G> {
    void accept(A a, B b, C c, D d, E e, F f, G g);
}
