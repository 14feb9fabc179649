package unnamed;

import android.view.View;

/**
 * Objects kept on a view under a tag id.
 */
public final class ViewTags {
    public static final int stateRegistryHolderTag = androidx.savedstate.R.id.view_tree_saved_state_registry_owner;

    /**
     * Stores the listener under the id and returns the one stored there before, if any.
     */
    @SuppressWarnings("unchecked")
    public static <T> T replaceWatcher(View view, T listener, int listenerResourceId) {
        T oldListener = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldListener;
    }
}
