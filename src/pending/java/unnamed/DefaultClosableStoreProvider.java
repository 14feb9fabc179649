package unnamed;

import dagger.internal.Preconditions;

public final class DefaultClosableStoreProvider implements Apq<ClosableStore> {
    /**
     * Calls createEmptyPresenter on every call; nothing is cached here.
     */
    public static ClosableStore get() {
        return Preconditions.checkNotNullFromProvides(SessionEncrypterImplBase.createEmptyPresenter());
    }
}
