/*
 * Builds the VisibilityPageInjector with VisibilityPageInjectors.create from the owner, setting
 * item and view model; Dagger's checkNotNullFromProvides throws on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ThreeArgConverter  implements ObjectProvider<VisibilityPageInjector> {
    public static VisibilityPageInjector convert(LifecycleOwner owner,AutoCbSettingItem settingsItem,ThemeViewModel viewModel){
        return  Preconditions.checkNotNullFromProvides(VisibilityPageInjectors.create(owner, settingsItem, viewModel));
    }
}
