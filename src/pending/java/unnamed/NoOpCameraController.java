/*
 * A camera controller that does nothing. It validates non-null arguments, reports itself as
 * neither ready nor running, supports no surface, returns no camera info, and ignores start,
 * active and torch changes.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpCameraController implements CameraController {
    @Override // unnamed.CameraController
    public void configureSession(SessionConfig.Builder sessionConfigBuilder) {
        // The builder is checked for null and otherwise left untouched.
        Intrinsics.checkNotNullParameter(sessionConfigBuilder, "sessionConfigBuilder");
    }

    @Override // unnamed.CameraController
    public androidx.camera.core.extends_ getCameraInfo() {
        // Callers must handle a null camera info from this controller.
        return null;
    }

    @Override // unnamed.CameraController
    public boolean isReady() {
        return false;
    }

    @Override // unnamed.CameraController
    public boolean isRunning() {
        return false;
    }

    @Override // unnamed.CameraController
    public boolean isSurfaceSupported(DeferrableSurface surface, SessionConfig sessionConfig) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        Intrinsics.checkNotNullParameter(sessionConfig, "sessionConfig");
        // Every surface is reported unsupported, whatever the configuration.
        return false;
    }

    @Override // unnamed.CameraController
    public void onStart() {
    }

    @Override // unnamed.CameraController
    public void setActive(boolean active) {
    }

    @Override // unnamed.CameraController
    public void setTorchEnabled(boolean enabled) {
    }
}
