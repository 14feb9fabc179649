/*
 * Builds the provided object from its dependency through the module, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidedObjectFactory implements Provider2<ProvidedObject> {
    public static ProvidedObject provideObject(ObjectDependency dependency) {
        return Preconditions.checkNotNullFromProvides(ProvidedObjectModule.provide(dependency));
    }
}
