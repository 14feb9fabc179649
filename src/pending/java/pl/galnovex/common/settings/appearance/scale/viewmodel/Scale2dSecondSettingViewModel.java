package pl.galnovex.common.settings.appearance.scale.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.ItemWithId;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

public class Scale2dSecondSettingViewModel extends ClickableOptionWithItemsViewModel
{
    private final SettingsNavigator option;

    public Scale2dSecondSettingViewModel(ResourceProvider resourceProvider, ItemWithId t, AppSchedulers schedulers, SettingsNavigator option)
    {
        // The title is the category and level joined by one space. For example, category "A" and
        // level "B" give "A B".
        super(String.format("%s %s", resourceProvider.getString(R.string.settings_map_scale_2D_category), resourceProvider.getString(R.string.settings_map_scale_2D_II)),
                resourceProvider.getString(R.string.settings_map_scale_2D_II_subtitle),
                t, schedulers);
        this.option = option;
    }

    @Override
    public int getOptionType()
    {
        // The ordinal is the type id, so reordering OptionType changes this value.
        return OptionType.MAP_SCALE_2D_SECOND_MIDDLE.ordinal();
    }

    @Override
    public void onSelected()
    {
        // Sets the second 2D scale level through the settings option.
        option.setMapScale2dSecondMiddle();
    }
}
