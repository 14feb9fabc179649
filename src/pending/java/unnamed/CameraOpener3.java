/*
 * Opens a camera by id, with options, directly or with retries. The static Default method fills in
 * an omitted predicate with one that always returns true, then calls openCameraWithRetry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public interface CameraOpener3 {
    /**
     * The predicate used by default: it returns true for any Unit, meaning every retry condition
     * is accepted.
     */
    static boolean alwaysTrue(Unit it) {
        Intrinsics.checkNotNull(it, "<unused var>");
        return true;
    }

    /**
     * Only bit value 4 of mask is checked; the other arguments are passed on as given.
     */
    static Object openCameraWithRetryDefault(CameraOpener3 cameraOpener3, String cameraId, CameraOpenOptions openOptions, Transformer4 owner, Continuation $completion, int mask, Object trackError) {
        // A non-null trailing argument always throws, so this helper cannot stand in for a super
        // call.
        if(trackError != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCameraWithRetry-aeCOTgg");
        }
        // Bit 2 of the mask marks the predicate argument as omitted.
        return cameraOpener3.openCameraWithRetry(cameraId, openOptions, ((mask & 4) != 0 ? (it -> alwaysTrue(it)) : owner), $completion);
    }

    Object openCameraWithRetry(String cameraId, CameraOpenOptions openOptions, Transformer4<? super Unit, Boolean> predicate, Continuation<? super CameraOpenResult> continuation);

    AwaitOpenCameraResult openCamera(String cameraId, CameraOpenOptions openOptions);

    void close();
}
