/*
 * Builds RoadPointAddItem tasks themed with the config's theme resource ID. On enqueue, it first
 * lets TaskLauncher2 enqueue the policy and then asks the config's start-navigation use case to
 * requestTracking.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenFactory extends TaskLauncher2 {

    public final AddPointToRouteConfig config;

    public ScreenFactory(final AddPointToRouteConfig config) {
        super();
        // A null config fails here rather than later, when createTask or enqueue would read it.
        Intrinsics.checkNotNull(config, "config");
        this.config = config;
    }
    @Override
    public RoadPointAddItem createTask(final String policy) {
        // The supplier calls getDefaultPolicy each time, which always returns Unit.INSTANCE.
        return new RoadPointAddItem(this.config.getThemeRepository().getThemeResId(), policy, () -> getDefaultPolicy());
    }

    @Override
    public void enqueue(final String policy) {
        // The base enqueue runs first, so tracking is requested only after it returns without
        // throwing.
        super.enqueue(policy);
        config.getStartNavigationUseCase().requestTracking();
    }

    public static final Unit getDefaultPolicy() {
        return Unit.INSTANCE;
    }
}
