/*
 * An interface that creates a camera capture session from a SessionConfiguration, which may throw
 * CameraAccessException. The result is a small immutable holder of format, height and timestamp.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.SessionConfiguration;

public interface CameraSessionConfigurator {
    SessionConfigInfo createSession(SessionConfiguration sessionConfiguration) throws CameraAccessException;

    /**
     * Only format has a getter; the other fields are read directly.
     */
    final class SessionConfigInfo {
        public final int format;
        public final int height;
        public final long timestamp;

        public SessionConfigInfo(int format, int height, long timestamp) {
            this.format = format;
            this.height = height;
            this.timestamp = timestamp;
        }

        public int getFormat() {
            return this.format;
        }
    }
}
