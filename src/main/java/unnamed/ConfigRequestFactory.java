/*
 * Creates route requests for a given source from the held config, passing its cancel-point-options
 * use case and its current theme resource id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigRequestFactory extends TaskLauncher2 {

    public final AddPointToRouteConfig config;

    public ConfigRequestFactory(AddPointToRouteConfig config) {
        super();
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    public RouteRequest createTask(String source2) {
        return new RouteRequest(config.getCancelPointOptionsBarUseCase(), config.getThemeRepository().getThemeResId(), source2);
    }

}
