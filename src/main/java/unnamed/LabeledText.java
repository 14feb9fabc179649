package unnamed;

/**
 * A screen as analytics and the event broadcasts name it: the secondary text is the screen's
 * name, the primary text its category (null for none).
 */
public interface LabeledText {

    String getPrimaryText();

    String getSecondaryText();

    /** Whether the screen is reported to analytics; most are. */
    default boolean isScreenTracked() {
        return true;
    }
}
