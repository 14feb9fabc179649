package pl.galnovex.common.jni;

/**
 * Thickness of the outline the engine draws around roads.
 */
public enum RoadsOutlineThicknessType {
    THIN,
    MIDDLE,
    THICK
}
