package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class DslBindingFactory implements ObjectProvider<DslBinding> {
    /**
     * Each call delegates to SpeedExceededModelFactory and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static DslBinding create(LifecycleOwner lifecycleOwner, SpeedExceededWarnItem warnItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(SpeedExceededModelFactory.createDslBinding(lifecycleOwner, warnItem, themeViewModel));
    }
}
