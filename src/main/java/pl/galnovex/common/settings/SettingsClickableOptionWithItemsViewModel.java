/*
 * Abstract base for settings rows that turns the title and subtitle resource ids into strings
 * before calling the ClickableOptionWithItemsViewModel constructor, and stores the
 * NavigationActions that subclasses route clicks through.
 */
package pl.galnovex.common.settings;

import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public abstract class SettingsClickableOptionWithItemsViewModel<U extends ItemWithId> extends ClickableOptionWithItemsViewModel
{
    /**
     * Final and set once in the constructor; subclasses can read it but cannot reassign it.
     */
    protected final NavigationActions option;

    public SettingsClickableOptionWithItemsViewModel(ResourceAccessor resourceProvider, int titleResId, int subtitleResId,
                                                     NavigationActions option, U item, ProviderRegistry schedulers)
    {
        super(resourceProvider.getString(titleResId), resourceProvider.getString(subtitleResId), item, schedulers);
        this.option = option;
    }
}
