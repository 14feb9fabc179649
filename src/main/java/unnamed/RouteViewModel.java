/*
 * Reader row of the settings list: its title and subtitle come from resources, a click forwards to
 * onEditRouteRequested, and its position is the ordinal of SettingKey.READER. Each arrow picks the
 * neighbouring item with wrap-around through select, then passes the newly selected item to
 * settings.selectVoice with false.
 */
package unnamed;

import java.util.List;

import pl.galnovex.automapa.R;

/**
 * Reader (voice) row. Each arrow selects the neighbour, wrapping around, and hands the result to the reader settings.
 */
public class RouteViewModel extends SelectableItemsViewModel {
    public final NavigationActions navigationActions;
    public final SoundReaderSettings settings;

    public RouteViewModel(SoundReaderSettings settings, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        super(resourceAccessor.getString(R.string.settings_sound_lector_title), resourceAccessor.getString(R.string.settings_reader_subtitle), settings, providerRegistry);
        this.navigationActions = navigationActions;
        this.settings = settings;
    }

    @Override
    public void onClick() {
        navigationActions.onEditRouteRequested();
    }

    @Override
    public int getPosition() {
        return SettingKey.READER.ordinal();
    }

    @Override
    public void selectPrevious() {
        List<NamedItem2> items = getItems().getValue();
        // Java's % keeps the dividend's sign, so the first item gives -1 here and the next line
        // adds the size: with 3 items, index 0 goes to -1, then 2. An empty list throws
        // ArithmeticException.
        int index = (items.indexOf(getSelectedItem().getValue()) - 1) % items.size();
        select(items.get(index < 0 ? index + items.size() : index), SelectDirection.LEFT);
        // The reader gets what the step left selected.
        settings.selectVoice(getSelectedItem().getValue(), false);
    }

    @Override
    public void selectNext() {
        List<NamedItem2> items = getItems().getValue();
        // With 3 items the last index 2 becomes 3 % 3 = 0, the first item; an item not in the list
        // (indexOf -1) also lands on 0.
        select(items.get((items.indexOf(getSelectedItem().getValue()) + 1) % items.size()), SelectDirection.RIGHT);
        settings.selectVoice(getSelectedItem().getValue(), false);
    }
}
