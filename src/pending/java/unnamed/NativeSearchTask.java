package unnamed;

import pl.galnovex.common.jni.POINativeSearchTool;

public class NativeSearchTask extends AbstractNativeTask {
    /**
     * Runs on the thread that constructs the task, before any native work.
     */
    public NativeSearchTask() {
        POINativeSearchTool.getInstance().processingMustStop();
    }

    @Override
    public void runInNativeThread() {
        POINativeSearchTool.getInstance().onBackPressed();
    }
}
