/*
 * Confirmation preference that, once the user confirms, purges one kind of saved history, chosen
 * by the preference key. Confirming posts a HistoryPurgeTask with the matching flags set to
 * EventBus2, then tells the hosting PurgeHistoryPreferenceActivity which purge ran. The task runs
 * later in the native thread, where each set flag triggers one native clearing call.
 */
package pl.galnovex.common.component;
import pl.galnovex.common.settings.SettingsKeys;

import android.content.Context;
import android.util.AttributeSet;

import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.RoutesHistory;
import pl.galnovex.common.settings.general.PurgeHistoryPreferenceActivity;

import unnamed.AbstractNativeTask;
import unnamed.EventBus2;

/**
 * Specialized version of {@link ConfirmationPreference},
 * which should be used by "History purge" preference activity.
 */
public class PurgeHistoryPreference extends ConfirmationPreference {
    public PurgeHistoryPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onConfirmed() {
        // Keys are compared one by one, and a key that matches none of them does nothing.
        // Purge-all sets four flags but not the favourites flag.
        if (SettingsKeys.PurgeHistory.KEY_PURGE_ALL.equals(getKey())){
            EventBus2 eb = EventBus2.getInstance();
            HistoryPurgeTask purgeTask = new HistoryPurgeTask().withLocations().withRoutes().withAddresses().withCategories();
            eb.post(purgeTask);

            getHistoryActivity().onPurgeAll(this);
        } else if (SettingsKeys.PurgeHistory.KEY_ADDRESS_HISTORY.equals(getKey())) {
            EventBus2 eb = EventBus2.getInstance();
            HistoryPurgeTask purgeTask = new HistoryPurgeTask().withAddresses();
            eb.post(purgeTask);

            getHistoryActivity().onAddressHistoryPurged(this);
        } else if (SettingsKeys.PurgeHistory.KEY_RECENT_CATEGORIES.equals(getKey())) {
            EventBus2 eb = EventBus2.getInstance();
            HistoryPurgeTask purgeTask = new HistoryPurgeTask().withRoutes();
            eb.post(purgeTask);

            getHistoryActivity().onCategoriesPurged(this);
        } else if (SettingsKeys.PurgeHistory.KEY_RECENT_FAVORITES.equals(getKey())) {
            EventBus2 eb = EventBus2.getInstance();
            HistoryPurgeTask purgeTask = new HistoryPurgeTask().withFavourites();
            eb.post(purgeTask);

            getHistoryActivity().onFavoritesPurged(this);
        } else if (SettingsKeys.PurgeHistory.KEY_ROUTES_HISTORY.equals(getKey())) {
            EventBus2 eb = EventBus2.getInstance();
            HistoryPurgeTask purgeTask = new HistoryPurgeTask().withCategories();
            eb.post(purgeTask);

            getHistoryActivity().onRoutesPurged(this);
        } else if (SettingsKeys.PurgeHistory.KEY_RECENT_PLACES.equals(getKey())) {
            EventBus2 eb = EventBus2.getInstance();
            HistoryPurgeTask purgeTask = new HistoryPurgeTask().withLocations();
            eb.post(purgeTask);

            getHistoryActivity().onPlacesPurged(this);
        }
    }

    /**
     * Assumes the preference sits inside PurgeHistoryPreferenceActivity; any other context makes
     * the cast throw ClassCastException.
     */
    public final PurgeHistoryPreferenceActivity getHistoryActivity() {
        return (PurgeHistoryPreferenceActivity) getContext();
    }

    /**
     * Confirmation-only preference, so the summary value is shown exactly as given.
     */
    public String formatSummary(Context context, String value) {
        // no need to format anything about "purge" option.
        return value;
    }

    /**
     * Task that records which histories to clear. All flags start false, and each with-method sets
     * one flag and returns the same task, so the calls can be chained in any order.
     */
    public static class HistoryPurgeTask extends AbstractNativeTask {

        public boolean clearLocations;
        public boolean clearRoutes;
        public boolean clearAddresses;
        public boolean clearCategories;
        public boolean clearFavourites;

        public HistoryPurgeTask withCategories() {
            clearCategories = true;
            return this;
        }

        public HistoryPurgeTask withAddresses() {
            clearAddresses = true;
            return this;
        }

        public HistoryPurgeTask withFavourites() {
            clearFavourites = true;
            return this;
        }

        public HistoryPurgeTask withRoutes() {
            clearRoutes = true;
            return this;
        }

        public HistoryPurgeTask withLocations() {
            clearLocations = true;
            return this;
        }

        @Override
        public void runInNativeThread() {

            // Flags are checked independently in a fixed order, so a task with several flags
            // clears several stores in one native-thread run, and a task with none does nothing.
            if (clearLocations) {
                RecentLocations.removeAllRecentLocations();
            }
            if (clearRoutes) {
                RecentLocations.removeAllCategories();
            }
            if (clearAddresses) {
                AmAddressSearch.clearAddressesHistory();
            }
            if (clearCategories) {
                RoutesHistory.removeAllEntries();
            }
            if (clearFavourites) {
                RecentLocations.removeAllFavourites();
            }
        }
    }
}
