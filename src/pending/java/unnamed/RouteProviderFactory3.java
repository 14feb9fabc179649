/*
 * Exposes a static create that builds a PositionedLayer from a lifecycle owner, a Pos value and a
 * theme view model, failing if the factory returns null.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class RouteProviderFactory3 implements ObjectProvider<PositionedLayer> {
    public static PositionedLayer create(LifecycleOwner lifecycleOwner, Pos navigationViewModelBuilder, ThemeViewModel themePolicy) {
        // Creates the positioned layer and passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ModelFactory7.createLayer(lifecycleOwner, navigationViewModelBuilder, themePolicy));
    }
}
