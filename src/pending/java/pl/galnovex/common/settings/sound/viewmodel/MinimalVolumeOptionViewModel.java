/*
 * Shows the minimal volume row, with a MinimalVolumeSelector gating every step to a neighbouring
 * item and the volume setting's stream driving the enabled state through doOnNext and setEnabled.
 * Each of selectPrevious, selectNext and onPreviousClicked works out the item it would land on,
 * with wrap-around at both ends. It calls the superclass only if canSelect accepts that item, and
 * otherwise does nothing. The position is the MINIMAL_VOLUME ordinal plus ordinalOffset.
 */
package pl.galnovex.common.settings.sound.viewmodel;

import java.util.List;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.MinimalVolumeSelector;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SoundVolumeSetting;

public class MinimalVolumeOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final NavigationActions listener;
    private final MinimalVolumeSelector selector;
    private final int ordinalOffset;

    public MinimalVolumeOptionViewModel(final MinimalVolumeSelector setting,
                                        final SoundVolumeSetting volumeSetting,
                                        final ResourceAccessor resourceProvider,
                                        final ProviderRegistry appSchedulers,
                                        final NavigationActions listener,
                                        final int ordinalOffset) {
        super(resourceProvider.getString(R.string.settings_minimal_volume_title),
              resourceProvider.getString(R.string.settings_minimal_volume_subtitle),
              setting,
              appSchedulers);
        this.listener = listener;
        // Holds the constructor argument a second time under its selector type; the superclass
        // received the very same object.
        this.selector = setting;
        this.ordinalOffset = ordinalOffset;
        // Follow the enabled state of the volume setting
        addSubscription(volumeSetting.getValues()
                                     .doOnNext(this::setEnabled)
                                     .subscribe());
    }

    @Override
    public void onClick() {
        listener.onVolumeAdjusted();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.MINIMAL_VOLUME.ordinal() + ordinalOffset;
    }

    @Override
    public void selectPrevious() {
        final List<OptionItem> items = (List) getItems().getValue();
        final int size = items.size();
        // With 6 items and index 0 selected, (0 - 1) % 6 is -1 in Java, and the next line maps it
        // to 5, the last item. An empty list makes the remainder throw ArithmeticException.
        final int index = (items.indexOf(getSelectedItem().getValue()) - 1) % size;
        // Wrap around to the last item
        final OptionItem item = items.get(index < 0 ? index + size : index);
        // If the selector refuses the item, the call ends here and the selection is unchanged.
        if (selector.canSelect(item)) {
            super.selectPrevious();
        }
    }

    @Override
    public void selectNext() {
        final List<OptionItem> items = (List) getItems().getValue();
        // With 6 items and index 5 selected, (5 + 1) % 6 wraps to 0, the first item.
        final OptionItem item = items.get((items.indexOf(getSelectedItem().getValue()) + 1) % items.size());
        if (selector.canSelect(item)) {
            super.selectNext();
        }
    }

    @Override
    public void onPreviousClicked() {
        // Repeats the backward neighbour check so that a click can step only to an item the
        // selector accepts.
        final List<OptionItem> items = (List) getItems().getValue();
        final int size = items.size();
        final int index = (items.indexOf(getSelectedItem().getValue()) - 1) % size;
        // Wrap around to the last item
        final OptionItem item = items.get(index < 0 ? index + size : index);
        if (selector.canSelect(item)) {
            super.onPreviousClicked();
        }
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
