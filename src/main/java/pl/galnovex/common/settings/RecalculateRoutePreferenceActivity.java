package pl.galnovex.common.settings;

import android.preference.Preference;

import unnamed.AbstractNativeTask;
import unnamed.EventBus2;

/**
 * Base of the route settings screens. A change that shapes the route marks the screen as asking for
 * a recalculation; each screen posts the recalculation itself when it stops.
 */
public abstract class RecalculateRoutePreferenceActivity extends CustomPreferenceActivity {

    private boolean recalculateRequested;

    /**
     * Opening a sub-screen whose values shape the route marks the request too.
     */
    public final Preference.OnPreferenceClickListener recalculateListener = preference -> {
        setRecalculateRequested(true);
        return false;
    };

    @Override
    public void onPreferencesAdded() {
        super.onPreferencesAdded();
        initPreferences();
    }

    /**
     * Runs once the screen's preferences are added.
     */
    public void initPreferences() {
        refreshRecalculateOption();
    }

    /**
     * Called whenever the request changes, so a screen can show it.
     */
    public void refreshRecalculateOption() {
        // intentionally blank
    }

    public boolean isRecalculateRequested() {
        return recalculateRequested;
    }

    public void setRecalculateRequested(boolean requested) {
        recalculateRequested = requested;
        refreshRecalculateOption();
    }

    public final void postEvent(AbstractNativeTask event) {
        EventBus2.getInstance().post(event);
    }
}
