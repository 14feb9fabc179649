package pl.galnovex.cbui.map.ui.mvvm.cb;

import com.google.common.collect.ImmutableSet;

import pl.galnovex.common.util.lambda.Consumer;

import unnamed.CbRepository;
import unnamed.PermissionManager;

public final class RecordAudioPermissionListener implements Consumer<PermissionManager.PermissionResult> {
    @Override
    public void accept(PermissionManager.PermissionResult result) {
        final ImmutableSet<String> grantedPermissions = result != null ? result.grantedResult : null ;
        final boolean granted = grantedPermissions != null ? grantedPermissions.contains("android.permission.RECORD_AUDIO") : false ;

        final ImmutableSet<String> deniedPermissions = result != null ? result.deniedResult : null ;
        final boolean denied = deniedPermissions != null ? deniedPermissions.contains("android.permission.RECORD_AUDIO") : false ;

        // Acts only when RECORD_AUDIO is granted and not also denied. A null result or null lists
        // count as neither, so nothing happens.
        if (!denied) {
            if (granted) {
                CbRepository prf = CbRepository.getInstance();
                prf.recorder().start();
            }
        }
    }
}
