/*
 * Holds the current location and the location stripe view mode as BehaviorSubjects, so a new
 * subscriber gets the latest value at once. The latest raw LocationBase is kept apart in a
 * volatile field. The view mode is read from shared preferences in the constructor and written
 * back whenever setViewMode changes it, so the choice survives restarts. Both setters skip the
 * emission when the value is unchanged, which keeps observers from reacting to duplicates.
 */
package pl.galnovex.common.map.ui.mvvm.currentlocation.model;

import android.content.SharedPreferences;

import io.reactivex.subjects.BehaviorSubject;
import unnamed.CurrentLocation;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PreferenceStore2;
import io.reactivex.Single;
import io.reactivex.Observable;
import pl.galnovex.common.location.services.data.LocationBase;

public final class CurrentLocationRepository {

    public enum ViewMode {
        CITY_STREET,
        CITY_DISTRICT,
        STREET,
        LATITUDE_LONGITUDE;
    }

    public final BehaviorSubject<CurrentLocation> currentLocationSubject;
    public final BehaviorSubject<ViewMode> viewModeSubject;
    // The last raw fix the location service received (null until the first one).
    public volatile LocationBase locationBase;

    public CurrentLocationRepository() {
        currentLocationSubject = BehaviorSubject.create();
        viewModeSubject = BehaviorSubject.create();
        // A missing preference defaults to the CITY_STREET name. Because the constructor always
        // emits, viewModeSubject holds a value from construction on, which getViewModeSingle
        // relies on.
        final String viewModeString = PreferenceStore2.getPreferences()
                .getString("amCurrentLocationStripeViewMode", ViewMode.CITY_STREET.toString());

        viewModeSubject.onNext(parseViewMode(viewModeString));
    }

    // Unrecognised values fall back to CITY_STREET.
    public final ViewMode parseViewMode(final String mode) {
        // The comparison is against enum names: a stored "STREET" gives STREET, while any other
        // unmatched string reaches the final return.
        if (Intrinsics.areEqual(mode, ViewMode.CITY_DISTRICT.toString()))
            return ViewMode.CITY_DISTRICT;
        if (Intrinsics.areEqual(mode, ViewMode.STREET.toString()))
            return ViewMode.STREET;
        if (Intrinsics.areEqual(mode, ViewMode.LATITUDE_LONGITUDE.toString()))
            return ViewMode.LATITUDE_LONGITUDE;
        return ViewMode.CITY_STREET;
    }

    public final Observable<ViewMode> observeViewMode() {
        return viewModeSubject;
    }

    public final Single<ViewMode> getViewModeSingle() {
        // This is a snapshot taken at call time; unlike observeViewMode, the Single does not
        // reflect later setViewMode calls.
        Single single = Single.just(viewModeSubject.getValue());
        Intrinsics.checkNotNullExpressionValue(single, "Single.just(currentLocationViewMode.value)");
        return single;
    }

    public final Observable<CurrentLocation> observeCurrentLocation() {
        return currentLocationSubject;
    }

    /**
     * Returns null until setCurrentLocation is first called, since the subject is created without
     * an initial value.
     */
    public final CurrentLocation getCurrentLocation() { return currentLocationSubject.getValue(); }

    public final LocationBase getLocationBase() { return locationBase; }

    /**
     * Only stores the fix and emits nothing, so observers of observeCurrentLocation are not
     * notified.
     */
    public final void update(final LocationBase location) { locationBase = location; }

    public final void setCurrentLocation(final CurrentLocation currentLocation) {
        Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
        // Uses equals, so an equal but distinct CurrentLocation object is not re-emitted.
        if (!Intrinsics.areEqual(currentLocationSubject.getValue(), currentLocation))
            currentLocationSubject.onNext(currentLocation);
    }

    public final void setViewMode(final ViewMode viewMode) {
        Intrinsics.checkNotNullParameter(viewMode, "viewMode");
        // Reference comparison is enough for enum constants. apply updates the in-memory
        // preferences at once and writes them to disk in the background, and the emission follows.
        if (viewModeSubject.getValue() != viewMode) {
            final SharedPreferences.Editor editor = PreferenceStore2.getPreferences().edit();
            editor.putString("amCurrentLocationStripeViewMode", viewMode.toString());
            editor.apply();
            viewModeSubject.onNext(viewMode);
        }
    }
}
