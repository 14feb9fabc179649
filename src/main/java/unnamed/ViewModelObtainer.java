/*
 * Gets the MapUpdatedViewModel scoped to a NightlyUpdateSuccessDialog. The static method delegates
 * to the Companion, which rejects null arguments.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelObtainer {
    public static final Companion Companion = new Companion(null);

    public static final MapUpdatedViewModel obtainViewModel(ViewModelProvider.Factory factory, NightlyUpdateSuccessDialog fragment) {
        return Companion.obtainViewModel(factory, fragment);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final MapUpdatedViewModel obtainViewModel(ViewModelProvider.Factory factory, NightlyUpdateSuccessDialog fragment) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // ViewModelProvider returns the instance already stored for this owner when there is
            // one. The factory therefore builds the view model only on the first request, and
            // later calls share that instance.
            return new ViewModelProvider(fragment, factory).get(MapUpdatedViewModel.class);
        }
    }
}
