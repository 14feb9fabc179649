package unnamed;

public class CoroutineSuspended extends CoroutineIntrinsics {
    /**
     * Static accessor for CoroutineState.COROUTINE_SUSPENDED through this CoroutineIntrinsics
     * subclass.
     */
    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
