/*
 * Gets the LocalDataUserAskViewModel for a LocalDataDialogFragment; the static method forwards to
 * the companion.
 */
package unnamed;

import pl.galnovex.common.mapcloud.activites.localdata.LocalDataUserAskViewModel;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelHelper2 {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final LocalDataUserAskViewModel obtainViewModel(ViewModelProvider.Factory factory, LocalDataDialogFragment fragment) {
        return Companion.obtainViewModel(factory, fragment);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LocalDataUserAskViewModel obtainViewModel(ViewModelProvider.Factory factory, LocalDataDialogFragment fragment) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // The provider is scoped to the fragment's view model store, so repeated calls for one
            // fragment return the same instance while that store lives, and the factory is used
            // only when no instance exists yet.
            return new ViewModelProvider(fragment, factory).get(LocalDataUserAskViewModel.class);
        }
    }
}
