/*
 * Obtains a ChooseDeviceViewModel scoped to a dialog fragment: the static method forwards to a
 * shared Companion, which asks a ViewModelProvider built from that fragment and factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public abstract class FragmentViewModels {
    public static final Companion Companion = new Companion();

    public static ChooseDeviceViewModel createViewModel(ViewModelProvider.Factory factory, ChooseDeviceDialogFragment fragment) {
        return Companion.createViewModel(factory, fragment);
    }

    public static final class Companion {

        public Companion() {

        }

        public ChooseDeviceViewModel createViewModel(ViewModelProvider.Factory factory, ChooseDeviceDialogFragment fragment) {
            // The provider returns the instance already stored for this fragment if one exists, so
            // repeated calls share one view model and the factory runs only on first request.
            return new ViewModelProvider(fragment, factory)
                    .get(ChooseDeviceViewModel.class);
        }
    }
}
