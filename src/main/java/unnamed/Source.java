/*
 * Settings row for the map label size, titled from two string resources and backed by a
 * SourcePreference. Its position is the bare LABEL_FONT ordinal, and a click calls onCloseDialog
 * on the navigator.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the map label size; a click opens the option's details.
 */
public class Source extends SelectableItemsViewModel {
    public final NavigationActions navigator;

    public Source(ResourceAccessor resources, SourcePreference setting, ProviderRegistry registry, NavigationActions navigator) {
        super(resources.getString(R.string.settings_map_font_size), resources.getString(R.string.settings_label_font_subtitle), setting, registry);
        this.navigator = navigator;
    }

    @Override
    public int getPosition() {
        return SettingKey.LABEL_FONT.ordinal();
    }

    @Override
    public void onClick() {
        this.navigator.onCloseDialog();
    }
}
