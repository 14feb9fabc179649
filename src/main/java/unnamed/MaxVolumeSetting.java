/*
 * Settings row for the maximum volume: a selectable list that moves to a neighbouring item only
 * when ruleChecker accepts that item. Each move works out the neighbour's index with wraparound,
 * checks it, and then lets the superclass do the actual move. Its enabled state follows
 * soundControlPresenter's volume observable, and that subscription is kept through addDisposable.
 * A click forwards to volumeController.
 */
package unnamed;

import java.util.List;

import pl.galnovex.automapa.R;

public class MaxVolumeSetting extends SelectableItemsViewModel {
    public final NavigationActions volumeController;
    public final MaxSpeedVolumeSetting ruleChecker;
    public final int offset;

    public MaxVolumeSetting(MaxSpeedVolumeSetting ruleChecker, SoundControlPresenter soundControlPresenter, ResourceAccessor resourceAccessor, ProviderRegistry vmProvider, NavigationActions volumeController, int offset) {
        super(resourceAccessor.getString(R.string.settings_max_volume_title), resourceAccessor.getString(R.string.settings_max_volume_subtitle), ruleChecker, vmProvider);
        this.volumeController = volumeController;
        this.ruleChecker = ruleChecker;
        this.offset = offset;
        this.addDisposable(soundControlPresenter
                .getVolumeObservable()
                .subscribe(enabled::setValue));
    }

    @Override
    public void selectPrevious() {
        List<NamedItem2> namedItems = (List) this.getItems().getValue();
        // Java's % keeps the sign, so in a 4-item list, index 0 gives (0 - 1) % 4 = -1, which the
        // next line turns into 3. An empty list throws ArithmeticException from the division by
        // zero.
        int index = (namedItems.indexOf(this.getSelectedItem().getValue()) - 1) % namedItems.size();
        NamedItem2 newNamedItem = namedItems.get(index < 0 ? index + namedItems.size() : index);
        if (ruleChecker.isValidForMaxSpeed(newNamedItem)) {
            super.selectPrevious();
        }
    }

    @Override
    public void onClick() {
        volumeController.onVolumeAdjustedAction();
    }

    @Override
    public void selectNext() {
        List<NamedItem2> namedItems = (List) this.getItems().getValue();
        // Wraps at the end: index 3 of 4 gives (3 + 1) % 4 = 0. A selection not found in the list
        // (-1) also gives 0.
        int index = (namedItems.indexOf(this.getSelectedItem().getValue()) + 1) % namedItems.size();
        NamedItem2 newNamedItem = namedItems.get(index);
        if (ruleChecker.isValidForMaxSpeed(newNamedItem)) {
            super.selectNext();
        }
    }

    @Override
    public void goToPrevious() {
        List<NamedItem2> namedItems = (List) this.getItems().getValue();
        // Same wraparound and rule check as selectPrevious, but guarding goToPrevious.
        int index = (namedItems.indexOf(this.getSelectedItem().getValue()) - 1) % namedItems.size();
        NamedItem2 newNamedItem = namedItems.get(index < 0 ? index + namedItems.size() : index);
        if (ruleChecker.isValidForMaxSpeed(newNamedItem)) {
            super.goToPrevious();
        }
    }

    @Override
    public int count() {
        // Fixed at 4, whatever the size of the items list.
        return 4;
    }

    @Override
    public int getPosition() {
        // The enum ordinal shifted by offset; ordinal 2 with offset 1 gives 3.
        return SettingKey.MAX_VOLUME.ordinal() + offset;
    }
}
