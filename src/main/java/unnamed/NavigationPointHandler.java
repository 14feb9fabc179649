/*
 * Turns the current navigation point into a CurrentLocation and publishes it to a
 * CurrentLocationRepository. postLookupTask queues a StreetLookupTask on EventBus2, which reads
 * the point from the AutoMapaWrapper and calls processPoint. In the online version an incomplete
 * point schedules another postLookupTask, so lookups repeat about once a second until the point is
 * complete.
 */
package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import java.util.ArrayList;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.NavigationPoint;

public class NavigationPointHandler {
    public final CurrentLocationRepository output;
    public final AutoMapaWrapper pointSource;

    public NavigationPointHandler(CurrentLocationRepository currentLocationRepository, AutoMapaWrapper autoMapaWrapper) {
        this.output = currentLocationRepository;
        this.pointSource = autoMapaWrapper;
    }

    public final void postLookupTask() {
        EventBus2.getInstance().execute(new StreetLookupTask(this));
    }

    // Incomplete points are looked up again after a second
    public final void retryIfIncomplete(NavigationPoint navigationPoint) {
        if (navigationPoint.hasIncompleteData()) {
            // Only the delay runs through the main thread; the lookup itself goes through a new
            // task on the event bus.
            LibCore.postMainDelayed(() -> postLookupTask(), 1000L);
        }
    }

    public void processPoint(NavigationPoint navigationPoint) {
        // The cue list is built from the street only when the street is non-null, otherwise it is
        // empty; the altitude text joins the formatted altitude and its unit with one space.
        CurrentLocation currentLocation = new CurrentLocation(navigationPoint.getStreet(), navigationPoint.getNumber(), navigationPoint.getDistrict(), navigationPoint.getCity(), navigationPoint.getBigCity(), navigationPoint.getCountryCode(), navigationPoint.getStreet() != null ? new CueInput().withStreet(navigationPoint.getStreet()).build() : new ArrayList(), navigationPoint.getLatitude(), navigationPoint.getLongitude(), navigationPoint.getLastAltitude(), navigationPoint.getFormattedLastAltitude() + " " + navigationPoint.getFormattedAltitudeUnit(), navigationPoint.hasIncompleteData());
        this.output.setCurrentLocation(currentLocation);
        if (AppBase.isOnlineVersion()) {
            retryIfIncomplete(navigationPoint);
        }
    }

    public static AutoMapaWrapper getPointSource(NavigationPointHandler navigationPointHandler) {
        return navigationPointHandler.pointSource;
    }
}
