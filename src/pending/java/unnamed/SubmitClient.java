/*
 * Creates SubmitEx tasks for HTTP requests, and every task shares the single executor built in the
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.huawei.location.lite.common.http.SubmitEx;

public class SubmitClient {

    public final ResultSource executor;

    public SubmitClient() {
        this(ExecutorFactory.create(), new HttpClientConfig());
    }

    public SubmitClient(Context context) {
        this(context, new HttpClientConfig());
    }

    public SubmitClient(Context context, HttpClientConfig clientConfig) {
        this.executor = new OkHttpClientWrapper(clientConfig, context);
        // Cancel is called on the new executor right after it is built, before any request can be
        // submitted.
        this.executor.cancel();
    }

    public LocationTask submit(HttpRequest2 request) {
        return new SubmitEx(request, executor);
    }
}
