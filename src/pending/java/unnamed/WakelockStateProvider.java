/*
 * Static factory that passes the owner, setting and view model unchanged to
 * AutomaticFunctionsModule.provideRowHolder; checkNotNullFromProvides throws if the DialogHelper
 * it returns is null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class WakelockStateProvider implements Apq<DialogHelper> {
    public static DialogHelper createDataSource(LifecycleOwner activityContext, AutomaticPoiZoomSetting wakelockDao, ThemeViewModel backgroundScope) {
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideRowHolder(activityContext, wakelockDao, backgroundScope));
    }
}
