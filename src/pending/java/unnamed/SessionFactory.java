package unnamed;

public abstract class SessionFactory {
    /**
     * Builds a new ContextSession from the dialog's context on every call.
     */
    public static StringCallback create(SettingsInputDialog dialog) {
        return new ContextSession(dialog.getContext());
    }
}
