/*
 * Provider with a static factory for DefaultDsl3 from a lifecycle owner, a setting and a
 * ThemeViewModel; Dagger's checkNotNullFromProvides throws rather than pass on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class DefaultDsl3Provider implements ObjectProvider<DefaultDsl3> {
    /**
     * Built by ViewModelFactories3, then returned through Preconditions.checkNotNullFromProvides.
     */
    public static DefaultDsl3 create(LifecycleOwner owner, NotificationBarSetting setting, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.createDefaultDsl3(owner, setting, themeViewModel));
    }
}
