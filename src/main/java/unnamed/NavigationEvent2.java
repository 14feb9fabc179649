package unnamed;

import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;

public class NavigationEvent2 extends LogEvent {
    @Override
    public void onComplete() {
    }

    public NavigationEvent2(RouteType routeType, SectionAccept sectionAccept, long j) {
        super(routeType, sectionAccept, j);
    }

    @Override
    public void dispatch() {
        // Posts this event's route type, accept value and route id to the shared bus; onComplete
        // does nothing.
        EventBus2.getBus().post(new RouteCalculationTask(this.type, this.accept, Long.valueOf(this.routeId)));
    }
}
