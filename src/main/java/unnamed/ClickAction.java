package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import pl.galnovex.common.jni.route.RoutePointSummary;
import pl.galnovex.core.util.units.UnitsHelperInterface;

/**
 * Presenter of the route point summary (the route_point_summary layouts): the last visited route
 * point's address lines as title and subtitle, its distance as the action text, the ok button at
 * the route's end and the repository's enabled and visible states.
 */
public class ClickAction extends BaseViewModel {

    public final RoutePointSummaryModel model;
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<String> text = new MutableLiveData<>();
    public final MutableLiveData<Boolean> okButtonVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    public ClickAction(RoutePointSummaryModel model) {
        super(model.getSchedulers());
        this.model = model;
        ChannelProvider repository = model.getRepository();
        addDisposable(repository.routePointChanges().observeOn(appSchedulers.getPrimaryProvider()).subscribe(this::showRoutePoint));
        addDisposable(repository.enabledChanges().observeOn(appSchedulers.getPrimaryProvider()).subscribe(enabled::setValue));
        addDisposable(repository.visibleChanges().observeOn(appSchedulers.getPrimaryProvider()).subscribe(visible::setValue));
    }

    public void showRoutePoint(RoutePointSummary point) {
        title.setValue(point.getAddressFirstLine());
        subtitle.setValue(point.getAddressSecondLine());
        text.setValue(model.getUnitsHelper().formatQuantity(point.getDistance(), UnitsHelperInterface.PhysicalQuantity.DISTANCE));
        okButtonVisible.setValue(point.isFinish());
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<String> getSubtitle() {
        return subtitle;
    }

    public LiveData<String> getText() {
        return text;
    }

    public LiveData<Boolean> getOkButtonVisible() {
        return okButtonVisible;
    }

    public LiveData<Boolean> getEnabledState() {
        return enabled;
    }

    public LiveData<Boolean> isVisible() {
        return visible;
    }

    /**
     * The ok button closes the summary.
     */
    public void onClick() {
        model.getRepository().setVisible(false);
    }

    /**
     * Steps navigation back to the point just visited.
     */
    public void onFirstClick() {
        model.getNavigateBackUseCase().execute();
    }

    /**
     * Goes on to the next route point: the summary closes, navigation continues.
     */
    public void onSecondClick() {
        model.getRepository().setVisible(false);
    }

    /**
     * Ends the route at the point just visited (all route points deleted, as a route reset does)
     * and closes the summary.
     */
    public void onThirdClick() {
        EventBus2.getTaskRunner().enqueue(new RouteResetTask());
        model.getRepository().setVisible(false);
    }
}
