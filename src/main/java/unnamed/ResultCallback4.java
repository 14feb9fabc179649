package unnamed;

/**
 * Receives the single result of type TResult on success.
 */
public interface ResultCallback4<TResult> {
    void onSuccess(TResult tResult);
}
