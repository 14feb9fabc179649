package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

/**
 * Callback taking eight values and returning nothing.
 */
@ProguardKeep
public interface EConsumer<A, B, C, D, E, F, G, H> {
    void accept(A a, B b, C c, D d, E e, F f, G g, H h);
}
