package unnamed;

import pl.galnovex.common.jni.AmRoute;

public final class DeliveryPointVisitTask extends GetRouteWindowDataTask {
    public final int deliveryPointId;

    public DeliveryPointVisitTask(int deliveryPointId) {
        super(false);
        this.deliveryPointId = deliveryPointId;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        // Runs on the exclusive executor type.
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        // routePoints is replaced before loadRouteDetails, so the refresh sees the route with this
        // point visited.
        this.routePoints = AmRoute.setDeliveryPointAsVisited(this.deliveryPointId);
        loadRouteDetails();
    }
}
