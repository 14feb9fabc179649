/*
 * Reports whether the camera is disabled by device policy. It stores a DevicePolicyManager and
 * queries it inside a named trace section. The constructor rejects a null manager through a Kotlin
 * parameter check.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.os.Trace;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPolicy implements CameraPolicyChecker {
    public final DevicePolicyManager devicePolicyManager;

    public CameraPolicy(DevicePolicyManager devicePolicyManager) {
        Intrinsics.checkNotNullParameter(devicePolicyManager, "devicePolicyManager");
        this.devicePolicyManager = devicePolicyManager;
    }

    /**
     * A static accessor that returns the stored manager of the given policy.
     */
    public static final DevicePolicyManager getDevicePolicyManager(CameraPolicy policy) {
        return policy.devicePolicyManager;
    }

    @Override
    public boolean isCameraDisabled() {
        Tracing tracing = Tracing.INSTANCE;
        // The query runs inside a named trace section.
        try {
            Trace.beginSection("DevicePolicyManager#getCameraDisabled");
            // Passing null as the admin component asks about all active admins rather than one.
            return getDevicePolicyManager(this).getCameraDisabled(null);
        } finally {
            // Runs in finally, so the section is closed even when the query throws.
            Trace.endSection();
        }
    }
}
