package unnamed;

import dagger.internal.Preconditions;

public final class CameraQuirkProvider2 implements ObjectProvider<QuirkSettings> {
    /**
     * Creates the settings through the factory singleton and wraps the result with Preconditions.checkNotNullFromProvides.
     */
    public static QuirkSettings createQuirkSettings(
            final androidx.camera.camera2.compat.quirk.CameraQuirks deviceQuirks,
            final Listener3 listener3,
            final ValueProvider5 valueProvider5
    ) {
        return Preconditions.checkNotNullFromProvides(QuirkSettings.Factory.INSTANCE.create(deviceQuirks, listener3, valueProvider5));
    }
}
