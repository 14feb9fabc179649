/*
 * Combines the latest navigation info with the latest PiP state and, on the primary scheduler,
 * recomputes the values the manoeuvre panels observe. update first works out whether a first and a
 * second manoeuvre exist. It writes the visibility flags on every call, but writes manoeuvre,
 * distance and street values only for a manoeuvre that exists, so hidden values keep their last
 * content. formatDistance builds the second manoeuvre's subtitle text. The subscription is handed
 * to addDisposable from the base view model.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import java.util.Locale;

import io.reactivex.Observable;

import pl.galnovex.common.jni.Maneuver;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.map.navigation.model.ManeuverInfo;
import pl.galnovex.common.map.navigation.model.ManeuversInfo;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

/**
 * The manoeuvre panels (next manoeuvres, next-manoeuvre stripe, PiP): the current manoeuvre from
 * the engine's navigation info and, outside PiP, the one after it. A click shows the route.
 */
public class ManeuverViewModel extends BaseViewModel {
    public final RouteVisibilityController2 routePreviewSwitchUseCase;
    public final MutableValue<Maneuver> currentManeuver = new MutableValue<>();
    public final MutableValue<Double> distance = new MutableValue<>();
    public final MutableValue<String> distanceUnit = new MutableValue<>();
    public final MutableValue<Boolean> showUnit = new MutableValue<>(false);
    public final MutableValue<String> streetName = new MutableValue<>();
    public final MutableValue<Boolean> secondaryVisible = new MutableValue<>(false);
    public final MutableValue<Maneuver> nextManeuver = new MutableValue<>();
    public final MutableValue<Double> distanceValue = new MutableValue<>();
    public final MutableValue<Boolean> distanceEnabled = new MutableValue<>(false);
    public final MutableValue<Boolean> distanceVisible = new MutableValue<>(false);
    public final MutableValue<Boolean> nextVisible = new MutableValue<>(false);
    public final MutableValue<Boolean> scaleUp = new MutableValue<>(true);
    public final MutableValue<String> title = new MutableValue<>();
    public final MutableValue<Boolean> titleVisible = new MutableValue<>(false);
    public final MutableValue<String> subtitle = new MutableValue<>();

    public ManeuverViewModel(NavigationStateStore nextManeuversUseCase, RouteVisibilityController2 routePreviewSwitchUseCase, PipRepository pipRepository, ProviderRegistry appSchedulers) {
        super(appSchedulers);
        this.routePreviewSwitchUseCase = routePreviewSwitchUseCase;
        // combineLatest emits only after both sources have emitted once, then on every new value
        // from either. The pair is packed into an Object array that the subscriber unpacks by
        // index, so the order info, pipState must match the cast and the comparison.
        addDisposable(Observable.combineLatest(nextManeuversUseCase.observeInfo(), pipRepository.observePipState(),
                (info, pipState) -> new Object[]{info, pipState})
                .observeOn(appSchedulers.getPrimaryProvider())
                .subscribe(pair -> update((NavigationInfo) pair[0], pair[1] == PipRepository.PipState.ENABLED)));
    }

    /**
     * info must be non-null, since getManeuversInfo is called on it directly; a null ManeuversInfo
     * is treated as having no manoeuvres.
     */
    public final void update(NavigationInfo info, boolean pip) {
        ManeuversInfo maneuvers = info.getManeuversInfo();
        ManeuverInfo first = maneuvers != null ? maneuvers.getFirstManeuverInfo() : null;
        ManeuverInfo second = maneuvers != null ? maneuvers.getSecondManeuverInfo() : null;
        // A ManeuverInfo that is present but reports no manoeuvre counts as absent, and with no
        // first manoeuvre the second is ignored too.
        boolean hasFirst = first != null && first.hasManeuver();
        // The manoeuvre after the current one is left out in PiP.
        boolean hasSecond = hasFirst && !pip && second != null && second.hasManeuver();
        // secondaryVisible follows the first manoeuvre, not the second.
        secondaryVisible.setValue(hasFirst);
        if (hasFirst) {
            currentManeuver.setValue(first.getManeuver());
            distance.setValue(first.getDistance());
            distanceUnit.setValue(first.getUnits());
            // False for a null or empty unit, through TextUtils.isEmpty.
            showUnit.setValue(!TextUtils.isEmpty(first.getUnits()));
            streetName.setValue(first.getStreetName());
        }
        // Both flags always equal hasSecond after each update.
        nextVisible.setValue(hasSecond);
        distanceVisible.setValue(hasSecond);
        // The current manoeuvre is shown full size when alone, smaller beside the next one.
        scaleUp.setValue(!hasSecond);
        if (hasSecond) {
            nextManeuver.setValue(second.getManeuver());
            distanceValue.setValue(second.getDistance());
            distanceEnabled.setValue(!TextUtils.isEmpty(second.getUnits()));
            title.setValue(second.getStreetName());
            subtitle.setValue(formatDistance(second.getDistance(), second.getUnits()));
        }
        // Sits outside the if, but && short-circuits, so second is dereferenced only when
        // hasSecond is true and second is therefore non-null.
        titleVisible.setValue(hasSecond && !TextUtils.isEmpty(second.getStreetName()));
    }

    /**
     * As ManeuverViews.setDistanceText: one decimal below 10 of a unit, else whole numbers.
     */
    public final String formatDistance(double value, String units) {
        boolean hasUnits = !TextUtils.isEmpty(units);
        // For example, 4.26 with "km" gives "4.3", and Locale.US keeps the dot. 12.9 with "km"
        // gives "12", because the int cast truncates. 4.26 with no units gives "4", since the
        // decimal needs units.
        String text = value < 10.0 && hasUnits ? String.format(Locale.US, "%.1f", value) : String.valueOf((int) value);
        // Units are joined after one space; without units the bare number is returned.
        return hasUnits ? text + " " + units : text;
    }

    public void onManeuverClick() {
        routePreviewSwitchUseCase.showRouteIfHidden();
    }

    /**
     * Each getter returns the same MutableValue object that update writes, typed as LiveData so
     * that observers cannot set it.
     */
    public LiveData<Maneuver> getCurrentManeuver() {
        return currentManeuver;
    }

    public LiveData<Double> getDistance() {
        return distance;
    }

    public LiveData<String> getDistanceUnit() {
        return distanceUnit;
    }

    public LiveData<Boolean> getShowUnit() {
        return showUnit;
    }

    public LiveData<String> getStreetName() {
        return streetName;
    }

    public LiveData<Boolean> getSecondaryVisible() {
        return secondaryVisible;
    }

    public LiveData<Maneuver> getNextManeuver() {
        return nextManeuver;
    }

    public LiveData<Double> getDistanceValue() {
        return distanceValue;
    }

    public LiveData<Boolean> getDistanceEnabled() {
        return distanceEnabled;
    }

    public LiveData<Boolean> getDistanceVisible() {
        return distanceVisible;
    }

    public LiveData<Boolean> getNextVisible() {
        return nextVisible;
    }

    public LiveData<Boolean> isScaleUp() {
        return scaleUp;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<Boolean> isTitleVisible() {
        return titleVisible;
    }

    public LiveData<String> getSubtitle() {
        return subtitle;
    }
}
