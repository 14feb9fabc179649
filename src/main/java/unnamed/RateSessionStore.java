package unnamed;

import pl.galnovex.common.util.RunCounter;

/**
 * The rate dialog's session counter: the app's runs (RunCounter, counted after each start's map
 * load) since it was last cleared. While the rating state is the base one, the dialog is due once
 * the count reaches its limit; a deferred state that comes due clears it.
 */
public final class RateSessionStore {
    private static final String COUNT_BASE_KEY = "amRateDialogSessionCountBase";
    private static final RateSessionStore INSTANCE = new RateSessionStore();

    public static RateSessionStore getInstance() {
        return INSTANCE;
    }

    public int getCount() {
        return RunCounter.getInstance().getRunCount() - PreferenceStore2.getPreferences().getInt(COUNT_BASE_KEY, 0);
    }

    public void reset() {
        PreferenceStore2.putValue(COUNT_BASE_KEY, RunCounter.getInstance().getRunCount());
    }
}
