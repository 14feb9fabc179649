/*
 * create() takes the component from FeatureFactory.createComponent and passes it through Dagger's
 * checkNotNullFromProvides, which throws if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidedComponentFactory implements ObjectProvider<ProvidedComponent> {

    public static ProvidedComponent create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createComponent());
    }
}
