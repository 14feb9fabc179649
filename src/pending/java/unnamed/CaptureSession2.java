/*
 * Capture session typed by its request class: frames, result listeners, readiness, template type,
 * and a callback receiving the session.
 */
package unnamed;

import java.util.List;

public interface CaptureSession2<TCaptureRequest> {

    List<RenderState> getFrames();

    interface Callback {

        void onCaptureSession(CaptureSession2<?> captureSession);
    }

    List<CaptureRequestInfo.CaptureRequestListener> getCaptureResults();

    boolean isReady();

    void setTemplateType(int templateType);
}
