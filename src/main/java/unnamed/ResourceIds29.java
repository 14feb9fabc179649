/*
 * Named integer resource id constants. Being static final compile-time constants, their values are
 * inlined into any code that reads them.
 */
package unnamed;

public final class ResourceIds29 {
    public static final int RES_7F0D016C = 2131558764;
    public static final int RES_7F0D0114 = 2131558676;
    public static final int RES_7F0D0023 = 2131558435;
    public static final int RES_7F0D00A1 = 2131558561;
    public static final int RES_7F0D0168 = 2131558760;
    public static final int RES_7F0D00BD = 2131558589;
    public static final int RES_7F0D016D = 2131558765;
}
