package unnamed;

/**
 * The map's navigation-mode flag as last derived from the engine's tracking state (GpsDelegate):
 * true while the map tracks the position, false while the user browses it, null until the first
 * GPS state. PopupController$ScaleStateAction applies it to the map's navigation-mode store.
 */
public final class ScaleStateHolder {
    public static final ScaleStateHolder instance = new ScaleStateHolder();
    public volatile Boolean state;

    public static ScaleStateHolder getInstance() {
        return instance;
    }

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }
}
