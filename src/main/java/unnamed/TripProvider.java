/*
 * Dagger-style provider that builds the AutoZoomPoiWarnerSetting through ComponentFactory5 and
 * fails if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TripProvider implements ObjectProvider<AutoZoomPoiWarnerSetting> {
    public static AutoZoomPoiWarnerSetting provide(PreferenceStore4 app, ResourceAccessor session) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createAutoZoomPoiWarnerSetting(app, session));
    }
}
