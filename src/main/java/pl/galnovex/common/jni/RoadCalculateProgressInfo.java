/*
 * Wraps one progress report of a route calculation for the board, formatting the percentage into a
 * localized text and hiding itself once the calculation reaches 100 or when it is not to be shown.
 */
package pl.galnovex.common.jni;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.jni.route.RouteType;

/**
 * Progress of a route calculation of the given type; showProgress tells whether the progress is
 * to be shown to the user.
 */
public class RoadCalculateProgressInfo extends ProgressInfo {
    private final int progressValue;
    private final RouteType routeType;
    private final boolean showProgress;

    public RoadCalculateProgressInfo(int progressValue, RouteType routeType, boolean showProgress) {
        this.progressValue = progressValue;
        this.routeType = routeType;
        this.showProgress = showProgress;
    }

    public RouteType getRouteType() {
        return routeType;
    }

    public boolean showProgress() {
        return showProgress;
    }

    @Override
    public String describe() {
        // For progressValue 42 the resource's format receives the string "42" and a "%" is
        // appended after the formatted text.
        return String.format(AppBase.getStringByResId(R.string.s_road_calculate_in_progress_short_ex), String.valueOf(progressValue)) + "%";
    }

    @Override
    public int progressValueToDisplay() {
        return progressValue;
    }

    @Override
    public boolean shouldBeDisplayed() {
        // Hidden at 100 or more even when showProgress is true, so a finished calculation leaves
        // the board, while 99 with showProgress still shows.
        return showProgress && progressValue < 100;
    }

    @Override
    public String toString() {
        return "RoadCalculateProgressInfo progressValue = " + progressValue + " routeType = " + routeType + " showProgress = " + showProgress;
    }
}
