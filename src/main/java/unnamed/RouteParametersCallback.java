package unnamed;

import android.app.Activity;

/**
 * A screen that can start, show or save the route it edits: the route parameters dialog asks it.
 */
public interface RouteParametersCallback {
    Activity getActivity();

    boolean isStartAndStopSet();

    boolean hasNonNullRoutePoints();

    /** Shows the calculated route. */
    void onStartClick();

    /** Starts navigating the route. */
    void onNavigationClick();

    void showRouteSaveDialog();
}
