/*
 * Adapts two lambdas to a retrofit Callback. The chaining setters store them, and retrofit's
 * onResponse and onFailure forward to whichever handler was set.
 */
package unnamed;

import pl.galnovex.common.util.lambda.DConsumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A retrofit callback made of two handlers; a handler left unset ignores its event.
 */
public class SimpleCallback<T> implements Callback<T> {
    private DConsumer<Call<T>, Response<T>> onResponse;
    private DConsumer<Call<T>, Throwable> onError;

    public static <T> SimpleCallback<T> create() {
        return new SimpleCallback<>();
    }

    public SimpleCallback<T> setOnResponse(DConsumer<Call<T>, Response<T>> onResponse) {
        this.onResponse = onResponse;
        return this;
    }

    public SimpleCallback<T> setOnError(DConsumer<Call<T>, Throwable> onError) {
        this.onError = onError;
        return this;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit calls onResponse for every HTTP status, errors included, so the handler has to
        // check the response itself. A missing handler drops the event silently.
        if (onResponse != null) {
            onResponse.accept(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (onError != null) {
            onError.accept(call, t);
        }
    }
}
