/*
 * Exposes the native route alternatives and the selected alternative to car app screens as
 * LiveData. Both values are fetched by background tasks on the exclusive native executor and
 * posted back, so observers see them some time after a refresh, not immediately. Closing the route
 * screen turns the road timer back on and hides the shown road.
 */
package unnamed;

import androidx.car.app.CarContext;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.MultiRouteInfo;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MultiRouteController {
    public static final Companion Companion = new Companion(null);
    public static final Logger logger = null;
    public final CarContext carContext;
    public final MutableLiveData<List<MultiRouteInfo>> routeList;
    public final MutableLiveData<Integer> selectedRouteIndex;

    public MultiRouteController(CarContext carContext) {
        this.carContext = carContext;
        this.routeList = new MutableLiveData<>();
        this.selectedRouteIndex = new MutableLiveData<>();
        // The LiveData objects must exist before this call because the refresh callbacks post into
        // them.
        refreshRouteList();
    }

    public final LiveData<List<MultiRouteInfo>> getRouteList() {
        return this.routeList;
    }

    public final LiveData<Integer> getSelectedRouteIndex() {
        return this.selectedRouteIndex;
    }

    public final void refreshRouteList() {
        if (logger != null) {
            logger.info("er47698: refreshListOfMultiRouteInfos() called");
        }
        NativeTaskRunner nativeTaskRunner = NativeTaskRunner.INSTANCE;
        // The list and the selected index are fetched by separate tasks, and each task posts its
        // own result.
        nativeTaskRunner.runWithExecutorAndLog(() -> AmRoute.getMultiRouteInfoList(), infos -> {
            // The native array is turned into a list before posting; the loop below only logs each
            // entry with its position.
            List<MultiRouteInfo> list = ArraysKt.toList(infos);
            if (logger != null) {
                logger.info("er47698: Received route list from native: size=" + list.size());
            }
            int index = 0;
            for (MultiRouteInfo info : list) {
                if (logger != null) {
                    logger.info("er47698:   Route[" + index + "]: type=" + info.getType() + ", time=" + info.getTime()
                            + ", timeValue=" + info.getTimeValue() + ", distance=" + info.getDistance());
                }
                index++;
            }
            // postValue hands the value to the main thread; if several posts arrive before it
            // runs, observers see only the last one.
            routeList.postValue(list);
            return Unit.INSTANCE;
        }, EventBus2.ExecutorType.EXCLUSIVE, "AA.MultiRoute.getMultiRouteInfoList");
        nativeTaskRunner.runWithExecutorAndLog(() -> GpsStateAwareApplication.getAutoMapa().getSelectedAltRoute(), index -> {
            if (logger != null) {
                logger.info("er47698: Selected route from native: " + index);
            }
            selectedRouteIndex.postValue(index);
            return Unit.INSTANCE;
        }, EventBus2.ExecutorType.EXCLUSIVE, "AA.MultiRoute.getSelectedAltRoute");
    }

    /**
     * With true the road-showing timer is switched off so the road stays; with false the timer is
     * switched on and the road is hidden at once.
     */
    public final void keepShowRoadVisible(final boolean z) {
        if (logger != null) {
            logger.info("er47698: keepShowRoadVisible(enable=" + z + ")");
        }
        // Runs as a forced-redraw native task, and its result is ignored.
        NativeTaskRunner.INSTANCE.runForceRedraw(() -> {
            GpsStateAwareApplication.getAutoMapa().enableShowedRoadTimer(!z);
            if (!z) {
                if (logger != null) {
                    logger.info("er47698: User closed multi-route screen, hiding road");
                }
                GpsStateAwareApplication.getAutoMapa().hideRoadAfterMultiRouteSelect();
            }
            return Unit.INSTANCE;
        }, result -> Unit.INSTANCE, "AA.MultiRoute.keepShowRoadVisible");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
