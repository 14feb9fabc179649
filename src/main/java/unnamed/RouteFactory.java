/*
 * A static provider method that builds a SoundCornersPreference from a preference store and
 * resource accessor through ComponentFactory5, and throws if that factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteFactory implements ObjectProvider<SoundCornersPreference> {
    public static SoundCornersPreference fromRouteResult(final PreferenceStore4 preferenceStore, final ResourceAccessor context) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory5.createSoundCornersPreference(
                        preferenceStore, context
                )
        );
    }
}
