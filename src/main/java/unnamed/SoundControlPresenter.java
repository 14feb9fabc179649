/*
 * Presents the sound-control setting as a list of options built from resource arrays, kept in step
 * with one stored boolean. The constructor builds the option list, reverses it, and seeds the
 * volume subject from getCurrent. getCurrent matches the stored boolean, or the resource default,
 * against each option's parsed value. When addItem gets a BaseEntry, it publishes the parsed
 * boolean to the volume subject and writes it under both the volume key and the volume-speed key.
 * It then posts a FlagsUpdateTask on the event bus and finally emits the item on the selection
 * flow.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import pl.galnovex.automapa.R;

public class SoundControlPresenter implements ItemCollection, FlowProvider {
    public final OutlineSettingsSink analytics;
    public final List<NamedItem2> options;
    public final PreferenceStore4 prefs;
    /**
     * Starts empty, so getFlow subscribers get nothing until the first addItem; after that each
     * new subscriber receives the latest choice.
     */
    public final BehaviorSubject<NamedItem2> selectionSubject = BehaviorSubject.create();
    public BehaviorSubject<Boolean> volumeSubject = BehaviorSubject.create();
    public final ResourceAccessor resources;

    @Override
    public List<NamedItem2> getItems() {
        return this.options;
    }

    public SoundControlPresenter(PreferenceStore4 prefs, ResourceAccessor resources, OutlineSettingsSink analytics) {
        this.prefs = prefs;
        this.resources = resources;
        this.analytics = analytics;
        this.options = NamedItemFactory.create(resources.getStringArray(R.array.settings_sound_control_values), resources.getStringArray(R.array.settings_sound_control), resources.getString(R.string.settings_sound_control_volume_default_value));
        // Reversing changes only the display order; getCurrent searches by value, so the match it
        // finds does not depend on order.
        Collections.reverse(this.options);
        // getCurrent throws when no option parses to the stored boolean, which makes construction
        // fail in that case.
        this.volumeSubject.onNext(Boolean.parseBoolean(((BaseEntry) getCurrent()).getValue()));
    }

    @Override
    public void addItem(NamedItem2 object) {
        if (object instanceof BaseEntry) {
            // parseBoolean gives true only for "true" in any letter case; every other value, null
            // included, counts as false.
            boolean volumeOn = Boolean.parseBoolean(((BaseEntry) object).getValue());
            this.volumeSubject.onNext(Boolean.valueOf(volumeOn));
            this.prefs.putValue(this.resources.getString(R.string.settings_sound_control_volume_key), Boolean.valueOf(volumeOn));
            this.prefs.putValue(this.resources.getString(R.string.settings_sound_control_volume_speed_key), Boolean.valueOf(volumeOn));
            EventBus2.getDefault().post(new FlagsUpdateTask(this.analytics, volumeOn, volumeOn));
            this.selectionSubject.onNext(object);
        }
    }

    @Override
    public Observable<NamedItem2> getFlow() {
        return this.selectionSubject;
    }

    public Observable<Boolean> getVolumeObservable() {
        return this.volumeSubject;
    }

    @Override
    public NamedItem2 getCurrent() {
        // When the key is absent, the default comes from the resource default string parsed as a
        // boolean.
        boolean volumeOn = this.prefs.getDefaultPreferences().getBoolean(this.resources.getString(R.string.settings_sound_control_volume_key), Boolean.parseBoolean(this.resources.getString(R.string.settings_sound_control_volume_default_value)));
        for (NamedItem2 item : this.options) {
            if ((item instanceof BaseEntry) && Boolean.parseBoolean(((BaseEntry) item).getValue()) == volumeOn) {
                return item;
            }
        }
        // Reached only when no BaseEntry in the list parses to the stored value.
        throw new IllegalArgumentException();
    }
}
