/*
 * Settings row for showing horizontal map labels, built from a title and subtitle string resource
 * over the shared RoadLabelsSetting.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class HorizontalLabelsSetting extends LocalizedItem<RoadLabelsSetting> {

    public HorizontalLabelsSetting(ResourceAccessor res,
                                   NavigationActions action,
                                   RoadLabelsSetting settings,
                                   ProviderRegistry schedulers) {
        super(res, R.string.settings_map_show_horizontal_labels_title,
                R.string.settings_map_show_horizontal_labels_subtitle, action, settings, schedulers);
    }

    @Override
    public void onClick() {
        // Opens the option; nothing on this row changes on click.
        resource.onFavoritesOpened();
    }

    @Override
    public int getPosition() {
        // The position follows the enum's declaration order, so reordering SettingKey moves this
        // row.
        return SettingKey.VISIBLE_ELEMENTS_HORIZONTAL_LABELS.ordinal();
    }
}
