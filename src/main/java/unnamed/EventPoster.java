/*
 * On each update, posts a new RouteCalculationTask2(false, true) to the default bus.
 */
package unnamed;

public final class EventPoster implements UpdateListener {
    @Override
    public void onUpdate() {
        EventBus2.getDefault().post(new RouteCalculationTask2(false, true));
    }
}
