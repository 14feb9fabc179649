/*
 * Relays a permission outcome to observers as one-shot events. grantPermission and denyPermission
 * each post true to their own SingleLiveEvent, and the getters expose those same objects typed as
 * read-only LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionViewModel extends LiveDataUpdater {

    public final SingleLiveEvent<Boolean> _permissionGranted;
    public final SingleLiveEvent<Boolean> _permissionDenied;

    public PermissionViewModel(ProviderRegistry appSchedulers) {
        super(appSchedulers);
        Intrinsics.checkNotNull(appSchedulers, "appSchedulers");
        _permissionGranted = new SingleLiveEvent<>();
        _permissionDenied = new SingleLiveEvent<>();
    }

    public final LiveData<Boolean> getPermissionGranted() {
        return _permissionGranted;
    }

    public final LiveData<Boolean> getPermissionDenied() {
        return _permissionDenied;
    }

    public final void denyPermission() {
        // postValue may be called from any thread, and observers receive the value on the main
        // thread.
        _permissionDenied.postValue(true);
    }

    public final void grantPermission() {
        _permissionGranted.postValue(true);
    }
}
