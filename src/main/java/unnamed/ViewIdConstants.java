/*
 * Holds three fixed int constants with consecutive values.
 */
package unnamed;

public final class ViewIdConstants {

    public static final int idFirst = 2131165352;
    public static final int idSecond = 2131165353;
    public static final int idThird = 2131165354;
}
