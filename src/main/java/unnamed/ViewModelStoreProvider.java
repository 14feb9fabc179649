/*
 * Function0 suppliers of a ViewModelStore that look up the store only when invoke runs, not when
 * they are constructed. The outer class reads the store from an activity; OfLazyOwner reaches it
 * through a Lazy passed to FragmentViewModels2.unwrapLazy.
 */
package unnamed;

import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0<ViewModelStore> {
    public final BaseAppCompatViewModelActivity activity;

    public ViewModelStoreProvider(BaseAppCompatViewModelActivity baseAppCompatViewModelActivity) {
        this.activity = baseAppCompatViewModelActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Fetched on every invoke, so it returns whatever store the activity holds at that moment.
        return this.activity.getViewModelStore();
    }

    public static final class OfLazyOwner extends FunctionBase<ViewModelStore> implements Function0<ViewModelStore> {
        public final Lazy viewModelLazy;

        public OfLazyOwner(Lazy viewModelLazy) {
            super(0);
            this.viewModelLazy = viewModelLazy;
        }

        @Override
        public final ViewModelStore invoke() {
            // The Lazy goes to unwrapLazy on each call, and the result supplies the store.
            return FragmentViewModels2.unwrapLazy(this.viewModelLazy).getViewModelStore();
        }
    }
}
