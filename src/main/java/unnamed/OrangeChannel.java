package unnamed;

/**
 * The ways an operator order reaches the app.
 */
public final class OrangeChannel {

    private OrangeChannel() {
    }

    public enum Kind {
        SMS
    }
}
