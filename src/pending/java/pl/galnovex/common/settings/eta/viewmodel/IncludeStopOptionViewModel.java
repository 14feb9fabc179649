/*
 * Settings option for including stops in the ETA. It shows a title and subtitle from string
 * resources and a list of items supplied by the include-stop use case. A click asks the navigator
 * to open the include-stop screen. Its position is the ETA_INCLUDE_STOP ordinal with no offset
 * added.
 */
package pl.galnovex.common.settings.eta.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.IncludeStopOptionUseCase;
import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceAccessor;
import unnamed.ItemsSource;

public final class IncludeStopOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions settingsNavigator;

    @Override
    public void onClick() {
        this.settingsNavigator.openIncludeStop();
    }

    @Override
    public int getPosition() {
        // No offset is applied, so the position equals the enum ordinal.
        return SettingsOrder.ETA_INCLUDE_STOP.ordinal();
    }

    public IncludeStopOptionViewModel(IncludeStopOptionUseCase useCase, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers, NavigationActions settingsNavigator) {
        // The use case is cast to ItemsSource, so construction fails with ClassCastException
        // unless it implements that type.
        super( resourceProvider.getString(R.string.settings_eta_roadavgstopduration), resourceProvider.getString(R.string.settings_eta_include_stop_subtitle), (ItemsSource) useCase, appSchedulers);
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkParameterIsNotNull(appSchedulers, "appSchedulers");
        Intrinsics.checkParameterIsNotNull(settingsNavigator, "settingsNavigator");
        this.settingsNavigator = settingsNavigator;
    }
}
