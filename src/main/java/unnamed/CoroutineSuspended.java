package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class CoroutineSuspended {
    /**
     * Static accessor for kotlin's COROUTINE_SUSPENDED marker.
     */
    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
