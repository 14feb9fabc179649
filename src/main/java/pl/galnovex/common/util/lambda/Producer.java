/*
 * Lambda target that takes no arguments and returns a value of type A.
 */
package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface Producer<A> {
    A produce();
}
