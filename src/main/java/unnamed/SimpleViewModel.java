/*
 * Settings row for wearable support, titled from two string resources. A click forwards to the
 * navigator's wearable settings.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row for wearable support. A click asks the navigator to show the setting.
 */
public class SimpleViewModel extends SelectableItemsViewModel {
    public final NavigationActions listener;
    public final int offset;

    public SimpleViewModel(ResourceAccessor resources, SettingsParams setting, ProviderRegistry registry, NavigationActions listener, int offset) {
        super(resources.getString(R.string.aam_settings_general_support_for_android_wear), resources.getString(R.string.settings_support_wearables_subtitle), setting, registry);
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public int getPosition() {
        // The offset is added to the enum ordinal, so ordinal 5 with offset 2 gives position 7.
        return SettingKey.SUPPORT_WEARABLES.ordinal() + this.offset;
    }

    @Override
    public void onClick() {
        this.listener.showSupportWearablesSettings();
    }
}
