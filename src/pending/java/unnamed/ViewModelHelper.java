/*
 * The static obtainViewModel forwards to a singleton Companion. The Companion builds a
 * ViewModelProvider over the given Fragment2 with the supplied factory and fetches the
 * MobileAbonamentDialogPresenter from it. Because ViewModelProvider caches by class in the owner's
 * store, repeated calls for one fragment return the same instance while that store lives.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelHelper {

    public static final Companion Companion = new Companion(null);

    /**
     * Obtains and returns an instance of ViewModel class used for [currentFragment]
     */
    public static final MobileAbonamentDialogPresenter obtainViewModel(ViewModelProvider.Factory viewModelFactory, Fragment2 currentFragment) {
        return Companion.obtainViewModel(viewModelFactory, currentFragment);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Called with null by the static Companion initializer; the marker argument is ignored.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final MobileAbonamentDialogPresenter obtainViewModel(ViewModelProvider.Factory viewModelFactory, Fragment2 fragment) {
            Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // The factory is used only when the fragment's store holds no
            // MobileAbonamentDialogPresenter yet.
            return new ViewModelProvider(fragment, viewModelFactory).get(MobileAbonamentDialogPresenter.class);
        }
    }
}
