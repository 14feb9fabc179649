/*
 * Builds a DefaultSessionHandler through ViewModelFactories2 from the lifecycle owner, speed-road
 * item and theme view model, then passes it through Preconditions.checkNotNullFromProvides, which
 * rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class DefaultSessionHandlerProvider implements ObjectProvider<DefaultSessionHandler> {
    public static DefaultSessionHandler create(LifecycleOwner lifecycleOwner, SpeedRoadOverallItem speedRoadOverallItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createDefaultSessionHandler(lifecycleOwner, speedRoadOverallItem, themeViewModel));
    }
}
