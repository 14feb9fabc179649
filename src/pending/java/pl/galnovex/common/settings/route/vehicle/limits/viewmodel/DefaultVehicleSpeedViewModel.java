package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.AppSchedulers;
import unnamed.ItemWithId;
import unnamed.ItemsSource;
import unnamed.OptionItem;
import unnamed.SettingsNavigator;
import unnamed.SpeedFormatting;

/**
 * Speed-limit row with a fixed title. The subtitle holds the formatted speed and follows the
 * selected item.
 */
public abstract class DefaultVehicleSpeedViewModel<U extends ItemWithId & ItemsSource> extends TwoLinesClickableOptionViewModel {

    protected SettingsNavigator listener;

    public DefaultVehicleSpeedViewModel(String screenTitle, U defaultSpeed, AppSchedulers appSchedulers) {
        super(screenTitle, SpeedFormatting.formatSpeedValue(defaultSpeed.getOption().getValue()), appSchedulers);
        applySpeedLimit(defaultSpeed.getSelectedItemLiveData().observe(this::applySpeedLimit));
    }

    private void applySpeedLimit(OptionItem selectedItem) {
        subtitleLiveData.setValue(SpeedFormatting.formatSpeedValue(selectedItem.getValue()));
    }

    /**
     * Call this before any click, because listener starts null and subclasses call it in onClick.
     */
    public void setListener(SettingsNavigator listener) {
        this.listener = listener;
    }
}
