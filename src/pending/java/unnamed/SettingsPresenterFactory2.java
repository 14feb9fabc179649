/*
 * For a settings details activity, builds an ActivityFinisher as its VoidAction and a
 * SettingsNavigatorImpl as its NavigationActions.
 */
package unnamed;

import pl.galnovex.common.settings.details.SettingsDetailsActivity;

public abstract class SettingsPresenterFactory2 {
    public static VoidAction createPresenter(SettingsDetailsActivity activity) {
        return new ActivityFinisher(activity);
    }
    public static NavigationActions createController(SettingsDetailsActivity activity, ResourceAccessor resourceAccessor, SettingsDetailsConfig details) {
        return new SettingsNavigatorImpl(activity, resourceAccessor, details);
    }
}
