/*
 * Lists the auto focus states; getAll builds a fresh array of all seven, in declaration order, on
 * each call.
 */
package unnamed;

/**
 * Auto focus states.
 */
public enum AutoFocusState2 {
    UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED;

    public static AutoFocusState2[] getAll() {
        return new AutoFocusState2[]{UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED};
    }
}
