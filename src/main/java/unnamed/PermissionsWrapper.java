package unnamed;

import pl.galnovex.common.AppBase;

/**
 * Whether the permissions the app cannot work without are all granted.
 */
public class PermissionsWrapper {

    public boolean areGranted() {
        PermissionManager manager = PermissionManager.getInstance();
        return manager.filterNotGranted(manager.mandatoryPermissions, AppBase.getAppCtx()).isEmpty();
    }
}
