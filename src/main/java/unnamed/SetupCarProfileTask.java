/*
 * Task that passes a car-profile JSON string to the native AmSettings.setupCarProfile from the
 * native thread and asks for the EXCLUSIVE executor type. When the task ends it calls the given
 * callback.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupCarProfileTask extends AbstractNativeTask {
    public final String json;
    public final Function0<Unit> onFinished;

    public SetupCarProfileTask(String json, Function0<Unit> onFinished) {
        this.json = json;
        this.onFinished = onFinished;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.setupCarProfile(this.json);
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // The callback runs only after the base class's onEnd has finished.
        this.onFinished.invoke();
    }
}
