/*
 * Supplies the ChooseDeviceViewModel for a ChooseDeviceDialogFragment through the given
 * ViewModelProvider.Factory, and a null result fails Dagger's provision check.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class LifecycleFactory implements ObjectProvider<ChooseDeviceViewModel> {
    public static ChooseDeviceViewModel create(ViewModelProvider.Factory factory, ChooseDeviceDialogFragment fragment) {
        return Preconditions.checkNotNullFromProvides(FragmentViewModels.createViewModel(factory, fragment));
    }
}
