/*
 * Declares an applier that runs a Command asynchronously and returns a TypedSource, with start,
 * stop and an AsyncState to get and set. applyAsyncWithDefaults emulates a default argument: bit 2
 * of mask forces flag to true, and a non-null superMarker throws.
 */
package unnamed;

public interface AsyncApplier extends CaptureRequestInfo.CaptureRequestListener {

    static TypedSource applyAsyncWithDefaults(AsyncApplier applier, Command command, boolean flag, int mask, Object superMarker) {

        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: applyAsync");
        } else {
            if ((mask & 2) != 0) {
                flag = true;
            }

            return applier.applyAsync(command, flag);
        }
    }

    AsyncState getState();

    TypedSource<Void> applyAsync(Command command, boolean flag);

    void start();

    void stop();

    void setState(AsyncState state);
}
