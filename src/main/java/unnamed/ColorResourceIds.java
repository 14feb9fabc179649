/*
 * Constant holder for three integer resource ids, with no behavior of its own.
 */
package unnamed;

/**
 * Holds raw resource ids.
 */
public final class ColorResourceIds {

    public static final int
            FIRST_RES_ID = 2131427330,
            SECOND_RES_ID = 2131427376,
            THIRD_RES_ID = 2131427388;
}
