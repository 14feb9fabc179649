package unnamed;

public final class DefaultClosableStoreProvider implements Apq<ClosableStore> {
    /**
     * Calls createEmptyPresenter on every call; nothing is cached here.
     */
    public static ClosableStore get() {
        return Qmu.instanceof__3(SessionEncrypterImplBase.createEmptyPresenter());
    }
}
