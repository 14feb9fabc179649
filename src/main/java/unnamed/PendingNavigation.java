package unnamed;

/**
 * A navigation start that waits while the send-SMS settings are shown: prepared before that screen
 * closes and resumed after.
 */
public abstract class PendingNavigation {
    private static PendingNavigation current;

    public static synchronized PendingNavigation getCurrent() {
        return current;
    }

    public abstract void prepare();

    public abstract void resume();
}
