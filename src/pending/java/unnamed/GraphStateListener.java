/*
 * Every callback does nothing by default, except onGraphStateError, whose default only rejects a
 * null argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface GraphStateListener {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onGraphStateError(CameraEvents.Update graphStateError) {
        Intrinsics.checkNotNull(graphStateError, "graphStateError");
    }
}
