/*
 * Mirrors a BaseStateViewModel for one lifecycle owner: its enabled and title states are copied
 * into local MutableValues, enabled changes are also emitted on a PublishSubject, and count and
 * position are read from the source on each call.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import androidx.lifecycle.LifecycleOwner;

public class NavigationViewModel implements Countable, EnabledFlowProvider, HasPosition {
    public final MutableValue<String> packageName = new MutableValue<>();
    public final BaseStateViewModel source;
    public final ThemeViewModel navigator;

    public final MutableValue<Boolean> enabled = new MutableValue<>();

    /**
     * A PublishSubject keeps no value, so getEnabledFlow subscribers get only the changes emitted
     * after they subscribe.
     */
    public final PublishSubject<Boolean> enabledSubject = PublishSubject.create();

    public NavigationViewModel(BaseStateViewModel source, LifecycleOwner context, ThemeViewModel navigator) {
        this.source = source;
        this.navigator = navigator;

        source.getEnabledState().observe(context, this::onEnabledChanged);
        source.getTitleState().observe(context, packageName::setValue);

    }

    private void onEnabledChanged(boolean enabled) {
        // Set before emitting, so a subscriber reacting to the emission already reads the new
        // value from enabled.
        this.enabled.setValue(enabled);
        enabledSubject.onNext(enabled);
    }

    @Override
    public int count() {
        return source.count();
    }

    @Override
    public int getPosition() {
        return source.getPosition();
    }

    @Override
    public Observable<Boolean> getEnabledFlow() {
        return enabledSubject;
    }

    public ThemeViewModel getNavigator() {
        return navigator;
    }
}
