/*
 * Settings entry for ETA that takes its title and subtitle from string resources and asks the
 * navigator to open the ETA screen when clicked. Its list position is the ETA ordinal plus an
 * offset given at construction, so the whole enum order can be shifted as a block.
 */
package pl.galnovex.common.settings.eta.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceAccessor;

public final class EtaOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final NavigationActions settingsNavigator;

    private final int optionOffset;

    public EtaOptionViewModel(ResourceAccessor resourceProvider, NavigationActions settingsNavigator, ProviderRegistry appSchedulers,  int optionOffset) {
        super(resourceProvider.getString(R.string.settings_eta_title), resourceProvider.getString(R.string.settings_eta_subtitle),  appSchedulers);
        Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkParameterIsNotNull(settingsNavigator, "settingsNavigator");
        Intrinsics.checkParameterIsNotNull(appSchedulers, "appSchedulers");
        this.settingsNavigator = settingsNavigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        this.settingsNavigator.openEta();
    }

    @Override
    public int getPosition() {
        // For example, an ETA ordinal of 5 with an offset of 2 places this entry at position 7.
        return SettingsOrder.ETA.ordinal()+optionOffset;
    }
}
