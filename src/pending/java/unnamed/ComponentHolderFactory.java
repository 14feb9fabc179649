/*
 * Supplies a ComponentHolder from MapScaleViewModels.createScaleProvider for the given lifecycle
 * owner, scale item and theme model. A null result is rejected by Dagger's
 * Preconditions.checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentHolderFactory implements ObjectProvider<ComponentHolder> {
    public static ComponentHolder get(LifecycleOwner lifecycleOwner, MapScale2DThirdItem mapScaleItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(MapScaleViewModels.createScaleProvider(lifecycleOwner, mapScaleItem, themeViewModel));
    }
}
