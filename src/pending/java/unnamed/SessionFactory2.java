/*
 * Returns the CompositeDisposable from FeatureFactory, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionFactory2 implements ObjectProvider<CompositeDisposable> {
    public static CompositeDisposable create1() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createCompositeDisposable());
    }
}
