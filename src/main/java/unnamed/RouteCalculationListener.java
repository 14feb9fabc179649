/*
 * A single receiver turns the engine's calculation broadcasts into Result values for RxJava
 * subscribers. register() must be called before any result can arrive. It listens for three
 * actions: the request action only starts the clock, and each of the other two produces one
 * Result. Each Result is both kept as lastResult and pushed to the subject, so results() can hand
 * a late subscriber the newest value before the live ones.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.util.PrefKeys;

/**
 * Route calculation results, made from the engine's broadcasts: a calculation request starts the
 * clock, the "calculated in native" broadcast (PARAM_ROUTE_CALCULATED) or the error broadcast ends
 * it. The last result is replayed to a later subscriber until clear() is called.
 */
public class RouteCalculationListener {

    public static class RouteInfo {
        private final RouteType routeType;

        public RouteInfo(RouteType routeType) {
            this.routeType = routeType;
        }

        public RouteType routeType() {
            return routeType;
        }
    }

    public static class Result {
        private final boolean success;
        private final RouteInfo routeInfo;
        private final long calculationTime;

        public Result(boolean success, RouteInfo routeInfo, long calculationTime) {
            this.success = success;
            this.routeInfo = routeInfo;
            this.calculationTime = calculationTime;
        }

        public boolean isSuccess() {
            return success;
        }

        public RouteInfo routeInfo() {
            return routeInfo;
        }

        /** Milliseconds from the calculation request to the result, 0 when no request was seen. */
        public long calculationTime() {
            return calculationTime;
        }
    }

    /**
     * A PublishSubject reaches only current subscribers, so the replay to later subscribers comes
     * from lastResult, not from the subject.
     */
    private final PublishSubject<Result> results = PublishSubject.create();
    /**
     * Volatile because subscribing code reads it inside defer, possibly on another thread than the
     * receiver.
     */
    private volatile Result lastResult;
    /**
     * 0 means no request is pending; elapsedRealtime counts from boot and does not jump when the
     * wall clock is changed.
     */
    private long requestedAt;
    /**
     * Checked inside the synchronized register(), so repeated calls add the receiver only once and
     * each broadcast yields one Result.
     */
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (PrefKeys.IntentActions.routeCalculationRequestedAction.equals(action)) {
                requestedAt = SystemClock.elapsedRealtime();
                return;
            }
            // Success needs both the native action and a true extra; the error action, or a
            // missing or false extra, gives a failed Result.
            boolean success = PrefKeys.IntentActions.routeCalculatedNativeAction.equals(action)
                    && intent.getBooleanExtra("PARAM_ROUTE_CALCULATED", false);
            // Request at 10000 ms and result at 12500 ms gives 2500; resetting to 0 makes a later
            // result with no new request report 0.
            long time = requestedAt == 0L ? 0L : SystemClock.elapsedRealtime() - requestedAt;
            requestedAt = 0L;
            // The route type is read from the engine when the broadcast arrives, for failures as
            // well.
            Result result = new Result(success, new RouteInfo(AmRoute.getRouteType()), time);
            lastResult = result;
            results.onNext(result);
        }
    };

    public synchronized void register() {
        if (!registered) {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(PrefKeys.IntentActions.routeCalculationRequestedAction);
            filter.addAction(PrefKeys.IntentActions.routeCalculatedNativeAction);
            filter.addAction(PrefKeys.IntentActions.routeCalculationErrorAction);
            ReceiverRegistrar.register(AppBase.getAppCtx(), receiver, filter);
        }
    }

    public Observable<Result> results() {
        // Deferred so lastResult is read at each subscription, not when results() is called;
        // startWith emits it first, then the live results.
        return Observable.defer(() -> {
            Result last = lastResult;
            return last == null ? results : results.startWith(last);
        });
    }

    /** Drops the kept result, so it is not replayed again. */
    public void clear() {
        lastResult = null;
    }
}
