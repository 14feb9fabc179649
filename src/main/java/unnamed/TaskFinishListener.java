package unnamed;

import pl.galnovex.common.async.NativeTaskAsync;
import pl.galnovex.common.util.lambda.Consumer;

/**
 * Called when a native task submitted by a {@link NativeTaskAsync} ends; it finishes that
 * NativeTaskAsync with the task.
 */
public final class TaskFinishListener implements Consumer<AbstractNativeTask> {
    public final NativeTaskAsync asyncTask;

    public TaskFinishListener(NativeTaskAsync asyncTask) {
        this.asyncTask = asyncTask;
    }

    @Override
    public void accept(AbstractNativeTask nativeTask) {
        NativeTaskAsync.finishTask(asyncTask, nativeTask);
    }
}
