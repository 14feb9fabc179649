/*
 * Wraps a camera characteristics delegate under a new id, built once from the delegate's id and a
 * random UUID. It reports sensor orientation shifted back by a settable offset.
 */
package unnamed;

import java.util.UUID;

public class SessionNetwork extends ForwardingCharacteristics {
    public final String sessionName;
    public int offset;

    @Override
    public int getSensorOrientationForFacing(int position) {
        // offset starts at 0, so the delegate's value passes through unchanged until setOffset is
        // called.
        return GeometryUtils.normalizeDegrees(super.getSensorOrientationForFacing(position) - this.offset);
    }

    @Override
    public int getLensFacing() {
        return getSensorOrientationForFacing(0);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String getCameraId() {
        return sessionName;
    }

    public SessionNetwork(CameraCharacteristicsProvider delegate) {
        super(delegate);
        sessionName = "virtual-" + delegate.getCameraId() + '-' + UUID.randomUUID().toString();
    }
}
