package unnamed;

import androidx.lifecycle.fcp;

public final class ModelFactoryProvider implements ObjectProvider<PermissionDialogViewModel> {

    public static PermissionDialogViewModel create(fcp.jnn viewModelFactory, Action3 cancelCallback) {
        PermissionDialogViewModel permissionDialogViewModel = FragmentViewModelProvider.get(viewModelFactory, cancelCallback);
        return Providers.wrap(permissionDialogViewModel);
    }
}
