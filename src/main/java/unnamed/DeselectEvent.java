package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.lambda.Consumer;

/**
 * Rejects an auto-radar object in the engine; the callback hears whether the engine took the
 * answer (false when the call failed).
 */
public final class DeselectEvent extends AbstractNativeTask {
    public final int externalId;
    public final Consumer<Boolean> callback;
    public boolean done;

    public DeselectEvent(int externalId, Consumer<Boolean> callback) {
        this.externalId = externalId;
        this.callback = callback;
    }

    @Override
    public void runInNativeThread() {
        try {
            GpsStateAwareApplication.getAutoMapa().rejectAutoradarObject(externalId);
            done = true;
        } catch (RuntimeException e) {
            done = false;
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        callback.accept(done);
    }
}
