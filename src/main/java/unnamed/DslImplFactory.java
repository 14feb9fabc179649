/*
 * Builds a PickerViewModelImpl by handing the owner, setting and theme view model to
 * Builder.createUseCase16, throwing if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class DslImplFactory implements ObjectProvider<PickerViewModelImpl> {
    public static PickerViewModelImpl create(final LifecycleOwner owner, final IgnoreGpsDeviationsSetting setting, final ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(Builder.createUseCase16(owner, setting, themeViewModel));
    }
}
