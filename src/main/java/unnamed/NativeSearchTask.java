/*
 * Calls processingMustStop on the POI NativeSearchTool instance when constructed, and
 * onBackPressed on it when run in the native thread.
 */
package unnamed;

import pl.galnovex.common.jni.NativeSearchTool;

public class NativeSearchTask extends AbstractNativeTask {
    public NativeSearchTask() {
        NativeSearchTool.getPoiInstance().processingMustStop();
    }

    @Override
    public void runInNativeThread() {
        NativeSearchTool.getPoiInstance().onBackPressed();
    }
}
