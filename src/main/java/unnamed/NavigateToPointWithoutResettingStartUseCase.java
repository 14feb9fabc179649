package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToPointWithoutResettingStartUseCase {

    public final ContextArg config;

    public NavigateToPointWithoutResettingStartUseCase(ContextArg config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    /**
     * Reads the dialog theme at call time; each call builds a new task.
     */
    public final RouteAcceptTask createRequest(String to) {
        return new RouteAcceptTask(this.config.themeRepository.getThemeResId(), to);
    }

    /**
     * The request is posted on the default bus before the point options bar is closed.
     */
    public final void submitRequest(String to) {
        RouteAcceptTask requestEvent = createRequest(to);
        EventBus2.getDefault().post(requestEvent);
        this.config.cancelPointOptionsBarUseCase.execute();
    }

}
