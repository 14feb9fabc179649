package unnamed;

/**
 * Names under which the Map Cloud screens report themselves to analytics.
 */
public enum ScreenId {
    LOGIN("Login");

    private final String value;

    ScreenId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
