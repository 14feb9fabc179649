package pl.galnovex.common.util.lambda;

import java.io.Serializable;

import pl.galnovex.Components.annotation.ProguardKeep;

/**
 * A Function that can travel in an Intent extra, to be run later (e.g. when the map is up).
 */
@ProguardKeep
public interface SerializableFunction<P, R> extends Function<P, R>, Serializable {
}
