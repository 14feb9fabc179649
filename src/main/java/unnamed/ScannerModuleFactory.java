/*
 * Provides a ScannerModule built by Builder.createUseCase19 from the lifecycle owner, scan
 * settings and theme view model, and fails on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ScannerModuleFactory implements ObjectProvider<ScannerModule> {

    public static ScannerModule provide(LifecycleOwner lifecycleOwner, ScanSettings scanSettings, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(Builder.createUseCase19(lifecycleOwner, scanSettings, themeViewModel));
    }

}
