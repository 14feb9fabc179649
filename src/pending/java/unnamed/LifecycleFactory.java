package unnamed;

import androidx.lifecycle.fcp;

public final class LifecycleFactory implements ObjectProvider<ChooseDeviceViewModel> {
    /**
     * Builds the view model for the fragment with the given factory.
     */
    public static ChooseDeviceViewModel create(fcp.jnn factory, ChooseDeviceDialogFragment fragment) {
        return Providers.of(FragmentViewModels.createViewModel(factory, fragment));
    }
}
