package unnamed;

import dagger.internal.Preconditions;

public final class NmpFactory2 implements ObjectProvider<QprProvider> {
    /**
     * Returns the provider built from the given setting, wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static QprProvider create(FirstCommandSoundSetting setting) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory5.createProvider(setting));
    }
}
