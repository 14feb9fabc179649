/*
 * Supplies a BinaryMessengerHolder from FeatureFactory, passed through Dagger's provision null
 * check so a null result throws.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConfigProvider3 implements ObjectProvider<BinaryMessengerHolder> {
    /**
     * Static factory whose result passes through Preconditions.checkNotNullFromProvides.
     */
    public static BinaryMessengerHolder provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createBinaryMessengerHolder());
    }
}
