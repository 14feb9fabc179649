/*
 * Builds the display setting item from ComponentFactory8 using the lifecycle owner and both view
 * models, and throws rather than returning null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class RouteGuideFactory implements ObjectProvider<DisplaySettingItem> {
    public static DisplaySettingItem create(LifecycleOwner lifecycleOwner, RouteViewModel routeViewModel, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory8.createUseCase50(lifecycleOwner, routeViewModel, themeViewModel));
    }
}
