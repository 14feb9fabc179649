/*
 * Abstract base for clickable settings rows that show a value and can be switched on or off. At
 * construction it shows the selected item's value, then keeps that value current from the item's
 * items() stream. It also enables or disables the row from a separate settings-change stream.
 * Subclasses supply the strings, the position and the click handling, and receive their navigation
 * target afterwards through setSettingsOption.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithValueViewModel;

import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.SettingsChangeSource;
import unnamed.OptionItem;
import unnamed.ItemsSource;
import unnamed.ItemWithId;
import unnamed.SettingValue;

/**
 * U must be both ItemWithId and ItemsSource because the constructor calls getSelectedItem() and
 * items() on the same object.
 */
public abstract class DefaultTruckParametersSettingsViewModel<U extends ItemWithId & ItemsSource> extends ClickableOptionWithValueViewModel {

    public DefaultTruckParametersSettingsViewModel(final String name,
                                                   final String label,
                                                   final U selectedItem,
                                                   final SettingsChangeSource settingsChangeSource,
                                                   final ProviderRegistry appSchedulers) {
        // The value is read synchronously here, so the row has a value even if items() has not
        // emitted yet.
        super(name, label, selectedItem.getSelectedItem().getValue(), appSchedulers);
        addSubscription(selectedItem.items().subscribe(this::onEnabledChanged));
        addSubscription(settingsChangeSource.observeChanges().subscribe(this::applyBooleanValue));
    }

    /**
     * Null until setSettingsOption is called. Subclasses dereference it in onClick, so it
     * must be set before the row is clicked.
     */
    protected NavigationActions settingsOption;

    private void onEnabledChanged(final OptionItem optionItem) {
        // Each item emitted by items() replaces the displayed value; the enabled state is not
        // touched here.
        valueLiveData.setValue(optionItem.getValue());
    }

    private void applyBooleanValue(final OptionItem optionItem) {
        // The cast expects every settings-change item to be a SettingValue; any other OptionItem
        // throws ClassCastException. parseBoolean returns true only for "true" in any letter case,
        // so "TRUE" enables the row while "1", "yes" or null disable it.
        setEnabled(Boolean.parseBoolean(((SettingValue) optionItem).getValue()));
    }

    public void setSettingsOption(final NavigationActions settingsOption) {
        this.settingsOption = settingsOption;
    }
}
