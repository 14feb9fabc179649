/*
 * Turns two parallel sets of maneuver streams from the navigation service, main and alt, into two
 * groups of LiveData that the view reads through getters. For each side, RxJava's combineLatest
 * emits nothing until all six sources have produced a value. After that, any new value from any
 * source builds a snapshot from the latest values of all six, and applySnapshot writes it into
 * that side's ManeuverViewState. Only the main side also recomputes maneuverVisible, using the
 * current street and units mode from settings. Both subscriptions are handed to the base class
 * through addSubscription.
 */
package pl.galnovex.common.map.ui.mvvm.nextmaneuvers.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import java.util.List;

import pl.galnovex.common.jni.Maneuver;
import pl.galnovex.common.jni.UnitsMode;
import pl.galnovex.core.mvvm.LiveDataViewModel;

import unnamed.ProviderRegistry;
import io.reactivex.Observable;
import unnamed.NavigationService;
import unnamed.Navigator;
import unnamed.Settings;

public class NextManeuversViewModel extends LiveDataViewModel {

    /**
     * One LiveData per displayed property. Main and alt use separate instances with the same
     * layout, so applySnapshot can fill either one.
     */
    class ManeuverViewState {
        final MutableLiveData<Maneuver> maneuver = new MutableLiveData<>();
        final MutableLiveData<Double> distance = new MutableLiveData<>();
        final MutableLiveData<String> street = new MutableLiveData<>();
        final MutableLiveData<Boolean> hasNext = new MutableLiveData<>();
        final MutableLiveData<Boolean> flag = new MutableLiveData<>();
        final MutableLiveData<String> firstText = new MutableLiveData<>();
        final MutableLiveData<String> fullText = new MutableLiveData<>();
        final MutableLiveData<Boolean> visible = new MutableLiveData<>();
        final MutableLiveData<Boolean> isLong = new MutableLiveData<>();

        private ManeuverViewState() {}
    }

    /**
     * Holds the latest value of each combined source at one emission, with the fields in the same
     * order as the combineLatest arguments.
     */
    class ManeuverSnapshot {
        Maneuver maneuver;
        Double distance;
        String street;
        Boolean flag;
        List<String> texts;
        String fullText;

        public ManeuverSnapshot(Maneuver maneuver, Double distance, String street, Boolean flag, List<String> texts, String fullText) {
            this.maneuver = maneuver;
            this.distance = distance;
            this.street = street;
            this.flag = flag;
            this.texts = texts;
            this.fullText = fullText;
        }
    }

    private final ManeuverViewState mainState = new ManeuverViewState();
    private final ManeuverViewState altState = new ManeuverViewState();
    private Settings settings;
    private Navigator navigator;
    /**
     * Written only from the main stream, through updateMainVisible; exposed by getVisibility.
     */
    final MutableLiveData<Boolean> maneuverVisible = new MutableLiveData<>();


    public NextManeuversViewModel(NavigationService navigationService, Navigator navigator, Settings settings,
                                  ProviderRegistry schedulers) {
        super(schedulers);
        this.navigator = navigator;
        this.settings = settings;


        // The source order must match the parameter order of toMainSnapshot. The flag comes from
        // mainFlag on the service itself, not from mainInfo.
        addSubscription(Observable.combineLatest(
                navigationService.mainInfo().maneuvers(),
                navigationService.mainInfo().distances(),
                navigationService.mainInfo().streets(),
                navigationService.mainFlag(),
                navigationService.mainInfo().texts(),
                navigationService.mainInfo().fullTexts(),
                this::toMainSnapshot
        ).subscribe(this::applyMain));


        // Mirrors the main subscription for the alt side; the flag comes from altFlag.
        addSubscription(Observable.combineLatest(
                navigationService.altInfo().maneuvers(),
                navigationService.altInfo().distances(),
                navigationService.altInfo().streets(),
                navigationService.altFlag(),
                navigationService.altInfo().texts(),
                navigationService.altInfo().fullTexts(),
                this::toAltSnapshot
        ).subscribe(this::applyAlt));

    }

    private ManeuverSnapshot toMainSnapshot(Maneuver maneuver, Double distance, String street, Boolean flag, List texts, String fullInfo) {
        return new ManeuverSnapshot(maneuver, distance, street, flag, texts, fullInfo);
    }

    private void applyMain(ManeuverSnapshot snapshot) {
        applySnapshot(snapshot, mainState, true);
    }

    private ManeuverSnapshot toAltSnapshot(Maneuver maneuver, Double distance, String street, Boolean flag, List texts, String fullInfo) {
        return new ManeuverSnapshot(maneuver, distance, street, flag, texts, fullInfo);
    }

    private void applyAlt(ManeuverSnapshot snapshot) {
        applySnapshot(snapshot, altState, false);
    }

    private void applySnapshot(ManeuverSnapshot snapshot, ManeuverViewState state, boolean updateMainVisibleOvrContr) {
        state.street.setValue(snapshot.street);
        state.maneuver.setValue(snapshot.maneuver);
        // flag is a Boolean and is unboxed here, so a null flag throws NullPointerException.
        if (snapshot.flag) {
            String currentStreet = settings.currentStreet();
            // hasNext is true only when the flag is set and the street from settings equals the
            // snapshot street. A null snapshot street gives false, but the street from settings
            // must be non-null.
            state.hasNext.setValue(currentStreet.equals(snapshot.street));
        } else
            state.hasNext.setValue(false);
        state.distance.setValue(snapshot.distance);
        state.flag.setValue(snapshot.flag);
        // Example: with texts ["Turn left"] and an empty fullText, visible is true, isLong is
        // false and firstText is "Turn left". With an empty texts list, firstText becomes an empty
        // string.
        state.visible.setValue(snapshot.texts.size() > 0);
        state.isLong.setValue(snapshot.fullText.length() > 0);
        state.firstText.setValue(snapshot.texts.size() > 0 ? snapshot.texts.get(0) : "");
        state.fullText.setValue(snapshot.fullText);
        // Only applyMain passes true, so the alt stream never changes maneuverVisible.
        if (updateMainVisibleOvrContr) {
            updateMainVisible(snapshot);
        }
    }

    private void updateMainVisible(ManeuverSnapshot snapshot) {
        setBooleanIfChanged(maneuverVisible, isDistanceAboveThreshold(snapshot));
    }

    /**
     * Returns false whenever the current street from settings differs from the snapshot street,
     * whatever the distance is.
     */
    private boolean isDistanceAboveThreshold(ManeuverSnapshot snapshot) {
        boolean isTheStreetTheSame = settings.currentStreet().equals(snapshot.street);
        if (!isTheStreetTheSame)
            return false;

        // The threshold is 5 in METRIC mode and 3 in any other mode. Example: on the same street
        // with distance 4.2, METRIC gives 4.2 > 5, which is false, while the other modes give 4.2
        // > 3, which is true. The Double distance is unboxed, so it must not be null.
        float threshold = settings.unitsMode() == UnitsMode.METRIC ? 5f : 3f;
        return snapshot.distance > threshold;
    }

    /**
     * The getters return the MutableLiveData typed as LiveData, so callers outside the class only
     * see the read-only type.
     */
    public LiveData<Boolean> getMainFlag() {
        return mainState.flag;
    }

    public LiveData<Boolean> getAltFlag() {
        return altState.flag;
    }

    public LiveData<String> getMainStreet() {
        return mainState.street;
    }

    public LiveData<String> getAltStreet() {
        return altState.street;
    }

    public LiveData<Double> getMainDistance() {
        return mainState.distance;
    }

    public LiveData<Double> getAltDistance() {
        return altState.distance;
    }

    public LiveData<Maneuver> getMainManeuver() {
        return mainState.maneuver;
    }

    public LiveData<Maneuver> getAltManeuver() {
        return altState.maneuver;
    }

    public LiveData<Boolean> getMainHasNext() {
        return mainState.hasNext;
    }

    public LiveData<Boolean> getAltHasNext() {
        return altState.hasNext;
    }


    public LiveData<String> getMainText() {
        return mainState.firstText;
    }

    public LiveData<Boolean> getMainVisible() {
        return mainState.visible;
    }

    /**
     * Returns the main state's fullText, not a value from the alt state.
     */
    public LiveData<String> getMainTextAlt() {
        return mainState.fullText;
    }

    public LiveData<Boolean> getMainLong() {
        return mainState.isLong;
    }

    public LiveData<Boolean> getVisibility() {
        return maneuverVisible;
    }

    /**
     * Delegates to the navigator given to the constructor.
     */
    public void onClose() {
        navigator.close();
    }
}
