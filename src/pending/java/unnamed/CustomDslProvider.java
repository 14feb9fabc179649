package unnamed;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

/**
 * provide is static and needs no instance; it passes the scale controller through Preconditions.checkNotNullFromProvides.
 */
public final class CustomDslProvider implements Provider2<CustomDsl> {

    public static CustomDsl provide(LifecycleOwner context, Settings3 scaleColorSetting, ThemeViewModel mapController) {
        return Preconditions.checkNotNullFromProvides(MapScaleViewModels.createScaleController(context, scaleColorSetting, mapController));
    }
}
