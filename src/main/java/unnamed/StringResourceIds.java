/*
 * Holds twelve integer constants and a reference to the PermissionDialogTheme style resource as
 * static final fields.
 */
package unnamed;

public final class StringResourceIds {
    /**
     * A static final int is inlined into callers at compile time, so changing it needs those
     * callers recompiled.
     */
    public static final int stringId01 = 2132017965;
    public static final int stringId02 = 2132017958;
    public static final int stringId03 = 2132017953;
    public static final int stringId04 = 2132017947;
    public static final int stringId05 = 2132017949;
    public static final int stringId06 = 2132017964;
    public static final int stringId07 = 2132017956;
    public static final int stringId08 = 2132017951;
    public static final int stringId09 = 2132017960;
    public static final int stringId10 = 2132017961;
    public static final int stringId11 = 2132017967;
    public static final int stringId12 = 2132017962;
    public static final int permissionDialogTheme = R.style.PermissionDialogTheme;
}
