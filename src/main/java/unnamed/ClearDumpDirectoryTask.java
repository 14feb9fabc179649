/*
 * Task whose runInNativeThread hook passes an empty string to
 * AmSettings.setupReporterDumpDirectory.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public final class ClearDumpDirectoryTask extends AbstractNativeTask {
    public ClearDumpDirectoryTask() {
    }

    @Override
    public void runInNativeThread() {
        AmSettings.setupReporterDumpDirectory("");
    }
}
