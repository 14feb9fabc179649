/*
 * Supplies a SimplePickerViewModel by handing the lifecycle owner, the opt-in/opt-out item and the
 * theme view model to ComponentFactory3.provideExternalAnalyticsAdapter. The returned value is
 * passed straight back without caching.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ReportProvider implements ObjectProvider<SimplePickerViewModel> {
    /**
     * Creates a new adapter on every call and passes it to Preconditions.checkNotNullFromProvides.
     */
    public static SimplePickerViewModel provide(final LifecycleOwner lifecycleOwner, final OptInOutExternalAnalyticsItem optInOutExternalAnalyticsItem, final ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory3.provideExternalAnalyticsAdapter(lifecycleOwner, optInOutExternalAnalyticsItem, themeViewModel));
    }
}
