/*
 * Describes a camera device session: its open and close lifecycle, several ways to build a capture
 * session from surfaces, builders for capture requests, and registration of capture listeners and
 * parameters. Each session-building method takes a Cancellable.Callback and returns a boolean. The
 * interface also extends FrameOutput and ListenerRegistry.ValueListener, so one object serves in
 * those roles too.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.view.Surface;

import java.util.List;

public interface CameraDeviceSession extends FrameOutput, ListenerRegistry.ValueListener {

    public void open();

    public void close();

    public String getCameraId();

    /**
     * This variant takes an InputConfigData and SurfaceCallback entries, not raw Surfaces.
     */
    public boolean configureSession(final InputConfigData inputConfig,
                                    final List<? extends SurfaceCallback> surfaces,
                                    final Cancellable.Callback callback);
    public boolean createCaptureSession(final List<? extends Surface> surfaces,
                                        final Cancellable.Callback callback);
    public boolean createSessionWithConfigs(final List<? extends SurfaceCallback> surfaces,
                                            final Cancellable.Callback callback);
    /**
     * The camera2 InputConfiguration describes the input stream that a reprocessable session
     * accepts.
     */
    public boolean createReprocessableSession(final InputConfiguration configInterface,
                                              final List<? extends Surface> list,
                                              final Cancellable.Callback callback);
    /**
     * Builds a session for camera2 constrained high-speed capture from the given surfaces.
     */
    public boolean createHighSpeedSession(final List<? extends Surface> surfaces,
                                          final Cancellable.Callback callback);
    public CaptureRequest.Builder createRequest(int requestType);
    /**
     * Builds the request from an earlier TotalCaptureResult instead of a request type.
     */
    public CaptureRequest.Builder createRequestFromResult(final TotalCaptureResult result);

    public boolean addListener(final CaptureListener listener);

    public boolean setParameters(final CaptureParameters parameters);
}
