package unnamed;

import android.os.Bundle;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.SegmentRoadPointInfo;

/**
 * Reads the segment at the current position on the engine's thread and hands it, with the
 * caller's arguments, to the listener (the voice search page sends a query together with the
 * position).
 */
public class PositionQueryTask extends AbstractNativeTask {
    public interface QueryListener {
        void onQuery(SegmentRoadPointInfo segment, Bundle args);
    }

    public final QueryListener listener;
    public final Bundle args;
    public SegmentRoadPointInfo segment;

    public PositionQueryTask(QueryListener listener, Bundle args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public void runInNativeThread() {
        segment = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForLocation(true);
    }

    @Override
    public void onEnd() {
        super.onEnd();
        listener.onQuery(segment, args);
    }
}
