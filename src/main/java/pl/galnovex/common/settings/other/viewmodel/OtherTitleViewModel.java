/*
 * Supplies the title row that heads the other-settings category. Its text is read once from a
 * string resource at construction, and its position is SettingsOrder.OTHER_TITLE plus an offset.
 */
package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.OptionsTitleViewModel;

import unnamed.HasPosition;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;

public class OtherTitleViewModel extends OptionsTitleViewModel implements HasPosition {

    /**
     * Added to the ordinal unchanged, so an offset of zero keeps the plain enum slot.
     */
    private final int offset;

    public OtherTitleViewModel(ResourceAccessor resourceProvider, ProviderRegistry appSchedulers, int offset) {
        super(resourceProvider.getString(R.string.settings_map_other_category), appSchedulers);
        this.offset = offset;
    }

    @Override
    public int getPosition() {
        return SettingsOrder.OTHER_TITLE.ordinal() + offset;
    }
}
