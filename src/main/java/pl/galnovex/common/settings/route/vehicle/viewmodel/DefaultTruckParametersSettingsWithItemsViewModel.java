/*
 * Abstract base for clickable rows backed by a selectable item. The whole item goes to
 * ClickableOptionWithItemsViewModel, which handles it. This class adds only the switching of the
 * enabled state from a settings-change stream. The navigation target used by subclass clicks is
 * injected later through setSettingsOption.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.SettingsChangeSource;
import unnamed.OptionItem;
import unnamed.ItemsSource;
import unnamed.ItemWithId;
import unnamed.SettingValue;

public abstract class DefaultTruckParametersSettingsWithItemsViewModel<U extends ItemWithId & ItemsSource> extends ClickableOptionWithItemsViewModel {

    public DefaultTruckParametersSettingsWithItemsViewModel(final String name,
                                                            final String label,
                                                            final U selectedItem,
                                                            final SettingsChangeSource settingsChangeSource,
                                                            final ProviderRegistry appSchedulers) {
        // Unlike the value-based truck base, no value is read here; the selected item is handed
        // over whole.
        super(name, label, selectedItem, appSchedulers);
        addSubscription(settingsChangeSource.observeChanges().subscribe(this::selectSilently));
    }

    /**
     * Null until setSettingsOption is called. Subclasses dereference it in onClick.
     */
    protected NavigationActions settingsOption;

    private void selectSilently(final OptionItem optionItem) {
        // Assumes each emitted item is a SettingValue. Only a case-insensitive "true" enables the
        // row; "false", "1" or null disables it.
        setEnabled(Boolean.parseBoolean(((SettingValue) optionItem).getValue()));
    }

    public void setSettingsOption(final NavigationActions settingsOption) {
        this.settingsOption = settingsOption;
    }
}
