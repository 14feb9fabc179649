package pl.galnovex.common.settings.eta.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.SettingsNavigator;
import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.Intrinsics;
import unnamed.ResourceProvider;

/**
 * Settings row that opens the ETA screen. Its item type is the ETA ordinal shifted by
 * optionOffset.
 */
public final class EtaOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final SettingsNavigator settingsNavigator;

    private final int optionOffset;

    public EtaOptionViewModel(ResourceProvider resourceProvider, SettingsNavigator settingsNavigator, AppSchedulers appSchedulers,  int optionOffset) {
        Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkParameterIsNotNull(settingsNavigator, "settingsNavigator");
        Intrinsics.checkParameterIsNotNull(appSchedulers, "appSchedulers");

        super(resourceProvider.getString(R.string.settings_eta_title), resourceProvider.getString(R.string.settings_eta_subtitle),  appSchedulers);
        this.settingsNavigator = settingsNavigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public void onItemClick() {
        this.settingsNavigator.openEta();
    }

    @Override
    public int getItemType() {
        // With offset 0 this is the plain ordinal. With offset 5 and ordinal 2 it is 7.
        return OptionType.ETA.ordinal()+optionOffset;
    }
}
