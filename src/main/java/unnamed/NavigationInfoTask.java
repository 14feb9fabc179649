/*
 * Takes a snapshot of navigation state: runInNativeThread copies the navigating flag, the distance
 * and the ETA from the AutoMapaWrapper into public fields, and the getters expose them. Until it
 * runs, navigating is false and both longs stay at -1.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.NavigationInfo;

public final class NavigationInfoTask extends AbstractNativeTask {
    public boolean navigating;
    public long distanceToFinish = -1L;
    public long etaSeconds = -1L;

    public final boolean isNavigating() {
        return this.navigating;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    public final long getDistanceToFinish() {
        return this.distanceToFinish;
    }

    public final long getEtaSeconds() {
        return this.etaSeconds;
    }

    @Override
    public void runInNativeThread() {
        this.navigating = AppBase.getAppComponent().getAutoMapaWrapper().isUserNavigating();
        final NavigationInfo navigationInfo = AppBase.getAppComponent().getAutoMapaWrapper().getCurrentNavigationInfo();
        // The cast to long drops any fractional part of the distance.
        this.distanceToFinish = (long) navigationInfo.getDistanceToFinish();
        // ETA converted to minutes
        this.etaSeconds = (long) navigationInfo.getEtaToFinishInSeconds() / 60;
    }
}
