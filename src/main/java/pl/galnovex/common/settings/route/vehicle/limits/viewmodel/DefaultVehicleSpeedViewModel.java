/*
 * Provides the shared base for vehicle speed-limit rows. Each is a two-line clickable option whose
 * title comes from the subclass. Its subtitle shows the formatted speed of the selected item and
 * is refreshed whenever the source emits a new item. Subclasses supply the position and the click
 * handling.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import unnamed.ItemsSource;
import unnamed.OptionItem;
import unnamed.NavigationActions;
import unnamed.SpeedFormatting;

public abstract class DefaultVehicleSpeedViewModel<U extends ItemWithId & ItemsSource> extends TwoLinesClickableOptionViewModel {

    /**
     * Stays null until setListener runs. Subclass onClick methods call it, so it must be set
     * before the first click.
     */
    protected NavigationActions listener;

    public DefaultVehicleSpeedViewModel(String screenTitle, U defaultSpeed, ProviderRegistry appSchedulers) {
        // The subtitle starts from the currently selected item, so it is filled before any
        // emission arrives.
        super(screenTitle, SpeedFormatting.formatSpeedValue(defaultSpeed.getSelectedItem().getValue()), appSchedulers);
        // Each item emitted by items() replaces the subtitle text, keeping it in step after
        // construction.
        addSubscription(defaultSpeed.items().subscribe(this::applySpeedLimit));
    }

    private void applySpeedLimit(OptionItem selectedItem) {
        subtitleLiveData.setValue(SpeedFormatting.formatSpeedValue(selectedItem.getValue()));
    }

    public void setListener(NavigationActions listener) {
        this.listener = listener;
    }
}
