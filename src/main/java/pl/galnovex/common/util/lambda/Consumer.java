/*
 * Lambda target that takes one value of type A and returns nothing.
 */
package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface Consumer<A> {
    void accept(A data);
}
