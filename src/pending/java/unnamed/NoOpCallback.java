package unnamed;

public class NoOpCallback extends BooleanCallback {

    /**
     * Callback that ignores changes.
     */
    public NoOpCallback() {
        // Passes null to the superclass constructor.
        super(null);
    }

    /**
     * Overridden with no body, so enabled-state changes have no effect on this callback.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        // Intentionally empty: no side effects for this callback.
    }
}
