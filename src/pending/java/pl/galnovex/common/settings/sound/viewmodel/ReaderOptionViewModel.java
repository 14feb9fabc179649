/*
 * Shows the reader row. Stepping left or right selects the neighbouring item directly through
 * selectItem, without calling the superclass step methods, and then passes the result to the
 * ReaderSelector. Each step reads the selected item back after selectItem, so applySelection
 * receives whatever selectItem actually kept. Strings are resolved once in the constructor, and
 * the position is the plain READER ordinal.
 */
package pl.galnovex.common.settings.sound.viewmodel;

import java.util.List;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ReaderSelector;
import unnamed.ResourceAccessor;
import unnamed.SelectDirection;
import unnamed.NavigationActions;

public class ReaderOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final NavigationActions listener;
    private final ReaderSelector selector;

    public ReaderOptionViewModel(final ReaderSelector setting,
                                 final ResourceAccessor resourceProvider,
                                 final ProviderRegistry appSchedulers,
                                 final NavigationActions listener) {
        super(resourceProvider.getString(R.string.settings_sound_lector_title),
              resourceProvider.getString(R.string.settings_reader_subtitle),
              setting,
              appSchedulers);
        this.listener = listener;
        this.selector = setting;
    }

    @Override
    public void onClick() {
        listener.onEditRouteRequested();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.READER.ordinal();
    }

    @Override
    public void selectPrevious() {
        final List<OptionItem> items = (List) getItems().getValue();
        final int size = items.size();
        // With 3 items and index 0 selected, (0 - 1) % 3 is -1, and the next line maps it to 2; an
        // empty list throws ArithmeticException here.
        final int index = (items.indexOf(getSelectedItem().getValue()) - 1) % size;
        // Wrap around to the last item
        final OptionItem item = items.get(index < 0 ? index + size : index);
        selectItem(item, SelectDirection.LEFT);
        // No canSelect check runs, so every neighbour is selected; the second argument passed here
        // is always false in this class.
        selector.applySelection((OptionItem) getSelectedItem().getValue(), false);
    }

    @Override
    public void selectNext() {
        final List<OptionItem> items = (List) getItems().getValue();
        // With 3 items and index 2 selected, (2 + 1) % 3 is 0, so stepping right from the last
        // item returns to the first.
        final OptionItem item = items.get((items.indexOf(getSelectedItem().getValue()) + 1) % items.size());
        selectItem(item, SelectDirection.RIGHT);
        selector.applySelection((OptionItem) getSelectedItem().getValue(), false);
    }
}
