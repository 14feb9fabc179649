package unnamed;

/**
 * The rate dialog's session counter: while the rating state is the base one, the dialog is due once
 * the count reaches its limit; a deferred state that comes due clears it.
 */
public final class RateSessionStore {
    private static final String COUNT_KEY = "amRateDialogSessionCount";
    private static final RateSessionStore INSTANCE = new RateSessionStore();

    public static RateSessionStore getInstance() {
        return INSTANCE;
    }

    public int getCount() {
        return PreferenceStore2.getPreferences().getInt(COUNT_KEY, 0);
    }

    public void reset() {
        PreferenceStore2.removeValue(COUNT_KEY);
    }
}
