package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsModelFactory implements ObjectProvider<NavigationActions> {
    public static NavigationActions create(
            SettingsActivity appCompatActivity,
            ResourceAccessor resourceAccessor,
            SettingsModel settingsModel,
            Refreshable refreshable,
            ActivityCallbacks activityCallbacks
    ) {
        // Builds the NavigationActions through ComponentFactory8 from the activity and its
        // collaborators, then hands it to Preconditions.checkNotNullFromProvides before returning.
        return Providers
                .checkNotNull(ComponentFactory8.provideNavigationActions(
                        appCompatActivity,
                        resourceAccessor,
                        settingsModel,
                        refreshable,
                        activityCallbacks
                ));
    }
}
