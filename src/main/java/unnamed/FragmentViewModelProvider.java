/*
 * Obtains a PermissionDialogViewModel scoped to a given fragment; the static get forwards to the
 * Companion, which does the work.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentViewModelProvider {
    public static final Companion Companion = new Companion(null);

    public static final PermissionDialogViewModel get(ViewModelProvider.Factory factory, BaseFragment fragment) {
        return Companion.get(factory, fragment);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PermissionDialogViewModel get(ViewModelProvider.Factory factory, BaseFragment fragment) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // ViewModelProvider returns the instance already stored for this fragment if one
            // exists, so the factory is used only the first time; null arguments fail earlier, at
            // the checks.
            return new ViewModelProvider(fragment, factory).get(PermissionDialogViewModel.class);
        }
    }
}
