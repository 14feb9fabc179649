package unnamed;

import pl.galnovex.common.jni.NativeCallback;

/**
 * Runs a NativeCallback as a native task: its run() on the engine's MAP executor, then its
 * onNativeCallback() on the main thread.
 */
public class AsyncRunner extends AbstractNativeTask {

    private final NativeCallback callback;

    public AsyncRunner(NativeCallback callback) {
        this.callback = callback;
    }

    /** Runs plain code on the engine's MAP executor. */
    public static void post(Runnable runnable) {
        EventBus2.getInstance().post(runnable, EventBus2.ExecutorType.MAP);
    }

    public void execute() {
        EventBus2.getInstance().post(this);
    }

    public void start() {
        execute();
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.MAP;
    }

    @Override
    public void runInNativeThread() {
        callback.run();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        LibCore.postMain(callback::onNativeCallback);
    }
}
