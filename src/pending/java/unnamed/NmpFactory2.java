package unnamed;

import dagger.internal.Preconditions;

public final class NmpFactory2 implements ObjectProvider<ItemCollectionProvider> {
    /**
     * Returns the provider built from the given setting, wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static ItemCollectionProvider create(FirstCommandSoundSetting setting) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory5.createProvider(setting));
    }
}
