/*
 * Settings row for the minimal volume option. It takes its title and subtitle from string
 * resources and feeds the presenter's volume stream into the inherited enabled value. It moves
 * through a fixed list of choices only when the neighbouring choice passes the selector's isValid
 * check. The subscription is handed to addDisposable.
 */
package unnamed;

import java.util.List;

import pl.galnovex.automapa.R;

public class MinimalVolumeSetting extends SelectableItemsViewModel {
    public final SoundVolumeMinSpeedPreference selector;
    public final int positionOffset;
    public final NavigationActions callback;

    public MinimalVolumeSetting(SoundVolumeMinSpeedPreference soundMinSpeedSelector,
                                SoundControlPresenter soundControlPresenter,
                                ResourceAccessor resourceAccessor,
                                ProviderRegistry providerRegistry,
                                NavigationActions callback,
                                int offset) {
        super(resourceAccessor.getString(R.string.settings_minimal_volume_title),
                resourceAccessor.getString(R.string.settings_minimal_volume_subtitle),
                soundMinSpeedSelector, providerRegistry);
        this.callback = callback;
        this.selector = soundMinSpeedSelector;
        this.positionOffset = offset;
        addDisposable(soundControlPresenter.getVolumeObservable()
                .subscribe(enabled::setValue));
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public void onClick() {
        callback.onVolumeAdjusted();
    }

    @Override
    public int getPosition() {
        // Position is the enum ordinal shifted by the offset, e.g. ordinal 3 with offset 10 gives
        // 13.
        return SettingKey.MINIMAL_VOLUME.ordinal() + positionOffset;
    }

    @Override
    public void selectNext() {
        List<NamedItem2> items = getItems().getValue();
        // Wraps forward: with 4 items the last index 3 becomes 0, and a selection missing from the
        // list (index -1) gives 0. The list must be non-empty, or % divides by zero.
        int newIndex = (items.indexOf(getSelectedItem().getValue()) + 1) % items.size();
        NamedItem2 item = items.get(newIndex);
        if (selector.isValid(item)) {
            super.selectNext();
        }
    }

    @Override
    public void selectPrevious() {
        List<NamedItem2> items = getItems().getValue();
        // Java's % keeps the sign, so index 0 gives -1, and the next line adds the size to reach
        // the last item, 3 of 4.
        int newIndex = (items.indexOf(getSelectedItem().getValue()) - 1) % items.size();
        if (newIndex < 0) {
            newIndex += items.size();
        }
        NamedItem2 item = items.get(newIndex);
        if (selector.isValid(item)) {
            super.selectPrevious();
        }
    }

    @Override
    public void goToPrevious() {
        List<NamedItem2> items = getItems().getValue();
        // Same wrap as selectPrevious, here guarding goToPrevious.
        int newIndex = (items.indexOf(getSelectedItem().getValue()) - 1) % items.size();
        if (newIndex < 0) {
            newIndex += items.size();
        }
        NamedItem2 item = items.get(newIndex);
        if (selector.isValid(item)) {
            super.goToPrevious();
        }
    }
}
