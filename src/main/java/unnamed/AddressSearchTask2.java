/*
 * Route action task that forwards each route-editing callback to the native address search as a
 * start, end or via point. Adding a point sets the end, the same as stopping, and the task
 * requests the exclusive executor.
 */
package unnamed;

import pl.galnovex.common.jni.AmAddressSearch;

public class AddressSearchTask2 extends RouteActionTask {

    public AddressSearchTask2(RoutePointItem place) {
        super(place);
    }

    @Override
    public void onStart5() {
        AmAddressSearch.setStart();
    }

    @Override
    public void onStop() {
        AmAddressSearch.setEnd();
    }

    @Override
    public void onVia() {
        AmAddressSearch.setBy(stopping, pointIndex);
    }

    @Override
    public void onAddPoint() {
        AmAddressSearch.setEnd();
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }
}
