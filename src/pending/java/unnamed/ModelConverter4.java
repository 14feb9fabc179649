/*
 * Wraps a DecodedResult through ComponentFactory5.providerOf; Dagger's checkNotNullFromProvides
 * throws if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelConverter4 implements ObjectProvider<ProvidedObject> {
    public static ProvidedObject convert(final DecodedResult decodedResult) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOf(decodedResult));
    }
}
