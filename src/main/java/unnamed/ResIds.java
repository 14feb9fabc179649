package unnamed;

/**
 * Holds one int resource-id constant, assigned in a static initializer.
 */
public final class ResIds {

    public static final int ID;

    static {
        ID = 2131165373;
    }

}
