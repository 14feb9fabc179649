/*
 * Dagger-style provider that builds the SearchNavigator from MainConfig through ChannelRegistry
 * and rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SimpleComponentFactory implements ObjectProvider<SearchNavigator> {
     public static SearchNavigator create(MainConfig dataSetup) {
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.createApplicationNavigator(dataSetup));
    }
}
