/*
 * Runs on the native thread to read the country under the map's central point from the map wrapper
 * and, when one is found, reports it to analytics as a map move.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTask extends AbstractNativeTask {
    public final AnalyticsWrapper analyticsWrapper;
    public final AutoMapaWrapper mapWrapper;

    public AnalyticsTask(AutoMapaWrapper autoMapaWrapper, AnalyticsWrapper analyticsWrapper) {
        Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.mapWrapper = autoMapaWrapper;
        this.analyticsWrapper = analyticsWrapper;
    }

    @Override
    public void runInNativeThread() {
        String value = this.mapWrapper.getCountryOnCentralMapPoint();
        // A null country skips the analytics call, so onMoveMap never receives null.
        if (value != null) {
            this.analyticsWrapper.onMoveMap(value);
        }
    }
}
