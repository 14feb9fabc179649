package unnamed;

/**
 * A value the user sets when accepting a notification: its label, type and default.
 */
public interface AcceptData {
    String getLabel();

    Class<?> getValueType();

    Object defaultValue();
}
