/*
 * Holds five integer constants assigned once in a static initializer block, so their values stay
 * fixed for the life of the process.
 */
package unnamed;

public final class Dimens {
    public static final int RESOURCE_ID_1;
    public static final int RESOURCE_ID_2;
    public static final int RESOURCE_ID_3;
    public static final int RESOURCE_ID_4;
    public static final int RESOURCE_ID_5;

    static {
        RESOURCE_ID_1 = 2131166924;
        RESOURCE_ID_2 = 2131165333;
        RESOURCE_ID_3 = 2131165334;
        RESOURCE_ID_4 = 2131166925;
        RESOURCE_ID_5 = 2131166903;
    }
}
