/*
 * Static factory that fetches a LanguageViewModel scoped to a RegulationActivity and built with
 * the given ViewModelProvider.Factory. The static method forwards to the Companion singleton,
 * which does the work.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RegulationViewModels {
    public static final Companion Companion = new Companion(null);

    public static final LanguageViewModel createViewModel(ViewModelProvider.Factory factory, RegulationActivity activity) {
        return Companion.createViewModel(factory, activity);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LanguageViewModel createViewModel(ViewModelProvider.Factory factory, RegulationActivity activity) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The provider is scoped to the activity, so repeated calls for the same activity
            // return the same view model instance.
            ViewModelProvider viewModelProvider = new ViewModelProvider(activity, factory);
            Object viewModel = viewModelProvider.get(LanguageViewModel.class);
            return (LanguageViewModel) viewModel;
        }
    }
}
