package unnamed;

/**
 * Follows the reading of a traffic event's description: reset when it starts, the text when it
 * arrives, dismiss when it was cancelled.
 */
public interface EventDescriptionListener {
    void onReset();

    void onDismiss();

    void onFilterTextChanged(String text);
}
