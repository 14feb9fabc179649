/*
 * Posts a RoadCalculationTask on the shared event bus, then calls onRemoveDetours on the wrapped
 * analytics when flush runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker2 {
    public final AnalyticsWrapper analytics;

    public AnalyticsTracker2(AnalyticsWrapper analyticsWrapper) {
        Intrinsics.checkNotNull(analyticsWrapper, "analyticsWrapper");
        this.analytics = analyticsWrapper;
    }

    public final void flush() {
        EventBus2.getInstance().post(new RoadCalculationTask());
        this.analytics.onRemoveDetours();
    }
}
