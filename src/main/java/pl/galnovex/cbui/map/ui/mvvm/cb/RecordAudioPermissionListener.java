/*
 * Reacts to a permission result from the event handler by starting CbRepository's recorder, but
 * only when RECORD_AUDIO appears among the granted permissions and not among the denied ones.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import unnamed.EventHandlerFactory;
import unnamed.PermissionList;
import unnamed.CbRepository;

public final class RecordAudioPermissionListener implements EventHandlerFactory.Listener {
    @Override
    public void accept(EventHandlerFactory.Result result) {
        // A null result or a null list counts as "not granted" and "not denied", so nothing
        // starts.
        final PermissionList grantedPermissions = result != null ? result.grantedPermissions : null ;
        final boolean granted = grantedPermissions != null ? grantedPermissions.contains("android.permission.RECORD_AUDIO") : false ;

        final PermissionList deniedPermissions = result != null ? result.deniedPermissions : null ;
        final boolean denied = deniedPermissions != null ? deniedPermissions.contains("android.permission.RECORD_AUDIO") : false ;

        // Denial takes precedence: if both lists contain RECORD_AUDIO, the recorder is not
        // started.
        if (!denied) {
            if (granted) {
                CbRepository prf = CbRepository.getInstance();
                prf.recorder().start();
            }
        }
    }
}
