/*
 * Defines the row for showing streets only in cities. It is a clickable option with items, titled
 * and subtitled from string resources, with a DisplayStreetsOnlyCitiesSource passed to the parent.
 * It is placed in the list by SettingsOrder plus an offset, and clicks are forwarded to the
 * listener given at construction.
 */
package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.DisplayStreetsOnlyCitiesSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class DisplayStreetsOnlyCitiesOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions listener;
    private final int offset;

    public DisplayStreetsOnlyCitiesOptionViewModel(ResourceAccessor resourceProvider, DisplayStreetsOnlyCitiesSource source, ProviderRegistry appSchedulers,
                                                   NavigationActions listener, int offset) {
        super(resourceProvider.getString(R.string.settings_display_streets_only_cities_title),
                resourceProvider.getString(R.string.settings_display_streets_only_cities_subtitle), source, appSchedulers);
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        listener.onJourneyFinished();
    }

    @Override
    public int getPosition() {
        // With a shared offset, rows keep the order of their SettingsOrder constants. For example,
        // ordinal 7 with offset 2 gives position 9.
        return SettingsOrder.DISPLAY_STREETS_ONLY_CITIES.ordinal() + offset;
    }
}
