package pl.galnovex.common.jni;

/**
 * How the engine draws the horizon of the 3D map.
 */
public enum HorizonType {
    NONE,
    FOG,
    SKY
}
