/*
 * Static factory that builds a CompensateDeviationPicker through Builder.createUseCase38. Dagger's
 * checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class DslVariantIProvider implements ObjectProvider<CompensateDeviationPicker> {
    public static CompensateDeviationPicker create(LifecycleOwner lifecycleOwner, CompensateDeviationItem item, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(Builder.createUseCase38(lifecycleOwner, item, themeViewModel));
    }
}
