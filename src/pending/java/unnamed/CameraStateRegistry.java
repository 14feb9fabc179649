/*
 * Maps camera ids to virtual camera states and forwards camera error events to the event stream of
 * the matching state. Registration and lookup share one lock, while the event is posted after the
 * lock is released.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CameraStateRegistry implements CameraErrorListener {

    public final Object lock = new Object();

    public final Map<CameraId, VirtualCameraState> states = new LinkedHashMap<CameraId, VirtualCameraState>();

    public final void registerState(String cameraId, VirtualCameraState virtualCameraState) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(virtualCameraState, "virtualCameraState");
        synchronized (this.lock) {
            // Keys are normalized through CameraId.fromString, so later lookups using the same
            // string find this entry, and registering the same id again replaces the previous
            // state.
            CameraId defaultCameraId = CameraId.fromString(cameraId);
            this.states.put(defaultCameraId, virtualCameraState);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // unnamed.CameraErrorListener
    public void dispatchCameraEvent(String cameraId, int errorCode, boolean isReprocess) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        VirtualCameraState state;
        synchronized (this.lock) {
            CameraId cameraId2 = CameraId.fromString(cameraId);
            state = this.states.get(cameraId2);
        }

        // Events for cameras that were never registered are dropped without error.
        if (state == null) {
            return;
        }
        state.getEvents().post(new CameraEvents.Update(errorCode, isReprocess, null));
    }

    public CameraStateRegistry() {
    }
}
