/*
 * Drives a repeating five-minute metrics report. scheduleReport calls recordMetrics and then posts
 * itself back to the main thread with a delay, so each run queues the next one. pause only sets a
 * flag, and resume clears it and reports at once. recordMetrics does nothing unless
 * LocationSyncManager.isReady(). When it is ready, it posts a task that reads three travel figures
 * from autoMapa in runInNativeThread and hands them to analytics in onEnd.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsSession {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final AnalyticsWrapper analytics;
    public final AutoMapaWrapper autoMapa;
    /**
     * Checked only when a report is about to run. Pausing does not cancel a callback that is
     * already posted, it just turns that next run into a no-op that does not reschedule.
     */
    public boolean paused;

    public AnalyticsSession(AnalyticsWrapper analyticsWrapper, AutoMapaWrapper autoMapaWrapper) {
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
        this.analytics = analyticsWrapper;
        this.autoMapa = autoMapaWrapper;
    }

    /**
     * Static accessors let the anonymous task below reach the wrapped objects.
     */
    public static final AnalyticsWrapper getAnalytics(AnalyticsSession analyticsSession) {
        return analyticsSession.analytics;
    }

    public static final AutoMapaWrapper getAutoMapa(AnalyticsSession analyticsSession) {
        return analyticsSession.autoMapa;
    }

    /**
     * Entry point for the delayed runnable. It re-enters scheduleReport, which checks paused
     * again.
     */
    public static final void runScheduled(AnalyticsSession analyticsSession) {
        analyticsSession.scheduleReport();
    }

    public final void recordMetrics() {
        if (LocationSyncManager.isReady()) {
            // The task's fields are written in runInNativeThread and read back in onEnd to carry
            // the values between the two phases.
            EventBus2.getInstance().post(new AbstractNativeTask() {
                public long count;
                public long duration;
                public long distance;

                @Override
                public EventBus2.ExecutorType getExecutorType() {
                    return EventBus2.ExecutorType.GUI;
                }

                @Override
                public void onEnd() {
                    AnalyticsSession.getAnalytics(AnalyticsSession.this).updateTravelDistanceAndTime(this.distance, this.duration);
                    AnalyticsSession.getAnalytics(AnalyticsSession.this).updateDistanceFromStart(this.count);
                    // Analytics is updated before the base class finishes the task.
                    super.onEnd();
                }

                @Override
                public void runInNativeThread() {
                    this.distance = AnalyticsSession.getAutoMapa(AnalyticsSession.this).getDistanceTravelledSinceStartInMeters();
                    this.duration = AnalyticsSession.getAutoMapa(AnalyticsSession.this).getTimeTravelledSinceStartInSecond();
                    this.count = AnalyticsSession.getAutoMapa(AnalyticsSession.this).getNavigationDistanceFromStartInMeters();
                }
            });
        }

    }

    public final void resume() {
        this.paused = false;
        this.scheduleReport();
    }

    public final void pause() {
        this.paused = true;
    }

    public final void scheduleReport() {
        if (!this.paused) {
            this.recordMetrics();
            // 300000 ms is five minutes between reports.
            LibCore.postMainDelayed((Runnable)(new Runnable() {
                public final void run() {
                    runScheduled(AnalyticsSession.this);
                }
            }), 300000L);
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
