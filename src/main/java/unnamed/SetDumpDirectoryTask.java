/*
 * Passes the route model's dump directory to AmSettings.setupReporterDumpDirectory when its
 * runInNativeThread hook runs, reading the path at that moment.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public final class SetDumpDirectoryTask extends AbstractNativeTask {
    public final RouteTestModel2 route;

    public SetDumpDirectoryTask(RouteTestModel2 route) {
        this.route = route;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.setupReporterDumpDirectory(route.getOutputDumpDirectory());
    }
}
