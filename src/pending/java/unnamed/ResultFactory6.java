package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ResultFactory6 implements ObjectProvider<NavigationRequest> {
    /**
     * Creates the NavigationRequest from the owner, speed limit and theme view model, then passes
     * it through Preconditions.checkNotNullFromProvides.
     */
    public static NavigationRequest create(LifecycleOwner owner, InternationalRoadSpeedLimit internationalRoadSpeedLimit, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createNavigationRequest(owner, internationalRoadSpeedLimit, themeViewModel));
    }
}
