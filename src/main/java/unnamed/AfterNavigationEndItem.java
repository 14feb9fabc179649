/*
 * A selectable settings row. Its title and subtitle are read from string resources while it is
 * built, and it passes the use case and schedulers up to SelectableItemsViewModel. It orders
 * itself by the AFTER_NAVIGATION_END key plus a constructor offset, and a click asks the navigator
 * to open the after-navigation-end settings screen.
 */
package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class AfterNavigationEndItem extends SelectableItemsViewModel {
    public final NavigationActions settingsNavigator;
    public final int position;

    public AfterNavigationEndItem(RouteAfterNavigationEndSetting useCase, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers, NavigationActions settingsNavigator, int i) {
        super(
            resourceProvider.getString(R.string.settings_after_navigation_end_title),
            resourceProvider.getString(R.string.settings_after_navigation_end_subtitle),
            useCase,
            appSchedulers
        );
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        this.settingsNavigator = settingsNavigator;
        this.position = i;
    }

    @Override
    public int getPosition() {
        // The position is the enum ordinal shifted by the offset given at construction; an ordinal
        // of 2 with an offset of 5 gives 7.
        return SettingKey.AFTER_NAVIGATION_END.ordinal() + position;
    }

    @Override
    public void onClick() {
        // A click only navigates and does not change any setting value here.
        settingsNavigator.showAfterNavigationEndSettings();
    }
}
