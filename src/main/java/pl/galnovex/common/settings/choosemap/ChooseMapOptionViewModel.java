/*
 * Settings-list entry that shows a two-line clickable option for choosing a map and asks the
 * navigator to open the map chooser when clicked. The same string resource fills both the title
 * and the subtitle. Its list position is the CHOOSE_MAP ordinal shifted by an offset given at
 * construction.
 */
package pl.galnovex.common.settings.choosemap;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.HasPosition;
import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceAccessor;

/**
 * ViewModel for choose map item
 *
 */
public final class ChooseMapOptionViewModel extends TwoLinesClickableOptionViewModel implements HasPosition {

    private final NavigationActions settingsNavigator;

    private final int optionOffset;

    public ChooseMapOptionViewModel(ResourceAccessor resourceProvider, ProviderRegistry appSchedulers, NavigationActions settingsNavigator,  int optionOffset) {
        super(resourceProvider.getString(R.string.settings_general_choose_map), resourceProvider.getString(R.string.settings_general_choose_map), appSchedulers);
        Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkParameterIsNotNull(appSchedulers, "appSchedulers");
        Intrinsics.checkParameterIsNotNull(settingsNavigator, "settingsNavigator");
        this.settingsNavigator = settingsNavigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public int getPosition() {
        // The offset shifts this entry within the shared SettingsOrder sequence. For example, an
        // ordinal of 3 with an offset of 1 gives position 4.
        return SettingsOrder.CHOOSE_MAP.ordinal() + optionOffset;
    }

    public void onClick() {
        settingsNavigator.openChooseMap();
    }
}
