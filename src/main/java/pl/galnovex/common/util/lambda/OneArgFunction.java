/*
 * Lambda target that maps one argument of type P to a result R.
 */
package pl.galnovex.common.util.lambda;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface OneArgFunction<P, R> {
    R apply(P parameter);
}
