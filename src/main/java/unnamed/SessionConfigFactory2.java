/*
 * Wraps the platform SessionConfiguration constructor in a static helper that passes the session
 * type, output configurations, executor and state callback straight through.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Builds camera capture session configurations.
 */
public final class SessionConfigFactory2 {

  public static SessionConfiguration createSessionConfiguration(
      int sessionType,
      List<OutputConfiguration> sessions,
      Executor executor,
      CameraCaptureSession.StateCallback cb
  ) {
    // Arguments keep their received order, and the framework delivers the session's state
    // callbacks on the given executor.
    return new SessionConfiguration(
        sessionType,
        sessions,
        executor,
        cb
    );
  }
}
