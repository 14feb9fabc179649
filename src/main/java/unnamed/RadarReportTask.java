/*
 * Starts a radar report of the given radius on the native thread, or shows a popup saying it
 * cannot run while a demo is playing, then reports the outcome to an optional callback. onEnd
 * passes the callback whatever success runInNativeThread left, which is false if it never set it.
 * allowInDemo is false from both constructors, so the report starts only when no demo is playing.
 */
package unnamed;

import android.content.res.Resources;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.Automapa;

public class RadarReportTask extends AbstractNativeTask {
    public static final String TAG = LogUtils2.tagFor(RadarReportTask.class);
    public final Callback callback;
    public final boolean demoMode;
    public final int radius;
    public boolean success;
    public final boolean allowInDemo;

    public interface Callback {
        void onResult(boolean z);
    }

    public RadarReportTask(int radius2) {
        this(radius2, null);
    }

    public RadarReportTask(int radius2, Callback callback2) {
        this.demoMode = true;
        this.success = false;
        this.radius = radius2;
        this.callback = callback2;
        this.allowInDemo = false;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        try {
            boolean isDemo = GpsStateAwareApplication.getAutoMapa().isDemoPlaying();
            if (this.allowInDemo || !isDemo) {
                // success is set before the call so that, if startRadarReport throws, the catch
                // block resets it to false.
                this.success = true;
                GpsStateAwareApplication.getAutoMapa().startRadarReport(this.radius);
                return;
            }
            Resources res = AppBase.getAppCtx().getResources();
            String msg = res.getString(R.string.autoradar) + ": " + res.getString(Automapa.AutoRadarReportStatus.DEMO.messageResId());
            if (msg != null) {
                Automapa.AutoRadarReportStatus status = Automapa.AutoRadarReportStatus.DEMO;
                AppBase.postShowPopupMessage(msg, status.messageType().getCode(), 5000, -1, true);
            }
        } catch (Throwable e) {
            this.success = false;
        }
    }

    @Override
    public void onEnd() {
        if (this.callback != null) {
            this.callback.onResult(this.success);
        }
    }
}
