package unnamed;

public interface ResultListener3 {

    /**
     * Receives the request once its outcome is known.
     */
    void onResult(final BaseRequest2 baseRequest2);
}
