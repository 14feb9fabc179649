/*
 * Fetches and activates Firebase Remote Config on refresh, and signals through a behaviour subject
 * once that has succeeded.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * RemoteConfigRepository over Firebase Remote Config.
 */
public final class FirebaseMapUpdateRemoteConfig implements RemoteConfigRepository {
    public final FirebaseRemoteConfig remoteConfig;
    /**
     * Starts at false so a new subscriber receives a value at once. Only a successful fetch sets
     * it to true, and nothing here sets it back.
     */
    public final BehaviorSubject<Boolean> initialized = BehaviorSubject.createDefault(Boolean.FALSE);

    public FirebaseMapUpdateRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void refresh() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            // A failed fetch emits nothing and leaves the last value in place.
            if (task.isSuccessful()) {
                initialized.onNext(Boolean.TRUE);
            }
        });
    }

    @Override
    public Observable<Boolean> initializedEvents() {
        // hide() stops subscribers from casting back to the subject and pushing values into it.
        return initialized.hide();
    }
}
