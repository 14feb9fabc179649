/*
 * Builds a DeepLinkStore from a repository holder. A null result throws NullPointerException
 * through Dagger's provision check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultMapper implements ObjectProvider<DeepLinkStore> {
    public static DeepLinkStore mapResult(RepositoryHolder4 holder) {
        return Preconditions.checkNotNullFromProvides(UiModelsFactory_Factory.createDeepLinkStore(holder));
    }
}
