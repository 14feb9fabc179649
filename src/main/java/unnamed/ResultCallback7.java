package unnamed;

public interface ResultCallback7<V> {
    /**
     * Called when the computation succeeds.
     *
     * @param result the computed result
     */
    void onSuccess(V result);

    /**
     * Called when the computation fails.
     *
     * @param t the failure
     */
    void onFailure(Throwable t);
}
