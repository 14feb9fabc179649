/*
 * Checks on the native thread whether route calculation has finished and reports back through two
 * flags shared with the polling loop in RouteGenerator2.calculateRoute. When
 * AmRoute.allowModifyRoute() holds and done is not yet set, it sets done. Otherwise it sets retry
 * so the poller posts another check.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;

public final class RouteDoneTask extends AbstractNativeTask {
    public final BooleanHolder doneFlag;
    public final BooleanHolder retryFlag;

    public RouteDoneTask(BooleanHolder doneFlag, BooleanHolder retryFlag) {
        this.doneFlag = doneFlag;
        this.retryFlag = retryFlag;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        if (AmRoute.allowModifyRoute() && !this.doneFlag.value) {
            this.doneFlag.value = true;
            Logger4 routeGenLog = RouteGenerator2.getLogger();
            if (routeGenLog != null) {
                routeGenLog.info("routegen route calculation is done");
                return;
            }
            return;
        }
        this.retryFlag.value = true;
    }
}
