package unnamed;

/**
 * When the GPS on/off voice message is said: the list values of the preference are these names.
 */
public enum ActiveCommandMode {
    NEVER(0, false),
    NAVIGATION(1, true),
    ALWAYS(2, true);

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
