package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends whether the route is deleted when its finish is reached; any value but 0 means yes.
 */
public class AutoDeleteChangedEvent extends AbstractNativeTask {

    public final Integer value;

    public AutoDeleteChangedEvent(Integer value) {
        this.value = value;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.roadAutoDeleteWhenFinishReached(value != 0);
    }
}
