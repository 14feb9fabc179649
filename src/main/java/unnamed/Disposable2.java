package unnamed;

/**
 * Contract for a releasable resource whose disposal state can be queried.
 */
public interface Disposable2 {
    /**
     * Disposes the resource.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     * @return true if this resource has been disposed
     */
    boolean isDisposed();
}
