package unnamed;

import pl.galnovex.common.jni.AmRoute;

public final class DeliveryPointVisitTask extends GetRouteWindowDataTask {
    public final int deliveryPointId;

    public DeliveryPointVisitTask(int deliveryPointId) {
        super(false);
        this.deliveryPointId = deliveryPointId;
    }

    @Override
    public TaskRunner.ExecutorType getExecutorType() {
        // Runs on the exclusive executor type.
        return TaskRunner.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        // routePoints is replaced before refreshRouteData, so the refresh sees the route with this
        // point visited.
        this.routePoints = AmRoute.setDeliveryPointAsVisited(this.deliveryPointId);
        refreshRouteData();
    }
}
