package unnamed;

/**
 * Which voice messages are spoken during navigation: all of them, only warnings, or none.
 */
public enum MessagesState {
    ENABLED,
    WARNING,
    DISABLED
}
