package pl.galnovex.common.settings;

import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.ItemWithId;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Base for settings options whose title and subtitle come from resource ids. The settings option
 * is kept for subclasses to act on when selected.
 */
public abstract class SettingsClickableOptionWithItemsViewModel<U extends ItemWithId> extends ClickableOptionWithItemsViewModel
{
    protected final SettingsNavigator option;

    public SettingsClickableOptionWithItemsViewModel(ResourceProvider resourceProvider, int titleResId, int subtitleResId,
                                                     SettingsNavigator option, U item, AppSchedulers schedulers)
    {
        // Both strings are looked up once here. Later resource changes do not update the labels.
        super(resourceProvider.getString(titleResId), resourceProvider.getString(subtitleResId), item, schedulers);
        this.option = option;
    }
}
