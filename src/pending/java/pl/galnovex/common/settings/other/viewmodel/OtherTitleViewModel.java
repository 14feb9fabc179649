package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.OptionsTitleViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceProvider;

/**
 * Category header above the other-settings rows. It defines no click handling.
 */
public class OtherTitleViewModel extends OptionsTitleViewModel {

    private final int offset;

    public OtherTitleViewModel(ResourceProvider resourceProvider, ProviderRegistry appSchedulers, int offset) {
        super(resourceProvider.getString(R.string.settings_map_other_category), appSchedulers);
        this.offset = offset;
    }

    /**
     * Ordinal plus offset, like the option rows in this package.
     */
    @Override
    public int getPosition() {
        return SettingsOrder.OTHER_TITLE.ordinal() + offset;
    }
}
