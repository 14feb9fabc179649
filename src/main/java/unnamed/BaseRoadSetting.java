package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

/**
 * A vehicle value entered as a number (a road speed in km/h, a truck size): the stored text is the
 * one item, named by its value. A new value is stored, pushed to the flow and marks the route for
 * recalculation through the navigation callback (onStart; the settings screen's exit runs it).
 */
public abstract class BaseRoadSetting implements ItemCollection, FlowProvider {

    public final PreferenceStore4 prefs;
    public final ResourceAccessor resources;
    public final NavigationCallback navigationCallback;
    public final BehaviorSubject<NamedItem2> subject = BehaviorSubject.create();

    public BaseRoadSetting(PreferenceStore4 prefs, ResourceAccessor resources, NavigationCallback navigationCallback) {
        this.prefs = prefs;
        this.resources = resources;
        this.navigationCallback = navigationCallback;
    }

    public abstract String getKey2();

    public abstract String getFallbackKey();

    @Override
    public List<NamedItem2> getItems() {
        return Collections.singletonList(getCurrent());
    }

    @Override
    public NamedItem2 getCurrent() {
        String value = prefs.getDefaultPreferences().getString(getKey2(), getFallbackKey());
        return new BaseEntry(value, value, value.equals(getFallbackKey()));
    }

    /**
     * Only BaseEntry items are stored; the value is written before the flow emits.
     */
    @Override
    public void addItem(NamedItem2 item) {
        if (item instanceof BaseEntry) {
            prefs.putValue(getKey2(), ((BaseEntry) item).getValue());
            subject.onNext(item);
            navigationCallback.onStart();
        }
    }

    /**
     * For a value written to the preferences directly: pushes the stored value to the flow.
     */
    public void notifyChanged() {
        subject.onNext(getCurrent());
    }

    @Override
    public Observable<NamedItem2> getFlow() {
        return subject;
    }
}
