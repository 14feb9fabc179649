package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.OptionsTitleViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;

/**
 * Category header above the other-settings rows. It defines no click handling.
 */
public class OtherTitleViewModel extends OptionsTitleViewModel {

    private final int offset;

    public OtherTitleViewModel(ResourceProvider resourceProvider, AppSchedulers appSchedulers, int offset) {
        super(resourceProvider.getString(R.string.settings_map_other_category), appSchedulers);
        this.offset = offset;
    }

    /**
     * Ordinal plus offset, like the option rows in this package.
     */
    @Override
    public int getOptionId() {
        return OptionType.OTHER_TITLE.ordinal() + offset;
    }
}
