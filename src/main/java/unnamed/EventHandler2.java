/*
 * Runs a RouteSummaryTask through the CancellableTask2 base and, when it completes, passes the
 * summary strings to the PermissionCallback writer, then calls its denied callback.
 */
package unnamed;

public class EventHandler2 extends
        CancellableTask2<RouteSummaryTask> {

    public static final String TAG = LogUtils2.tagFor(EventHandler2.class);
    public final PermissionCallback writer;

    public EventHandler2(PermissionCallback writer) {
        super();
        this.writer = writer;
    }

    @Override
    public void onComplete(RouteSummaryTask task) {
        try {
            final String[] result = task.getRouteSummary();
			writer.onPermissionsGranted(result);
            writer.onPermissionsDenied();
        } catch (Exception e) {
            // Failures are ignored.
        }

    }

    public EventHandler2 withEvent() {
        // Each call starts a new RouteSummaryTask, and the cast assumes start returns this same
        // handler.
        return (EventHandler2) super.start(new RouteSummaryTask());
    }
}
