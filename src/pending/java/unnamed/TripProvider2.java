/*
 * Provider of MapHelper whose static create method needs the lifecycle owner, the
 * scale-before-maneuver item and the theme view model. All three are passed on to
 * AutomaticFunctionsModule unchanged, in the order received.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class TripProvider2 implements ObjectProvider<MapHelper> {
    /**
     * Returns the list holder from AutomaticFunctionsModule, passed through Preconditions.checkNotNullFromProvides.
     */
    public static MapHelper create(LifecycleOwner lifecycleOwner, ScaleBeforeManeuverItem scaleBeforeManeuverItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideListHolder(lifecycleOwner, scaleBeforeManeuverItem, themeViewModel));
    }
}
