/*
 * Camera capture session, generic over request and sequence types. It can suspend until ready
 * through a Kotlin continuation, build a capture sequence from listeners, parameter maps and a
 * callback, submit a sequence for an Integer result, stop repeating requests, or abort captures.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

public interface CaptureSession<TCaptureRequest, TCaptureSequence extends CaptureSession2<? extends TCaptureRequest>> {

    Object awaitReady(Continuation<? super Unit> continuation);

    void abortCaptures();
    /**
     * Submission can fail with CameraAccessException.
     */
    Integer submitCapture(TCaptureSequence captureSequence) throws CameraAccessException;
    void stopRepeating();

    TCaptureSequence createSequence(boolean z, List<RequestListener> list, Map<?, ? extends Object> map, Map<?, ? extends Object> map2, Map<?, ? extends Object> map3, CaptureSession2.Callback callback, List<? extends RequestListener.CaptureRequestListener> list2);
}
