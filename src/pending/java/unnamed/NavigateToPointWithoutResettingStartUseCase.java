package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToPointWithoutResettingStartUseCase {

    public final ContextArg config;

    public NavigateToPointWithoutResettingStartUseCase(ContextArg config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    /**
     * Reads the options at call time; each call builds a new task.
     */
    public final RouteAcceptTask createRequest(String to) {
        AddressCloudRequestOptions options = this.config.getSettings().getOptions();
        return new RouteAcceptTask(options, to);
    }

    /**
     * The request is posted on the default bus before navigation is refreshed.
     */
    public final void submitRequest(String to) {
        RouteAcceptTask requestEvent = createRequest(to);
        EventBus2.getDefault().post(requestEvent);
        this.config.getNavigation().refresh();
    }

}
