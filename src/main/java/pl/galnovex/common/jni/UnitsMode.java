package pl.galnovex.common.jni;

/**
 * Units the engine uses for distances and speeds.
 */
public enum UnitsMode {
    METRIC,
    IMPERIAL
}
