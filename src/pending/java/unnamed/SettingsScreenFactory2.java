/*
 * Static create gets an AvoidCrossingBordersItem from ComponentFactory8.getViewModel05 for the
 * activity and args, and returns it through ProvidesChecks.wrap.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsScreenFactory2 implements ObjectProvider<AvoidCrossingBordersItem> {
    public static AvoidCrossingBordersItem create(SettingsActivity activity, ScreenArgs args) {
        return ProvidesChecks.wrap(ComponentFactory8.getViewModel05(activity, args));
    }
}
