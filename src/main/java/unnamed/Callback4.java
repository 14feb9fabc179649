package unnamed;

/**
 * Interface describing a callback.
 */
public interface
Callback4 {

    /**
     * Invoke the callback.
     */
    void invoke();
}
