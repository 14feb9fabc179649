/*
 * Static provision method that obtains a CompensateDeviationItem for the settings activity from
 * the given factory and passes it through ProvisionChecks.wrap.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsProvider5 implements ObjectProvider<CompensateDeviationItem> {
    public static CompensateDeviationItem provide(SettingsActivity activity, ModelFactory5 factory) {
        return ProvisionChecks.wrap(ComponentFactory8.getViewModel18(activity, factory));
    }
}
