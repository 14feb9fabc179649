/*
 * Creates a Presenter2 by forwarding all six dependencies to FeatureFactory.provideMapUpdateSource
 * and passing the result through Dagger's non-null check. The static create method needs no
 * instance of this class.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class Presenter2Factory implements ObjectProvider<Presenter2> {
    public static Presenter2 create(PlayNetworkWrapper playNetworkWrapper, PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, MapUpdateRepository mapUpdateRepository, DateSelectionListener dateSelectionListener, DownloadUtilWrapper downloadUtilWrapper) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideMapUpdateSource(playNetworkWrapper, preferenceStore, resourceAccessor, mapUpdateRepository, dateSelectionListener, downloadUtilWrapper));
    }
}
