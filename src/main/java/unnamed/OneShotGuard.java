package unnamed;

/**
 * Held by a dialog that must be the only one shown: active from creation until the dialog is
 * cancelled or released, after which it stays inactive.
 */
public final class OneShotGuard {

    private volatile boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void cancel() {
        active = false;
    }

    public void release() {
        active = false;
    }
}
