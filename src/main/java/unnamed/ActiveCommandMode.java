package unnamed;

/**
 * When the GPS on/off voice message is said: the list values of the preference are these names,
 * the names of DisableGpsSoundMessageSettingMode that the map configuration reads.
 */
public enum ActiveCommandMode {
    TRUE(0, false),
    ONLY_AT_NAVIGATION(1, true),
    FALSE(2, true);

    private final int code;
    private final boolean visible;

    ActiveCommandMode(int code, boolean visible) {
        this.code = code;
        this.visible = visible;
    }

    public int getCode() {
        return code;
    }

    public boolean isVisible() {
        return visible;
    }
}
