package unnamed;

import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;

import pl.galnovex.cb.api.model.ResultStatus;
import pl.galnovex.cb.api.model.ResultWithData;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.TConsumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a reply that carries data of one type. An OK 2xx reply hands its data,
 * cast to that type, to the success handler; anything else goes to the error handler with the
 * status (null without a body), the HTTP code (null when the request failed) and the error (a
 * ClassCastException for data of another type, or the request failure).
 */
public class DataCallback<T> implements Callback<ResultWithData<T>> {
    private final Class<T> type;
    private Consumer<T> onSuccess;
    private TConsumer<ResultStatus, Integer, Throwable> onError;

    public DataCallback(Class<T> type) {
        this.type = type;
    }

    public static <T> DataCallback<T> forType(Class<T> type) {
        return new DataCallback<>(type);
    }

    public DataCallback<T> setOnSuccess(Consumer<T> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public DataCallback<T> setOnError(TConsumer<ResultStatus, Integer, Throwable> onError) {
        this.onError = onError;
        return this;
    }

    @Override
    public void onResponse(Call<ResultWithData<T>> call, Response<ResultWithData<T>> response) {
        final ResultWithData<T> body = response.body();
        final ResultStatus status = body == null ? null : body.getStatus();
        if (!response.isSuccessful() || status != ResultStatus.OK) {
            error(status, response.code(), null);
            return;
        }
        final T data;
        try {
            data = type.cast(body.getData());
        } catch (ClassCastException e) {
            error(status, response.code(), e);
            return;
        }
        if (onSuccess != null) {
            onSuccess.accept(data);
        }
    }

    @Override
    public void onFailure(Call<ResultWithData<T>> call, Throwable t) {
        error(null, null, t);
    }

    private void error(ResultStatus status, Integer httpCode, Throwable e) {
        if (onError != null) {
            onError.accept(status, httpCode, e);
        }
    }

    /**
     * Called with route data and a route listener once the data is ready.
     */
    public interface RouteDataCallback {
        void onDataReady(WorkSpec data, ConstraintsState listener);
    }
}
