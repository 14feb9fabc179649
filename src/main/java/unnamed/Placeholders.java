package unnamed;

public final class Placeholders {

    /**
     * Empty on purpose. Calling it only makes sure this class is loaded.
     */
    public static void init() {
        // intentionally empty
    }
}
