package unnamed;

import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

/**
 * Reads the store from the activity on every invoke and never caches it.
 */
public final class ViewModelStoreProvider implements Function0<ViewModelStore> {
    public final BaseAppCompatViewModelActivity activity;

    public ViewModelStoreProvider(BaseAppCompatViewModelActivity baseAppCompatViewModelActivity) {
        this.activity = baseAppCompatViewModelActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
