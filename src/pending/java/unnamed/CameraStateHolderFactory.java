/*
 * Dagger provider helper that returns the CameraStateHolder created by AppHelper and fails if that
 * result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CameraStateHolderFactory implements Provider2<CameraStateHolder> {
    public static CameraStateHolder provide() {
        return Preconditions.checkNotNullFromProvides(AppHelper.createCameraStateHolder());
    }
}
