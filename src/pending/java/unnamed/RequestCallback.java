package unnamed;

/**
 * Receives the outcome of a request.
 */
public interface RequestCallback<T> {

    void onSuccess(RequestHolder<T> request, RequestResult<T> result);

    /**
     * Receives the same request holder plus the throwable that caused failure.
     */
    void onFailure(RequestHolder<T> request, Throwable t);
}
