package unnamed;

import java.util.Locale;

/**
 * Which voice messages are spoken during navigation: all of them, only warnings, or none.
 */
public enum MessagesState {
    ENABLED,
    WARNING,
    DISABLED;

    /** The lowercase key the Flutter pages send and are told, as {@code OfflineSearchTab}'s query keys. */
    public final String key = name().toLowerCase(Locale.ROOT);

    /** The state whose key this is; an unknown key throws. */
    public static MessagesState fromName(String key) {
        for (MessagesState state : values()) {
            if (state.key.equals(key)) {
                return state;
            }
        }
        throw new IllegalArgumentException("No MessagesState with key " + key);
    }
}
