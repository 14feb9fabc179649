package unnamed;

public final class ImportGuard extends ClosableStore {
    /**
     * Always ends abruptly: throwing a null reference raises a NullPointerException.
     */
    public final void fail() {
        throw null;
    }
}
