/*
 * Holds three fixed integer constants as public static fields.
 */
package unnamed;

public final class IconResources {
    public static final int first = 2131231196;

    public static final int second = 2131231198;

    public static final int third = 2131231200;

}
