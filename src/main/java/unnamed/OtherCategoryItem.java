/*
 * Gives the base view model the localized other-category title and reports its position as
 * OTHER_TITLE's ordinal plus the itemCount given at construction.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class OtherCategoryItem extends BaseStateViewModel {
    public final int offset;

    public OtherCategoryItem(ResourceAccessor strings, ProviderRegistry settings, int itemCount) {
        super(strings.getString(R.string.settings_map_other_category), settings);
        offset = itemCount;
    }

    @Override
    public int getPosition() {
        return SettingKey.OTHER_TITLE.ordinal() + offset;
    }
}
