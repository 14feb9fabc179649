/*
 * Derives two boolean streams, active and warning, from speed and country values pushed through
 * settingsEvents, the route type from RouteOptionsHolder, and user settings. Each input handler
 * stores its value and then recomputes both flags through recalculateWarning or updateOutputs.
 * Only changed values go into the BehaviorSubjects, which observeActive and observeWarning expose
 * read-only. Speed and country updates are observed on the registry's secondary provider, while
 * route types arrive with no observeOn.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.ArrayList;

import pl.galnovex.common.jni.UnitsMode;

public class SpeedWarningMonitor {

    public static final String LOG_TAG = LogUtils2.tagFor(SpeedWarningMonitor.class);
    public BehaviorSubject<Boolean> warningSubject = BehaviorSubject.create();
    public BehaviorSubject<Boolean> activeSubject = BehaviorSubject.create();
    public RouteInfoModel gpsEvents;
    public RouteInfoModel settingsEvents;
    public SettingsProvider2 settings;
    public boolean crossCountry;
    public String countryCode;
    public boolean active;
    public boolean enabled;
    public double speed;

    public boolean speedValid;
    public boolean speedInRange;
    /**
     * Starting true keeps both outputs false until it is cleared.
     */
    public boolean suspended = true;

    public SpeedWarningMonitor(LoadingVisibilityStore loadingVisibility, RouteOptionsHolder routeOptions, SettingsProvider2 settings,
                               ProviderRegistry providerRegistry) {
        gpsEvents = new RouteInfoModel();
        settingsEvents = new RouteInfoModel();
        settingsEvents.setInstructions(new ArrayList<>());
        settingsEvents.setInfo("");
        this.settings = settings;
        active = true;
        // Name updates carry the country code, and distance updates carry the speed.
        settingsEvents.getName().observeOn(providerRegistry.getSecondaryProvider()).subscribe(this::onCountryChanged);
        settingsEvents.getDistance().observeOn(providerRegistry.getSecondaryProvider()).subscribe(this::onSpeedChanged);
        routeOptions.getRouteState().subscribe(this::onModeChanged);
    }

    public final void onModeChanged(RouteOptionsHolder.RouteType2 routeType2) throws Exception {
        boolean crossCountry = routeType2.equals(RouteOptionsHolder.RouteType2.CROSSCOUNTRY);
        // Outputs are recomputed only when the value flips between cross-country and any other
        // route type.
        if(this.crossCountry != crossCountry) {
            this.crossCountry = crossCountry;
            updateOutputs();
        }
    }

    public Observable<Boolean> observeActive() {
        return activeSubject.hide();
    }

    public final void recalculateWarning() {
        boolean countryFromSettings = settings.getCountryCode().equals(countryCode);
        double limit = settings.getUnitsMode().equals(UnitsMode.METRIC) ? 500 : 1500;
        // With metric units, speed 320, settings country "DE" and reported country "FR": 0 < 320
        // <= 500 and the codes differ, so speedInRange is true. Matching codes or a speed of 0
        // give false.
        speedInRange = !countryFromSettings && speed <= limit && speed > 0;
        updateOutputs();
    }

    public final void onSpeedChanged(Double newSpeed) throws Exception {
        speed = newSpeed;
        recalculateWarning();
    }

    public RouteInfoModel getGpsEvents() {
        return gpsEvents;
    }

    public RouteInfoModel getSettingsEvents() {
        return settingsEvents;
    }

    public Observable<Boolean> observeWarning() {
        return warningSubject.hide();
    }

    public final void updateOutputs() {
        boolean active = !suspended && enabled && this.active && !crossCountry;
        boolean warn = !suspended && speedValid && speedInRange && !crossCountry;
        // Each flag is compared with the subject's current value, so a repeated result is not sent
        // to subscribers again.
        if(!ObjectEquality.equalsNullSafe(activeSubject.getValue(), active)) {
            activeSubject.onNext(active);
        }
        if(!ObjectEquality.equalsNullSafe(warningSubject.getValue(), warn)) {
            warningSubject.onNext(warn);
        }
    }

    public final void onCountryChanged(String country) throws Exception {
        countryCode = country;
        recalculateWarning();
    }
}
