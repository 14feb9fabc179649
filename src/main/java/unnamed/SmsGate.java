package unnamed;

/**
 * Open while a billing SMS the user asked for is on its way, so that its sent report is handled and
 * the change of subscription it brings is told once.
 */
public final class SmsGate {

    private static volatile boolean open;

    private SmsGate() {
    }

    public static void open() {
        open = true;
    }

    public static boolean isEnabled() {
        return open;
    }

    /** Closes the gate: the SMS was not sent, nothing more comes of it. */
    public static void resetState() {
        open = false;
    }

    /** True the first time it is asked after an SMS went out; the gate closes. */
    public static synchronized boolean shouldNotify() {
        boolean wasOpen = open;
        open = false;
        return wasOpen;
    }
}
