package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;
import unnamed.SupportWearablesSource;

/**
 * Row for wearable support. The source supplies the items, and a click asks the navigator to
 * toggle the setting.
 */
public class SupportWearablesOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final SettingsNavigator listener;
    private final int offset;

    public SupportWearablesOptionViewModel(ResourceProvider resourceProvider, SupportWearablesSource source, AppSchedulers appSchedulers,
                                           SettingsNavigator listener, int offset) {
        super(resourceProvider.getString(R.string.aam_settings_general_support_for_android_wear),
                resourceProvider.getString(R.string.settings_support_wearables_subtitle), source, appSchedulers);
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        listener.toggleSupportWearables();
    }

    /**
     * Ordinal plus offset. For example, an ordinal of 2 with an offset of 20 gives 22.
     */
    @Override
    public int getOptionId() {
        return OptionType.SUPPORT_WEARABLES.ordinal() + offset;
    }
}
