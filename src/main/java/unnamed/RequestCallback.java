package unnamed;

import retrofit2.Response;

import retrofit2.Call;

/**
 * Receives the outcome of a request.
 */
public interface RequestCallback<T> {

    void onSuccess(Call<T> request, Response<T> result);

    /**
     * Receives the same request holder plus the throwable that caused failure.
     */
    void onFailure(Call<T> request, Throwable t);
}
