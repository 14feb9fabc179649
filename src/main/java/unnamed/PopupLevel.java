package unnamed;

/**
 * Importance of a popup message, by the engine's code (its ordinal).
 */
public enum PopupLevel {
    UNK,
    WARNING;

    /** The level with the given code; an unknown code is UNK. */
    public static PopupLevel fromValue(int value) {
        PopupLevel[] levels = values();
        return value >= 0 && value < levels.length ? levels[value] : UNK;
    }
}
