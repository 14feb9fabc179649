/*
 * Static create hands its four arguments to CameraModule.INSTANCE.create and returns the result
 * passed through ProvidesChecks.wrap.
 */
package unnamed;

import dagger.internal.Provider;

import android.hardware.camera2.CameraManager;

public final class CameraFactory2 implements ObjectProvider<CameraHandle> {
    public static CameraHandle create(Provider<CameraManager> cameraManagerProvider, Scheduler scheduler, CameraConfig.Parameters parameters, Job job) {
        return ProvidesChecks.wrap(CameraModule.INSTANCE.create(cameraManagerProvider, scheduler, parameters, job));
    }
}
