package unnamed;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.traffic.TrafficEvent;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

/**
 * Asks the map to show a traffic event, or the end of the road works it describes.
 */
public class TrafficEventMapRequest extends DirtyNativeTask {

    private final TrafficEvent event;
    private final boolean showEnd;

    public TrafficEventMapRequest(TrafficEvent event, boolean showEnd) {
        this.event = event;
        this.showEnd = showEnd;
    }

    public TrafficEvent getEvent() {
        return event;
    }

    public boolean isShowEnd() {
        return showEnd;
    }

    @Override
    public void runInNativeThread() {
        Automapa.showTrafficEventOnMap(event.getEventID(), showEnd);
    }
}
