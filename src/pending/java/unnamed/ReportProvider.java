package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ReportProvider implements ObjectProvider<DslAdapter2> {
    /**
     * Creates a new adapter on every call and passes it to Preconditions.checkNotNullFromProvides.
     */
    public static DslAdapter2 provide(final LifecycleOwner lifecycleOwner, final OptInOutExternalAnalyticsItem optInOutExternalAnalyticsItem, final ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory3.createDslAdapter(lifecycleOwner, optInOutExternalAnalyticsItem, themeViewModel));
    }
}
