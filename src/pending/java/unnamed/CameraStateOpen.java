/*
 * Represents a camera event carrying one non-null CameraDeviceSession, with value semantics. Two
 * instances are equal when their sessions are equal, the hash is the session's hash, and toString
 * shows the session. Because the constructor rejects a null session, hashCode can call it without
 * a null check and stays consistent with equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The camera device is open.
 */
public final class CameraStateOpen extends CameraEvent {
    public final CameraDeviceSession cameraDevice;

    public CameraStateOpen(CameraDeviceSession cameraDevice) {
        super(null);
        Intrinsics.checkNotNullParameter(cameraDevice, "cameraDevice");
        this.cameraDevice = cameraDevice;
    }

    public final CameraDeviceSession getCameraDevice() {
        return this.cameraDevice;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraStateOpen)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.cameraDevice, (Object) ((CameraStateOpen) obj).cameraDevice);
    }

    @Override
    public int hashCode() {
        return this.cameraDevice.hashCode();
    }

    @Override
    public String toString() {
        return "CameraStateOpen(cameraDevice=" + this.cameraDevice + ")";
    }
}
