package pl.galnovex.common.jni;

/**
 * When the map draws house numbers: always, only at low speed, or never. The constant names are
 * the stored values of the estate numeration setting.
 */
public enum DrawAddressMode {
    ALWAYS,
    DEPENDENT_ON_SPEED,
    NEVER
}
