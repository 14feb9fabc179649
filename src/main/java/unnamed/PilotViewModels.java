/*
 * Obtains the MapDataUpdateViewModel scoped to a fragment. The static obtainViewModel forwards to
 * the single Companion instance, which checks its arguments and queries a ViewModelProvider built
 * from the fragment and the factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PilotViewModels {
    public static final Companion Companion;

    public static final MapDataUpdateViewModel obtainViewModel(final ViewModelProvider.Factory factory, final BaseFragment fragment) {
        return PilotViewModels.Companion.createViewModel(factory, fragment);
    }

    static {
        // The Companion is created once, when the class loads.
        Companion = new Companion(null);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; construction goes to the no-arg constructor.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final MapDataUpdateViewModel createViewModel(final ViewModelProvider.Factory factory, final BaseFragment fragment) {
            // A null argument is rejected with an exception that names the parameter.
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // ViewModelProvider returns the instance already held in the fragment's store, so the
            // factory creates the model only on the first request.
            return new ViewModelProvider(fragment, factory).get(MapDataUpdateViewModel.class);
        }

        public Companion() {
        }
    }
}
