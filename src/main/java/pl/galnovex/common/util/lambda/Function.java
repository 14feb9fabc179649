/*
 * Lambda target that takes any number of P arguments as an array and returns an R.
 */
package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface Function<P, R> {
    R apply(P... parameters);
}
