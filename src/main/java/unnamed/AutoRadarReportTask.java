/*
 * Asks the native map engine for an auto-radar report status, may fetch road-blockade GPS points,
 * and passes the outcome to an optional callback. runInNativeThread writes failed and
 * roadBlockUpdate. onEnd passes whatever those fields hold at that moment to callback, so before
 * runInNativeThread has run the callback gets false and null.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.RoadBlockUpdateEntity;
import pl.galnovex.common.util.DebugProperties;

public class AutoRadarReportTask extends AbstractNativeTask {
    public final String logTag = LogUtils2.tagFor(AutoRadarReportTask.class);
    public RoadBlockUpdateEntity roadBlockUpdate = null;
    public boolean failed = false;
    public final char firstChar;
    public final boolean reportFlag;
    public final char secondChar;
    public final boolean skipDelay;
    public final ReportCallback callback;

    @Override
    public void onEnd() {
        super.onEnd();
        ReportCallback callback = this.callback;
        if (callback != null) {
            callback.onReport(this.failed, this.roadBlockUpdate);
        }
    }

    @Override
    public void runInNativeThread() {
        try {
            Automapa.AutoRadarReportStatus status = GpsStateAwareApplication.getAutoMapa().getAutoRadarReportStatus(this.firstChar, this.reportFlag, this.secondChar);
            // Points are fetched for SUCCESS, or for DEMO when the debug property allows it, and
            // only when firstChar is 'Z' and secondChar is 'W'. The one-argument constructor sets
            // secondChar to 0, so a task built that way never fetches them.
            if ((Automapa.AutoRadarReportStatus.SUCCESS == status || (DebugProperties.getInstance().isAllowAutoRadarInDemo() && Automapa.AutoRadarReportStatus.DEMO == status)) && 'Z' == this.firstChar && 'W' == this.secondChar) {
                if (!this.skipDelay) {
                    // Unless skipDelay is set, the current thread blocks for 500 ms before the
                    // points are read.
                    android.os.SystemClock.sleep(500);
                }
                this.roadBlockUpdate = GpsStateAwareApplication.getAutoMapa().getRoadBlockadeMapGpsPoints();
            }
            GpsStateAwareApplication.getAutoMapa().autoRadarSnapshotReportGeoLoc(true);
            // failed is true only for DEMO status. For example, SUCCESS with firstChar 'A' gives
            // false together with a null roadBlockUpdate.
            this.failed = Automapa.AutoRadarReportStatus.DEMO == status;
        } catch (Throwable th) {
            // A throwable from any of the calls, including the snapshot call, marks the task
            // failed and drops points already fetched, so the callback never gets them.
            this.failed = true;
            this.roadBlockUpdate = null;
        }
    }

    public interface ReportCallback {
        void onReport(boolean z, RoadBlockUpdateEntity roadBlockUpdateEntity);
    }

    /**
     * The defaults are reportFlag true, secondChar 0, the delay kept and no callback.
     */
    public AutoRadarReportTask(char gotoFirstParam) {
        char secondParam = 0;
        this.firstChar = gotoFirstParam;
        this.reportFlag = true;
        this.secondChar = secondParam;
        this.skipDelay = false;
        this.callback = null;
    }

    public AutoRadarReportTask(char gotoFirstParam, boolean reportFlag, char gotoSecondParam) {
        this(gotoFirstParam, reportFlag, gotoSecondParam, false, null);
    }

    public AutoRadarReportTask(char gotoFirstParam, boolean reportFlag, char gotoSecondParam, ReportCallback callback) {
        this(gotoFirstParam, reportFlag, gotoSecondParam, false, callback);
    }

    public AutoRadarReportTask(char gotoFirstParam, boolean reportFlag, char gotoSecondParam, boolean skipDelay, ReportCallback callback) {
        this.firstChar = gotoFirstParam;
        this.reportFlag = reportFlag;
        this.secondChar = gotoSecondParam;
        this.skipDelay = skipDelay;
        this.callback = callback;
    }
}
