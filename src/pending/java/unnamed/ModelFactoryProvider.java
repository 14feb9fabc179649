/*
 * Static factory that obtains a PermissionDialogViewModel from FragmentViewModelProvider using the
 * given factory and cancel callback, and fails with NullPointerException if none is returned.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class ModelFactoryProvider implements ObjectProvider<PermissionDialogViewModel> {

    public static PermissionDialogViewModel create(ViewModelProvider.Factory viewModelFactory, Action3 cancelCallback) {
        PermissionDialogViewModel permissionDialogViewModel = FragmentViewModelProvider.get(viewModelFactory, cancelCallback);
        return Preconditions.checkNotNullFromProvides(permissionDialogViewModel);
    }
}
