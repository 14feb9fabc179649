/*
 * Eight int constants used as Android resource ids. Because they are compile-time constants, their
 * values are copied into any code that reads them.
 */
package unnamed;

public final class ResourceIds16 {

    public static final int resourceId1 = 2131099654;
    public static final int resourceId2 = 2131099655;
    public static final int resourceId3 = 2131099668;
    public static final int resourceId4 = 2131099669;
    public static final int resourceId5 = 2131099670;
    public static final int resourceId6 = 2131099671;
    public static final int resourceId7 = 2131099672;
    public static final int resourceId8 = 2131099673;
}
