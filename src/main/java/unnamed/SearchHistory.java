package unnamed;

import pl.galnovex.common.jni.AmAddressSearch;

/**
 * The engine's address search history (the addresses picked before), cleared before a search
 * given from outside (a geo link) starts.
 */
public final class SearchHistory {

    /** Runs on the exclusive native executor, as the other address search calls do. */
    public void clear() {
        EventBus2.getInstance().execute(AmAddressSearch::clearAddressesHistory, EventBus2.ExecutorType.EXCLUSIVE);
    }
}
