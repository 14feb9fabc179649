/*
 * Static provider method that passes the Notifier, the PreferenceStore4 and the AppBase, in that
 * order, to FeatureFactory.createRouteParamsSettings. checkNotNullFromProvides turns a null result
 * into an exception.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import dagger.internal.Preconditions;

public final class RouteParamsSettingsFactory implements ObjectProvider<RouteParamsSettings> {
    public static RouteParamsSettings create(Notifier ugcReportSender,
            PreferenceStore4 parametrizedHintSettings, AppBase context) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRouteParamsSettings(
                ugcReportSender, parametrizedHintSettings, context));
    }
}
