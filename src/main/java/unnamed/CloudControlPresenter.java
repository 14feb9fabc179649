/*
 * Backs the map cloud on/off setting. The options come from two resource arrays, and the current
 * choice is found by matching each option's value, parsed as a boolean, against the saved
 * preference. Selections pass through addItem, which pushes the new state to two behavior
 * subjects. When the choice differs from what is stored, it also triggers navigation or a cloud
 * save.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import pl.galnovex.automapa.R;

/**
 * This class has the logic to provide Details for CloudControl
 * as a list.
 * <p>
 * Presenter to give data for CloudControl settings view.
 */
public class CloudControlPresenter implements ItemCollection, FlowProvider {

    public final String tag = LogUtils2.tagFor(CloudControlPresenter.class);

    public final PreferenceStore4 prefs;
    public final ResourceAccessor resources;
    public final MapCloudSession mapCloud;
    public final List<NamedItem2> options;
    public final BehaviorSubject<NamedItem2> selectedSubject;
    public final BehaviorSubject<Boolean> enabledSubject;
    public NavigationActions listener;

    public CloudControlPresenter(final PreferenceStore4 prefs,
                                 final ResourceAccessor resources,
                                 final MapCloudSession mapCloud) {
        // Starts at false, but the constructor overwrites it at once with the saved state, so
        // subscribers see only that value or later ones.
        this.enabledSubject = BehaviorSubject.createDefault(Boolean.FALSE);
        // Has no initial value, so getFlow() subscribers get nothing until the first addItem call.
        this.selectedSubject = BehaviorSubject.create();
        this.prefs = prefs;
        this.resources = resources;
        this.mapCloud = mapCloud;
        this.options = NamedItemFactory.create(
                resources.getStringArray(R.array.settings_map_cloud_control_values),
                resources.getStringArray(R.array.settings_map_cloud_control),
                resources.getString(R.string.settings_map_cloud_default_value)
        );
        // The list is reversed after creation, so the options appear in the opposite order to the
        // resource arrays.
        Collections.reverse(options);
        // getCurrent() throws IllegalArgumentException when no option matches the saved value, and
        // here that makes construction fail.
        boolean isEnabled = Boolean.parseBoolean(((BaseEntry) getCurrent()).getValue());
        enabledSubject.onNext(isEnabled);
    }

    @Override
    public List<NamedItem2> getItems() {
        return options;
    }

    public boolean isCloudEnabledSaved() {
        // The fallback here is the default-value resource, whereas getCurrent() falls back to the
        // cloud's visibility when the key is unset.
        return prefs.getPreferences().getBoolean(
                resources.getString(R.string.settings_map_cloud_key),
                Boolean.parseBoolean(resources.getString(R.string.settings_map_cloud_default_value))
        );
    }

    @Override
    public void addItem(final NamedItem2 item) {
        if (!(item instanceof BaseEntry)) {
            return;
        }
        // Boolean.parseBoolean gives true only for "true", ignoring case, so any other option
        // value counts as disabled.
        boolean enabled = Boolean.parseBoolean(((BaseEntry) item).getValue());
        enabledSubject.onNext(enabled);

        // Nothing happens when the choice matches the stored value, and this method never writes
        // the preference itself.
        if (enabled != isCloudEnabledSaved()) {
            if (enabled) {
                // setListener must have been called before the cloud is switched on here, or this
                // call fails on a null listener.
                listener.onBreakpointReached();
            } else {
                if (mapCloud.isVisible()) {
                    mapCloud.save();
                }
            }
        }
        selectedSubject.onNext(item);
    }

    @Override
    public Observable<NamedItem2> getFlow() {
        return selectedSubject;
    }

    /**
     * Sets Listener to do navigation actions.
     *
     * @param listener is given instance
     */
    public void setListener(NavigationActions listener) {
        this.listener = listener;
    }

    /**
     * Gets Observable based on cloud control enabled or not
     *
     * @return enabledSubject as Observable
     */
    public Observable<Boolean> getEnabledObservable() {
        return enabledSubject;
    }

    /**
     * Gets the current (last selected) value  from the SharedPreferences.
     *
     * @return The default option when used for first time.
     */
    @Override
    public NamedItem2 getCurrent() {
        final boolean mapCloudVisible = mapCloud.isVisible();
        final boolean mapCloudSaved = prefs.getPreferences().getBoolean(
                resources.getString(R.string.settings_map_cloud_key),
                mapCloudVisible
        );
        for (final NamedItem2 item : options) {
            if (!(item instanceof BaseEntry)) {
                continue;
            }
            final boolean enabled = Boolean.parseBoolean(((BaseEntry) item).getValue());
            // Returns the first match in the reversed order. For a saved true, that is the option
            // whose value is "true".
            if (enabled == mapCloudSaved) {
                return item;
            }
        }
        throw new IllegalArgumentException();
    }
}
